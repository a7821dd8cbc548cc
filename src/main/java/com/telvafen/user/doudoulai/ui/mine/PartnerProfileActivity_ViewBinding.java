/*
 * Wires PartnerProfileActivity's sixteen @BindView fields to views and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root and delegates to the
 * two-argument constructor, which assigns each field by id. unbind may run only once, and it nulls
 * every field so the views are no longer reachable through the activity.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PartnerProfileActivity_ViewBinding implements Unbinder {
  private PartnerProfileActivity target;

  @UiThread
  public PartnerProfileActivity_ViewBinding(PartnerProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType finds the id under source and casts the view to the given class. A
   * missing view or a wrong type throws, and the quoted field text names the field in that error.
   * No lookup depends on another, so their order does not matter.
   */
  @UiThread
  public PartnerProfileActivity_ViewBinding(PartnerProfileActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPartnerLevel = Utils.findRequiredViewAsType(source, R.id.tv_partner_level, "field 'mTvPartnerLevel'", TextView.class);
    target.mTvPartnerValidate = Utils.findRequiredViewAsType(source, R.id.tv_partner_validate, "field 'mTvPartnerValidate'", TextView.class);
    target.mTvMyInviteCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code_tip, "field 'mTvMyInviteCodeTip'", TextView.class);
    target.mTvMyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_my_invite_code, "field 'mTvMyInviteCode'", TextView.class);
    target.mTvCopyInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_copy_invite_code, "field 'mTvCopyInviteCode'", TextView.class);
    target.mIvRecommendUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_recommend_user_avatar, "field 'mIvRecommendUserAvatar'", CircleImageView.class);
    target.mTvRecommendUserName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_user_name, "field 'mTvRecommendUserName'", TextView.class);
    target.mTvWithdrawCrash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_crash, "field 'mTvWithdrawCrash'", TextView.class);
    target.mTvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mTvWithdraw'", TextView.class);
    target.mTvWithdrawRecord = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_record, "field 'mTvWithdrawRecord'", TextView.class);
    target.mTvPartnerOrder = Utils.findRequiredViewAsType(source, R.id.tv_partner_order, "field 'mTvPartnerOrder'", TextView.class);
    target.mTvPartnerTeam = Utils.findRequiredViewAsType(source, R.id.tv_partner_team, "field 'mTvPartnerTeam'", TextView.class);
    target.mTvPartnerInvite = Utils.findRequiredViewAsType(source, R.id.tv_partner_invite, "field 'mTvPartnerInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvPartnerLevel = null;
    target.mTvPartnerValidate = null;
    target.mTvMyInviteCodeTip = null;
    target.mTvMyInviteCode = null;
    target.mTvCopyInviteCode = null;
    target.mIvRecommendUserAvatar = null;
    target.mTvRecommendUserName = null;
    target.mTvWithdrawCrash = null;
    target.mTvWithdraw = null;
    target.mTvWithdrawRecord = null;
    target.mTvPartnerOrder = null;
    target.mTvPartnerTeam = null;
    target.mTvPartnerInvite = null;
  }
}
