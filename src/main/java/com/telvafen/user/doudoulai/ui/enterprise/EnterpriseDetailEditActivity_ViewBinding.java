/*
 * Puts each view of the enterprise detail editing screen into the matching field of an
 * EnterpriseDetailEditActivity, and clears those fields again later. The two-argument constructor
 * finds every view by resource id under a given root and casts it to the field's declared type.
 * The one-argument form uses the activity window's decor view as that root. unbind undoes the work
 * field by field and works only once per binder. The set of fields looked up and the set cleared
 * must stay in step, so a field added to one must be added to the other.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.CheckBox;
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
import com.makeramen.roundedimageview.RoundedImageView;

public class EnterpriseDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. unbind sets it to null, and that null is also the
   * only marker that unbinding has already happened.
   */
  private EnterpriseDetailEditActivity target;

  @UiThread
  public EnterpriseDetailEditActivity_ViewBinding(EnterpriseDetailEditActivity target) {
    // The search starts at the decor view, so the activity's content view must already be set
    // before this runs. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDetailEditActivity_ViewBinding(EnterpriseDetailEditActivity target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing under source, the call throws rather than
    // leaving the field null, and the quoted field description appears in the message. A view of
    // the wrong class fails the cast. A layout change that drops or changes the class of any of
    // these views therefore fails here, when binding, not later.
    target.ivModifyName = Utils.findRequiredViewAsType(source, R.id.iv_modify_name, "field 'ivModifyName'", ImageView.class);
    target.tvCompanyBriefTip = Utils.findRequiredViewAsType(source, R.id.tv_company_brief_tip, "field 'tvCompanyBriefTip'", TextView.class);
    target.tvEnterpriseIdentify = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_identify, "field 'tvEnterpriseIdentify'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mCbEnterpriseIdentifyStatus = Utils.findRequiredViewAsType(source, R.id.cb_enterprise_identify_status, "field 'mCbEnterpriseIdentifyStatus'", CheckBox.class);
    target.mTvCompanyScope = Utils.findRequiredViewAsType(source, R.id.tv_company_scope, "field 'mTvCompanyScope'", TextView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.mLine03 = Utils.findRequiredView(source, R.id.line_03, "field 'mLine03'");
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    target.mLine04 = Utils.findRequiredView(source, R.id.line_04, "field 'mLine04'");
    target.mTvCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'mTvCompanyBusiness'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mTvCompanyBrief = Utils.findRequiredViewAsType(source, R.id.tv_company_brief, "field 'mTvCompanyBrief'", TextView.class);
    target.mIvAddLogo = Utils.findRequiredViewAsType(source, R.id.iv_add_logo, "field 'mIvAddLogo'", ImageView.class);
    target.mTvAddLogoTip = Utils.findRequiredViewAsType(source, R.id.tv_add_logo_tip, "field 'mTvAddLogoTip'", TextView.class);
    // The field is typed RoundedImageView, so the layout must use that class, or a subclass, at
    // this id or the cast fails.
    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'", RoundedImageView.class);
    target.mTvCompanyWelfareTip = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare_tip, "field 'mTvCompanyWelfareTip'", TextView.class);
    target.mTvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'mTvCompanyWelfare'", TextView.class);
    // This is the only EditText in this binding. Every other text control here, including the save
    // control, is a TextView or CheckBox.
    target.mEtCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.et_company_website, "field 'mEtCompanyWebsite'", EditText.class);
    target.mTvCompanyLinkTip = Utils.findRequiredViewAsType(source, R.id.tv_company_link_tip, "field 'mTvCompanyLinkTip'", TextView.class);
    target.mTvCompanyLink = Utils.findRequiredViewAsType(source, R.id.tv_company_link, "field 'mTvCompanyLink'", TextView.class);
    target.mTvCompanyIdentifyTip = Utils.findRequiredViewAsType(source, R.id.tv_company_identify_tip, "field 'mTvCompanyIdentifyTip'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mBtSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'mBtSave'", TextView.class);
    target.mLyAddLogo = Utils.findRequiredViewAsType(source, R.id.ly_add_logo, "field 'mLyAddLogo'", LinearLayout.class);
    target.mTvCompanyRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_company_register_name, "field 'mTvCompanyRegisterName'", TextView.class);
    target.mTvCompanyBoss = Utils.findRequiredViewAsType(source, R.id.tv_company_boss, "field 'mTvCompanyBoss'", TextView.class);
    target.mTvCompanyFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_company_found_date, "field 'mTvCompanyFoundDate'", TextView.class);
    target.mTvCompanyFinance = Utils.findRequiredViewAsType(source, R.id.tv_company_finance, "field 'mTvCompanyFinance'", TextView.class);
    target.mLyCompanyIdentify = Utils.findRequiredViewAsType(source, R.id.ly_company_identify, "field 'mLyCompanyIdentify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the same reference can
    // still be used to null each view below.
    EnterpriseDetailEditActivity target = this.target;
    // A second call finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds the view tree, and any of these fields read
    // afterwards is null.
    target.ivModifyName = null;
    target.tvCompanyBriefTip = null;
    target.tvEnterpriseIdentify = null;
    target.mToolBar = null;
    target.mTvCompanyName = null;
    target.mCbEnterpriseIdentifyStatus = null;
    target.mTvCompanyScope = null;
    target.mLine03 = null;
    target.mTvCompanyType = null;
    target.mLine04 = null;
    target.mTvCompanyBusiness = null;
    target.mTvCompanyAddress = null;
    target.mTvCompanyBrief = null;
    target.mIvAddLogo = null;
    target.mTvAddLogoTip = null;
    target.mIvCompanyLogo = null;
    target.mTvCompanyWelfareTip = null;
    target.mTvCompanyWelfare = null;
    target.mEtCompanyWebsite = null;
    target.mTvCompanyLinkTip = null;
    target.mTvCompanyLink = null;
    target.mTvCompanyIdentifyTip = null;
    target.mLine = null;
    target.mBtSave = null;
    target.mLyAddLogo = null;
    target.mTvCompanyRegisterName = null;
    target.mTvCompanyBoss = null;
    target.mTvCompanyFoundDate = null;
    target.mTvCompanyFinance = null;
    target.mLyCompanyIdentify = null;
  }
}
