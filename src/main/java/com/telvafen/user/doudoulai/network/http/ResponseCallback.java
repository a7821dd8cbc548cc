/*
 * A callback pair that receives either a request's result or its converted failure, keyed by the
 * request id "what".
 */
package com.telvafen.user.doudoulai.network.http;

/**
 * 接口回调：data 为整个 ResponseEntity
 */
public interface ResponseCallback {
    void onSuccess(int what, Object data);

    void onFail(int what, HttpExceptionHandler.ResponseThrowable e);
}
