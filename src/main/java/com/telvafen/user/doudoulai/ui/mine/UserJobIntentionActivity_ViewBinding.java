/*
 * Connects the eight view fields of UserJobIntentionActivity to their layout views by id through
 * ButterKnife, and sets them back to null on unbind. A missing id, or a view of another type,
 * makes construction throw with the field's name.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class UserJobIntentionActivity_ViewBinding implements Unbinder {
  private UserJobIntentionActivity target;

  @UiThread
  public UserJobIntentionActivity_ViewBinding(UserJobIntentionActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserJobIntentionActivity_ViewBinding(UserJobIntentionActivity target, View source) {
    this.target = target;

    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJobUserState = Utils.findRequiredViewAsType(source, R.id.tv_job_user_state, "field 'tvJobUserState'", TextView.class);
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", EditText.class);
    target.tvJobSalary = Utils.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
    target.tvJobBusiness = Utils.findRequiredViewAsType(source, R.id.tv_job_business, "field 'tvJobBusiness'", TextView.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'tvSave'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserJobIntentionActivity target = this.target;
    // Guards against a second unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobType = null;
    target.tvJobUserState = null;
    target.etJobPosition = null;
    target.tvJobSalary = null;
    target.tvJobBusiness = null;
    target.tvJobAddress = null;
    target.tvSave = null;
    target.tvCancel = null;
  }
}
