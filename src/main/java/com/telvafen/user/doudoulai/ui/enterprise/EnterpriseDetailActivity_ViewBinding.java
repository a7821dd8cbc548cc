/*
 * Looks up each view of the enterprise detail screen by resource ID inside a source view and
 * stores it in the matching field of the activity, then sets all those fields back to null when
 * unbind is called. The one-argument constructor searches the activity window's decor view, so the
 * content layout must already be set when it runs. Unbind may run only once, since a second call
 * throws.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private EnterpriseDetailActivity target;

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window hierarchy, which
    // includes the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent or the view is not of the given
    // class. The layout IDs and the field types must therefore agree.
    target.ivModifyCompany = Utils.findRequiredViewAsType(source, R.id.iv_modify_company, "field 'ivModifyCompany'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.ivCompanyImg = Utils.findRequiredViewAsType(source, R.id.iv_company_img, "field 'ivCompanyImg'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompanyMark = Utils.findRequiredViewAsType(source, R.id.iv_company_mark, "field 'ivCompanyMark'", ImageView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyScope = Utils.findRequiredViewAsType(source, R.id.tv_company_scope, "field 'tvCompanyScope'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'tvCompanyBusiness'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvCompanyWelfare = Utils.findRequiredViewAsType(source, R.id.tv_company_welfare, "field 'tvCompanyWelfare'", TextView.class);
    target.tvCompanyWebsite = Utils.findRequiredViewAsType(source, R.id.tv_company_website, "field 'tvCompanyWebsite'", TextView.class);
    // The link-user and link-phone IDs fill fields named UserName and Phone, so renaming either
    // layout ID means changing these two lines.
    target.tvCompanyUserName = Utils.findRequiredViewAsType(source, R.id.tv_company_link_user, "field 'tvCompanyUserName'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_link_phone, "field 'tvCompanyPhone'", TextView.class);
    target.tvCompanyRegisterName = Utils.findRequiredViewAsType(source, R.id.tv_company_register_name, "field 'tvCompanyRegisterName'", TextView.class);
    target.tvCompanyBoss = Utils.findRequiredViewAsType(source, R.id.tv_company_boss, "field 'tvCompanyBoss'", TextView.class);
    target.tvCompanyFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_company_found_date, "field 'tvCompanyFoundDate'", TextView.class);
    target.tvCompanyFinance = Utils.findRequiredViewAsType(source, R.id.tv_company_finance, "field 'tvCompanyFinance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the views can still be nulled
    // after this.target is reset.
    EnterpriseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind reach the exception above.
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree through these
    // fields once unbind has run.
    target.ivModifyCompany = null;
    target.scrollView = null;
    target.ivCompanyImg = null;
    target.tvCompanyName = null;
    target.ivCompanyMark = null;
    target.ivCompanyLogo = null;
    target.tvCompanyScope = null;
    target.tvCompanyType = null;
    target.tvCompanyBusiness = null;
    target.tvCompanyAddress = null;
    target.tvCompanyInfo = null;
    target.tvCompanyWelfare = null;
    target.tvCompanyWebsite = null;
    target.tvCompanyUserName = null;
    target.tvCompanyPhone = null;
    target.tvCompanyRegisterName = null;
    target.tvCompanyBoss = null;
    target.tvCompanyFoundDate = null;
    target.tvCompanyFinance = null;
  }
}
