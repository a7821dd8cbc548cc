/*
 * Puts the seven inputs of the certification edit screen into EnterpriseIdentifyEditActivity
 * fields and clears them on unbind. Five are EditText fields. The found-time and publish controls
 * are TextViews, which the activity uses as tap targets. Every lookup is required, so a missing id
 * or a view of another class fails when binding rather than later. unbind may run once, and a
 * second call throws.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseIdentifyEditActivity_ViewBinding implements Unbinder {
  private EnterpriseIdentifyEditActivity target;

  @UiThread
  public EnterpriseIdentifyEditActivity_ViewBinding(EnterpriseIdentifyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIdentifyEditActivity_ViewBinding(EnterpriseIdentifyEditActivity target,
      View source) {
    this.target = target;

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_company_code, "field 'etCompanyCode'", EditText.class);
    target.etCompanyBoss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'etCompanyBoss'", EditText.class);
    target.etCompanyBossIdCard = Utils.findRequiredViewAsType(source, R.id.et_company_boss_idcard, "field 'etCompanyBossIdCard'", EditText.class);
    target.etCompanyFinance = Utils.findRequiredViewAsType(source, R.id.et_company_finance, "field 'etCompanyFinance'", EditText.class);
    target.tvCompanyFoundTime = Utils.findRequiredViewAsType(source, R.id.tv_company_found_time, "field 'tvCompanyFoundTime'", TextView.class);
    // The id is bt_publish while the field is tvPublish. The layout id, the field and the
    // activity's click switch must stay consistent.
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseIdentifyEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etCompanyCode = null;
    target.etCompanyBoss = null;
    target.etCompanyBossIdCard = null;
    target.etCompanyFinance = null;
    target.tvCompanyFoundTime = null;
    target.tvPublish = null;
  }
}
