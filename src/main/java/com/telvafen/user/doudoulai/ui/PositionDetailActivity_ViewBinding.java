/*
 * Connects a PositionDetailActivity to its inflated views: the constructor looks up each view by
 * id under a root view and stores it in the activity's matching field, and unbind() later clears
 * those fields. The one-argument constructor searches the whole window through its decor view, so
 * it has to run after the activity's layout is in place. Each lookup is required, so a missing id
 * or a view of the wrong class stops the constructor with an exception that names the field.
 * unbind() may run only once per instance; the null target field records that it has already run.
 */
package com.telvafen.user.doudoulai.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telvafen.user.doudoulai.R;

public class PositionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private PositionDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content is
   * reachable; the layout has to be inflated before this runs.
   */
  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches under source for each id. Assignments happen in order, so if one lookup throws, the
   * fields before it are already set and the rest stay null.
   */
  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target, View source) {
    this.target = target;

    target.mBannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'mBannerContent'", BGABanner.class);
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'mIvHeadBg'", RelativeLayout.class);
    // Plain View field, so findRequiredView is used: it only checks that the view exists and does
    // no cast.
    target.mView14 = Utils.findRequiredView(source, R.id.view14, "field 'mView14'");
    target.mTvPositionDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_position_details_title, "field 'mTvPositionDetailsTitle'", TextView.class);
    target.mTvNatureName = Utils.findRequiredViewAsType(source, R.id.tv_nature_name, "field 'mTvNatureName'", TextView.class);
    // The class argument sets the expected type; a view with this id that is not a LinearLayout
    // (or a subclass) fails the cast and throws.
    target.mTvPositionDetailsLl = Utils.findRequiredViewAsType(source, R.id.tv_position_details_ll, "field 'mTvPositionDetailsLl'", LinearLayout.class);
    target.mTvPositionDetailsPay = Utils.findRequiredViewAsType(source, R.id.tv_position_details_pay, "field 'mTvPositionDetailsPay'", TextView.class);
    // The cast takes any ImageView subclass, so a custom image widget with this id still binds.
    target.mCivPositionDetailsHead = Utils.findRequiredViewAsType(source, R.id.civ_position_details_head, "field 'mCivPositionDetailsHead'", ImageView.class);
    target.mTvPositionDetailsHr = Utils.findRequiredViewAsType(source, R.id.tv_position_details_hr, "field 'mTvPositionDetailsHr'", TextView.class);
    target.mTvPositionDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_position_details_time, "field 'mTvPositionDetailsTime'", TextView.class);
    target.mTvPositionDetailsWelfare = Utils.findRequiredViewAsType(source, R.id.tv_position_details_welfare, "field 'mTvPositionDetailsWelfare'", TextView.class);
    target.mClPositionDetails = Utils.findRequiredViewAsType(source, R.id.cl_position_details, "field 'mClPositionDetails'", ConstraintLayout.class);
    target.mTextView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'mTextView34'", TextView.class);
    target.mTvPositionDetailsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_position_details_describe, "field 'mTvPositionDetailsDescribe'", TextView.class);
    target.mTvOpenToggle = Utils.findRequiredViewAsType(source, R.id.tv_open_toggle, "field 'mTvOpenToggle'", TextView.class);
    target.mView16 = Utils.findRequiredView(source, R.id.view16, "field 'mView16'");
    target.mTextView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'mTextView36'", TextView.class);
    target.mIvPositionDetailsLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_position_details_logo_1, "field 'mIvPositionDetailsLogo1'", ImageView.class);
    target.mTvPositionDetailsCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_position_details_company_name, "field 'mTvPositionDetailsCompanyName'", TextView.class);
    target.mTvPositionDetailsFinancing = Utils.findRequiredViewAsType(source, R.id.tv_position_details_financing, "field 'mTvPositionDetailsFinancing'", TextView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    target.mClPositionDetailsCompany = Utils.findRequiredViewAsType(source, R.id.cl_position_details_company, "field 'mClPositionDetailsCompany'", ConstraintLayout.class);
    target.mView15 = Utils.findRequiredView(source, R.id.view15, "field 'mView15'");
    target.mTextView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'mTextView39'", TextView.class);
    target.mTvPositionDetailsLocation = Utils.findRequiredViewAsType(source, R.id.tv_position_details_location, "field 'mTvPositionDetailsLocation'", TextView.class);
    target.mIvMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    target.mNsvTakeOrdersDetails = Utils.findRequiredViewAsType(source, R.id.nsv_take_orders_details, "field 'mNsvTakeOrdersDetails'", NestedScrollView.class);
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.mIvPositionDetailsShare = Utils.findRequiredViewAsType(source, R.id.iv_position_details_share, "field 'mIvPositionDetailsShare'", ImageView.class);
    target.mIvPositionDetailsReport = Utils.findRequiredViewAsType(source, R.id.iv_position_details_report, "field 'mIvPositionDetailsReport'", ImageView.class);
    target.mIvPositionDetailsCollect = Utils.findRequiredViewAsType(source, R.id.iv_position_details_collect, "field 'mIvPositionDetailsCollect'", ImageView.class);
    // This expects the androidx Toolbar; a platform android.widget.Toolbar with this id would fail
    // the cast.
    target.mTlPositionDetails = Utils.findRequiredViewAsType(source, R.id.tl_position_details, "field 'mTlPositionDetails'", Toolbar.class);
    target.mRlPositionDetails = Utils.findRequiredViewAsType(source, R.id.rl_position_details, "field 'mRlPositionDetails'", RelativeLayout.class);
    target.mTvPositionCommunication = Utils.findRequiredViewAsType(source, R.id.tv_position_communication, "field 'mTvPositionCommunication'", TextView.class);
    target.mTvPositionSend = Utils.findRequiredViewAsType(source, R.id.tv_position_send, "field 'mTvPositionSend'", TextView.class);
    target.mLlPositionDetailsChat = Utils.findRequiredViewAsType(source, R.id.ll_position_details_chat, "field 'mLlPositionDetailsChat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared after this.target is set to null.
    PositionDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on every bound field is null; code that reads one after unbind() gets a
    // NullPointerException instead of a detached view.
    target.mBannerContent = null;
    target.mIvHeadBg = null;
    target.mView14 = null;
    target.mTvPositionDetailsTitle = null;
    target.mTvNatureName = null;
    target.mTvPositionDetailsLl = null;
    target.mTvPositionDetailsPay = null;
    target.mCivPositionDetailsHead = null;
    target.mTvPositionDetailsHr = null;
    target.mTvPositionDetailsTime = null;
    target.mTvPositionDetailsWelfare = null;
    target.mClPositionDetails = null;
    target.mTextView34 = null;
    target.mTvPositionDetailsDescribe = null;
    target.mTvOpenToggle = null;
    target.mView16 = null;
    target.mTextView36 = null;
    target.mIvPositionDetailsLogo1 = null;
    target.mTvPositionDetailsCompanyName = null;
    target.mTvPositionDetailsFinancing = null;
    target.mImageView3 = null;
    target.mClPositionDetailsCompany = null;
    target.mView15 = null;
    target.mTextView39 = null;
    target.mTvPositionDetailsLocation = null;
    target.mIvMap = null;
    target.mNsvTakeOrdersDetails = null;
    target.mViewBg = null;
    target.mIvPositionDetailsShare = null;
    target.mIvPositionDetailsReport = null;
    target.mIvPositionDetailsCollect = null;
    target.mTlPositionDetails = null;
    target.mRlPositionDetails = null;
    target.mTvPositionCommunication = null;
    target.mTvPositionSend = null;
    target.mLlPositionDetailsChat = null;
  }
}
