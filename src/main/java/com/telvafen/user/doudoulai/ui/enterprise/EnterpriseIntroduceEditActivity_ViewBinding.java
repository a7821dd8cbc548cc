/*
 * Connects the introduction editor's text field, counter and save button to views found by id, and
 * clears them again. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor searches a given root and throws if any of the three views is missing
 * or has the wrong type.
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

public class EnterpriseIntroduceEditActivity_ViewBinding implements Unbinder {
  private EnterpriseIntroduceEditActivity target;

  @UiThread
  public EnterpriseIntroduceEditActivity_ViewBinding(EnterpriseIntroduceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIntroduceEditActivity_ViewBinding(EnterpriseIntroduceEditActivity target,
      View source) {
    this.target = target;

    target.etCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.et_company_introduce, "field 'etCompanyIntroduce'", EditText.class);
    target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseIntroduceEditActivity target = this.target;
    // Nulling target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyIntroduce = null;
    target.tvFontCount = null;
    target.mTvSave = null;
  }
}
