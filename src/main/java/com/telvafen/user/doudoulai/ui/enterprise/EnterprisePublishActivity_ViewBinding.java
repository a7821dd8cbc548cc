/*
 * Looks up eight views under a root view and stores them in an EnterprisePublishActivity's fields,
 * then nulls those fields when unbind is called. The one-argument constructor passes the window's
 * decor view as the root to the two-argument one, which does all the lookups. Calling unbind a
 * second time throws.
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

public class EnterprisePublishActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; set to null on unbind to mark the bindings as
   * cleared.
   */
  private EnterprisePublishActivity target;

  @UiThread
  public EnterprisePublishActivity_ViewBinding(EnterprisePublishActivity target) {
    // Searching from the decor view covers everything the activity has inflated into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterprisePublishActivity_ViewBinding(EnterprisePublishActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", EditText.class);
    target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
    target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
    target.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
    target.tvJobBrief = Utils.findRequiredViewAsType(source, R.id.tv_job_brief, "field 'tvJobBrief'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.mTvCancelText = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text, "field 'mTvCancelText'", TextView.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterprisePublishActivity target = this.target;
    // Reading the field and nulling it before clearing the views makes any second unbind fail here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJobPosition = null;
    target.tvJobSalary = null;
    target.tvJobExperience = null;
    target.tvJobEducation = null;
    target.tvJobBrief = null;
    target.tvJobAddress = null;
    target.mTvCancelText = null;
    target.mBtPublish = null;
  }
}
