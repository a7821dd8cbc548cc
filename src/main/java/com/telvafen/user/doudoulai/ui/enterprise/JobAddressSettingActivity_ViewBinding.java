/*
 * Looks up four views under a root view, one of them a third-party SwitchButton, and assigns them
 * to a JobAddressSettingActivity's fields. The one-argument constructor uses the window's decor
 * view as root. unbind nulls them all and throws if repeated.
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
import com.kyleduo.switchbutton.SwitchButton;

public class JobAddressSettingActivity_ViewBinding implements Unbinder {
  private JobAddressSettingActivity target;

  @UiThread
  public JobAddressSettingActivity_ViewBinding(JobAddressSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobAddressSettingActivity_ViewBinding(JobAddressSettingActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field.
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.etJobAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_job_address_detail, "field 'etJobAddressDetail'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobAddressSettingActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobAddress = null;
    target.etJobAddressDetail = null;
    target.switchButton = null;
    target.mTvSave = null;
  }
}
