/*
 * Connects each view field of UserIdentifyActivity to its layout view by id and clears those
 * fields again on unbind. The one-argument constructor searches the activity's decor view, so it
 * works only after the content layout is set. Every lookup goes through ButterKnife's
 * required-view helper, which throws an exception naming the field when an id is missing or its
 * view has a different type.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class UserIdentifyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private UserIdentifyActivity target;

  @UiThread
  public UserIdentifyActivity_ViewBinding(UserIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdentifyActivity_ViewBinding(UserIdentifyActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mTvIdentifyResult = Utils.findRequiredViewAsType(source, R.id.tv_identify_result, "field 'mTvIdentifyResult'", TextView.class);
    target.mTvUserIdentifyTip = Utils.findRequiredViewAsType(source, R.id.tv_user_identify_tip, "field 'mTvUserIdentifyTip'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvCancelText01 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_01, "field 'mTvCancelText01'", TextView.class);
    target.mEtUserIdcard = Utils.findRequiredViewAsType(source, R.id.et_user_idcard, "field 'mEtUserIdcard'", EditText.class);
    target.mTvCancelText02 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_02, "field 'mTvCancelText02'", TextView.class);
    target.mLayoutFrontIdcard = Utils.findRequiredViewAsType(source, R.id.layout_front_idcard, "field 'mLayoutFrontIdcard'", LinearLayout.class);
    target.mIvFrontIdcard = Utils.findRequiredViewAsType(source, R.id.iv_front_idcard, "field 'mIvFrontIdcard'", ImageView.class);
    target.mLayoutBackIdcard = Utils.findRequiredViewAsType(source, R.id.layout_back_idcard, "field 'mLayoutBackIdcard'", LinearLayout.class);
    target.mIvBackIdcard = Utils.findRequiredViewAsType(source, R.id.iv_back_idcard, "field 'mIvBackIdcard'", ImageView.class);
    target.mBtConfirmModify = Utils.findRequiredViewAsType(source, R.id.bt_confirm_modify, "field 'mBtConfirmModify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentifyActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity object no longer holds its views once it is
    // unbound.
    target.mToolBar = null;
    target.mTvIdentifyResult = null;
    target.mTvUserIdentifyTip = null;
    target.mEtUserName = null;
    target.mTvCancelText01 = null;
    target.mEtUserIdcard = null;
    target.mTvCancelText02 = null;
    target.mLayoutFrontIdcard = null;
    target.mIvFrontIdcard = null;
    target.mLayoutBackIdcard = null;
    target.mIvBackIdcard = null;
    target.mBtConfirmModify = null;
  }
}
