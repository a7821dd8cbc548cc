/*
 * Binds EducationExperienceActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches from the activity's decor view; the two-argument
 * one looks up each id under the given root. A missing id or a view of the wrong type fails
 * binding instead of leaving a null field. unbind nulls every field and may run only once.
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
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class EducationExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private EducationExperienceActivity target;

  @UiThread
  public EducationExperienceActivity_ViewBinding(EducationExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationExperienceActivity_ViewBinding(EducationExperienceActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the message, so a failing lookup points at the field it was
    // for.
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etSchoolProfession = Utils.findRequiredViewAsType(source, R.id.et_school_profession, "field 'etSchoolProfession'", EditText.class);
    target.tvSchoolEducation = Utils.findRequiredViewAsType(source, R.id.tv_school_education, "field 'tvSchoolEducation'", TextView.class);
    target.tvSchoolEndDate = Utils.findRequiredViewAsType(source, R.id.tv_school_end_date, "field 'tvSchoolEndDate'", TextView.class);
    target.tvSchoolStartDate = Utils.findRequiredViewAsType(source, R.id.tv_school_start_date, "field 'tvSchoolStartDate'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.tvCancelText01 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_01, "field 'tvCancelText01'", TextView.class);
    target.tvCancelText02 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_02, "field 'tvCancelText02'", TextView.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationExperienceActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once it is unbound.
    target.etSchoolName = null;
    target.etSchoolProfession = null;
    target.tvSchoolEducation = null;
    target.tvSchoolEndDate = null;
    target.tvSchoolStartDate = null;
    target.toolBar = null;
    target.tvCancelText01 = null;
    target.tvCancelText02 = null;
    target.line = null;
    target.btSave = null;
  }
}
