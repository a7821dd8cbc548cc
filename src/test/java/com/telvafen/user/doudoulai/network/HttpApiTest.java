/*
 * Each test calls the static HttpApi methods with a BasePresenter and one shared ResponseCallback.
 * It then spins the main looper through waitFor until the callback has stored the reply in answer.
 * Both tests log in by password first. The upload test then caches the returned token and uid in
 * AppCacheInfo, uploads one file, and reads the returned URL back over plain HTTP to compare the
 * bytes.
 */
package com.telvafen.user.doudoulai.network;

import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The network layer (HttpApi → RetrofitManager → HttpResultHandler) against the stand-in server. */
public class HttpApiTest extends AppTest {
    private final BasePresenter<Object> presenter = new BasePresenter<>();
    private ResponseEntity answer;

    /**
     * Any failure reported through onFail becomes an AssertionError with the handler's message. A
     * refused login therefore has to arrive through onSuccess with a non-zero status, as the
     * wrong-password check expects.
     */
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public void onSuccess(int what, Object data) {
            answer = (ResponseEntity) data;
        }

        @Override
        public void onFail(int what, HttpExceptionHandler.ResponseThrowable e) {
            throw new AssertionError(e.message);
        }
    };

    private ResponseEntity login(String password) {
        // answer is cleared first, so waitFor only stops on this call's reply and not on the
        // previous login's.
        answer = null;
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "13900000011");
        params.put("type", "1");
        params.put("password", password);
        HttpApi.userLogin(presenter, 1, params, callback);
        waitFor(() -> answer != null);
        return answer;
    }

    @Test
    public void passwordLoginRightAndWrong() {
        ResponseEntity wrong = login("wrong-password");
        assertEquals(1, wrong.getStatus());
        assertEquals("密码错误", wrong.getMsg());

        ResponseEntity right = login("a1234567");
        assertEquals(0, right.getStatus());
        UserEntity.UserLoginEntity user = (UserEntity.UserLoginEntity) right.getData();
        assertEquals("13900000011", user.getUserinfo().getMobile());
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void uploadedImageIsServedBack() throws Exception {
        ResponseEntity right = login("a1234567");
        // uploadImages is given no token or user id, so the login result is put into AppCacheInfo
        // before the upload.
        AppCacheInfo.setToken(((UserEntity.UserLoginEntity) right.getData()).getToken());
        AppCacheInfo.setUserId(((UserEntity.UserLoginEntity) right.getData()).getUserinfo().getUid());
        File image = new File(app().getCacheDir(), "avatar.png");
        byte[] bytes = "not really a png, but bytes all the same".getBytes("UTF-8");
        Files.write(image.toPath(), bytes);

        answer = null;
        HttpApi.uploadImages(presenter, 2, Collections.singletonList(image.getPath()), callback);
        waitFor(() -> answer != null);

        assertEquals(0, answer.getStatus());
        List<String> urls = (List<String>) answer.getData();
        assertEquals(1, urls.size());
        try (InputStream in = new URL(urls.get(0)).openStream()) {
            // The buffer has one spare byte. If the read returns more bytes than were uploaded, n
            // exceeds the upload's length and the array comparison fails.
            byte[] served = new byte[bytes.length + 1];
            int n = in.read(served);
            assertArrayEquals(bytes, Arrays.copyOf(served, n));
        }
    }
}
