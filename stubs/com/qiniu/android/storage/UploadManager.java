// Stand-in for the Qiniu SDK (com.qiniu.android.storage.UploadManager).
// Uploads to the stand-in server instead of Qiniu: the file's bytes are the raw body of
// POST <api_base_url>upload?key=<key>&token=<token>; the server answers {"key": "<key>"} and then serves the file
// at http://<host:port>/files/<key>. put() blocks while uploading and calls complete(key, info, json) on the
// calling thread before it returns (call it off the main thread, as the app does).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import standin.StandInSettings;

public class UploadManager {

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        ResponseInfo info;
        JSONObject json = null;
        HttpURLConnection connection = null;
        try {
            String url = StandInSettings.apiBaseUrl() + "upload?key=" + URLEncoder.encode(key, "UTF-8")
                    + "&token=" + URLEncoder.encode(token, "UTF-8");
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream answer = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (answer != null) {
                copy(answer, body);
                answer.close();
            }
            String text = body.toString("UTF-8");
            if (status == 200) {
                json = new JSONObject(text);
                info = new ResponseInfo(status, null);
            } else {
                info = new ResponseInfo(status, text.isEmpty() ? connection.getResponseMessage() : text);
            }
        } catch (Exception e) {
            info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        handler.complete(key, info, json);
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
