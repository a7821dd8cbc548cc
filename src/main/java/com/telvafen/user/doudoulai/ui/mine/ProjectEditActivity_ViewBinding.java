/*
 * Binds the six views of ProjectEditActivity's layout to its fields by id and releases them again.
 * The one-argument constructor searches under the activity window's decor view, and the other
 * searches any root view it is given. unbind() may run only once: it drops the target and nulls
 * each field, and a second call throws IllegalStateException.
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

public class ProjectEditActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity. It becomes null after unbind, which is how a
   * repeated call is detected.
   */
  private ProjectEditActivity target;

  @UiThread
  public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditActivity_ViewBinding(ProjectEditActivity target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing under source or the view has
    // another type, so the layout must contain all six views.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.tvJobTip = Utils.findRequiredViewAsType(source, R.id.tv_job_tip, "field 'tvJobTip'", TextView.class);
    target.tvJobTipBrief = Utils.findRequiredViewAsType(source, R.id.tv_job_tip_brief, "field 'tvJobTipBrief'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvFontCount = null;
    target.toolBar = null;
    target.tvJobTip = null;
    target.tvJobTipBrief = null;
    target.tvSave = null;
  }
}
