/*
 * Generic envelope that every HttpService method returns, with T fixed per endpoint. Unlike the
 * model classes it has setters, so code can also build or change one directly.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 接口返回：{"status": 0, "msg": "...", "data": ...}，status 为 0 表示成功
 */
public class ResponseEntity<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
