/*
 * Turns any failure from a network call into a ResponseThrowable that carries a Chinese message
 * for the user, a numeric code and the original throwable as its cause. HTTP status errors keep
 * their own status as the code. Parse, timeout and connection failures use the 1001–1003 constants
 * declared here. Anything else falls to UNKNOWN.
 */
package com.telvafen.user.doudoulai.network.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 将请求异常转为带中文提示的 ResponseThrowable
 */
public class HttpExceptionHandler {
    /**
     * The local codes 1000–1003 lie outside the standard HTTP status range, so callers can tell a
     * local failure from a server status in the same code field.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseThrowable handleException(Throwable e) {
        // For an HttpException the code is the HTTP status itself; for example, status 500 gives
        // the message "服务器错误(500)" with code 500.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ResponseThrowable("服务器错误(" + code + ")", code, e);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable("数据解析错误", PARSE_ERROR, e);
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable("网络连接超时，请稍后重试", TIMEOUT_ERROR, e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable("网络连接失败，请检查网络", NETWORK_ERROR, e);
        }
        return new ResponseThrowable("未知错误", UNKNOWN, e);
    }

    public static class ResponseThrowable extends Exception {
        /**
         * A public copy of the message, read directly by callbacks such as the presenters' onFail.
         */
        public String message;
        public int code;

        public ResponseThrowable(String message, int code, Throwable cause) {
            super(message, cause);
            this.message = message;
            this.code = code;
        }
    }
}
