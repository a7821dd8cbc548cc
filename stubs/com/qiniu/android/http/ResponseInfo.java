// Stand-in for the Qiniu SDK (com.qiniu.android.http.ResponseInfo): outcome of an upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** the SDK's code for a request that never got an HTTP answer */
    public static final int NetworkError = -1;

    public final int statusCode;
    /** null when the upload succeeded */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
