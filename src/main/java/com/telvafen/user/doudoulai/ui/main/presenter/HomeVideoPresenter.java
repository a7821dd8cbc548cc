/*
 * Empty presenter bound to HomeVideoFragment; all behavior comes from BasePresenter.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeVideoFragment;

public class HomeVideoPresenter extends BasePresenter<HomeVideoFragment> {

}
