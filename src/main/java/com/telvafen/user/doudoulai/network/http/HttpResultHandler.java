/*
 * Runs a request Flowable on the IO scheduler and hands each emitted item, or the error, to a
 * ResponseCallback on the Android main thread. Both calls are tagged with the caller's request id
 * "what". An error is logged, then converted by HttpExceptionHandler before onFail is called. The
 * subscription is registered with the presenter so that it can be disposed together with it.
 */
package com.telvafen.user.doudoulai.network.http;

import com.blankj.utilcode.util.LogUtils;
import com.telvafen.user.doudoulai.mvp.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 执行请求并把结果交给 ResponseCallback（主线程）
 */
public class HttpResultHandler {

    /**
     * what is passed through unchanged, so one callback object can tell several concurrent
     * requests apart.
     */
    public static <T> void handleHttpResult(BasePresenter iView, final int what, Flowable<T> flowable, final ResponseCallback callback) {
        Disposable disposable = flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T entity) throws Exception {
                        callback.onSuccess(what, entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        callback.onFail(what, HttpExceptionHandler.handleException(throwable));
                    }
                });
        // Registering the Disposable ties the request's lifetime to the presenter instead of
        // leaving it to run on its own.
        iView.addDisposable(disposable);
    }
}
