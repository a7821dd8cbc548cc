/*
 * Presenter bound to BoPinDynamicsFragment that adds nothing beyond what BasePresenter provides.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.ui.main.fragment.BoPinDynamicsFragment;

public class BoPinDynamicsPresenter extends BasePresenter<BoPinDynamicsFragment> {
}
