/*
 * Lazily builds one shared Retrofit instance and creates API service proxies from it. Its OkHttp
 * client uses a 15 s connect timeout and 30 s read and write timeouts. An interceptor reads the
 * cached token on every request and adds it as a "token" header when the token is non-empty.
 * Responses are parsed with Gson and exposed as RxJava 2 types.
 */
package com.telvafen.user.doudoulai.network.http;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例，已登录时每个请求带 token 请求头
 */
public class RetrofitManager {
    /**
     * volatile so that the double-checked lock below publishes a fully built instance to other
     * threads.
     */
    private static volatile Retrofit retrofit;

    /**
     * Each call asks the shared Retrofit for a new proxy of the given interface.
     */
    public static <T> T getService(Class<T> service) {
        return getRetrofit().create(service);
    }

    private static Retrofit getRetrofit() {
        // Double-checked locking: the outer check skips the lock once the instance is built, and
        // the inner check stops two threads that both saw null from building it twice.
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new Interceptor() {
                                @Override
                                public Response intercept(Chain chain) throws IOException {
                                    Request request = chain.request();
                                    // The token is read per request rather than when the client is
                                    // built, so logging in or out later changes the header without
                                    // rebuilding Retrofit.
                                    String token = AppCacheInfo.getToken();
                                    if (!StringUtils.isEmpty(token)) {
                                        request = request.newBuilder().header("token", token).build();
                                    }
                                    return chain.proceed(request);
                                }
                            })
                            .build();
                    // The base URL is read from a string resource through the application context
                    // once, at first build, and is fixed after that.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(Utils.getApp().getString(R.string.api_base_url))
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
