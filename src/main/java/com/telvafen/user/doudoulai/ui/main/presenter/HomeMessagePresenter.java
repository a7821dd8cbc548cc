/*
 * Presenter bound to HomeMessageFragment; it sends no requests and adds nothing beyond
 * BasePresenter.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMessageFragment;

// 消息页面
public class HomeMessagePresenter extends BasePresenter<HomeMessageFragment> {

    public HomeMessagePresenter(){
    }
}
