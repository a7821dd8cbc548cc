/*
 * Keeps one view reference and the RxJava subscriptions that a presenter starts. Call attachV
 * first, pass each subscription to addDisposable, and call detachV to dispose them all and drop
 * the view; getV returns null outside that window.
 */
package com.telvafen.user.doudoulai.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类，V 为所持有的 Activity 或 Fragment
 */
public class BasePresenter<V> {
    private V v;
    private CompositeDisposable compositeDisposable;

    public void attachV(V view) {
        this.v = view;
    }

    public void detachV() {
        if (compositeDisposable != null) {
            // Using clear rather than dispose keeps the container usable, so subscriptions added
            // after a later attachV are not disposed at once.
            compositeDisposable.clear();
        }
        v = null;
    }

    public V getV() {
        return v;
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
