/*
 * Looks up the eleven views of an EnterprisePublishJobActivity under a root view and assigns them
 * to the activity's annotated fields, which the activity's click handlers and form methods then
 * use. The one-argument constructor uses the window's decor view as root. unbind nulls every one
 * of those fields and throws if called again.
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

public class EnterprisePublishJobActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value here means the views were already released.
   */
  private EnterprisePublishJobActivity target;

  @UiThread
  public EnterprisePublishJobActivity_ViewBinding(EnterprisePublishJobActivity target) {
    // Searching from the decor view reaches every view the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterprisePublishJobActivity_ViewBinding(EnterprisePublishJobActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in the error.
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", EditText.class);
    target.tvCancelText = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text, "field 'tvCancelText'", TextView.class);
    target.tvJobStartDate = Utils.findRequiredViewAsType(source, R.id.tv_job_start_date, "field 'tvJobStartDate'", TextView.class);
    target.tvJobEndDate = Utils.findRequiredViewAsType(source, R.id.tv_job_end_date, "field 'tvJobEndDate'", TextView.class);
    target.tvJobDayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_job_day_period, "field 'tvJobDayPeriod'", TextView.class);
    target.etJobSalary = Utils.findRequiredViewAsType(source, R.id.et_job_salary, "field 'etJobSalary'", EditText.class);
    target.tvJobSalaryUnit = Utils.findRequiredViewAsType(source, R.id.tv_job_salary_unit, "field 'tvJobSalaryUnit'", TextView.class);
    target.tvJobSalaryType = Utils.findRequiredViewAsType(source, R.id.tv_job_salary_type, "field 'tvJobSalaryType'", TextView.class);
    target.tvJobBrief = Utils.findRequiredViewAsType(source, R.id.tv_job_brief, "field 'tvJobBrief'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and the field is nulled first, so a repeated unbind stops at the null
    // check.
    EnterprisePublishJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding; any
    // handler that touches them afterwards would hit null.
    target.etJobPosition = null;
    target.tvCancelText = null;
    target.tvJobStartDate = null;
    target.tvJobEndDate = null;
    target.tvJobDayPeriod = null;
    target.etJobSalary = null;
    target.tvJobSalaryUnit = null;
    target.tvJobSalaryType = null;
    target.tvJobBrief = null;
    target.tvJobAddress = null;
    target.mBtPublish = null;
  }
}
