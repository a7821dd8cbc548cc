/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * two-argument constructor looks each id up under the given root, and a missing id or a wrong view
 * type fails with a message naming the field. unbind nulls every field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class EnterpriseBasicEditActivity_ViewBinding implements Unbinder {
  private EnterpriseBasicEditActivity target;

  @UiThread
  public EnterpriseBasicEditActivity_ViewBinding(EnterpriseBasicEditActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseBasicEditActivity_ViewBinding(EnterpriseBasicEditActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyScope = Utils.findRequiredViewAsType(source, R.id.tv_company_scope, "field 'tvCompanyScope'", TextView.class);
    target.tvCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.tv_company_business, "field 'tvCompanyBusiness'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'titleBar'", BaseTitleBar.class);
    target.mBtSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'mBtSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseBasicEditActivity target = this.target;
    // A null target means unbind has already run, and setting it to null below marks this binding
    // as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyScope = null;
    target.tvCompanyBusiness = null;
    target.tvCompanyType = null;
    target.tvCompanyAddress = null;
    target.titleBar = null;
    target.mBtSave = null;
  }
}
