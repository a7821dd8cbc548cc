/*
 * Presenter for HomeActivity with no behavior beyond BasePresenter.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;

public class HomePresenter extends BasePresenter<HomeActivity> {

}
