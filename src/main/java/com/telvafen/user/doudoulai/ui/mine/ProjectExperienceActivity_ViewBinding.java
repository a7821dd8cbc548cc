/*
 * Connects the ten views of ProjectExperienceActivity's layout to its package-visible fields and
 * later releases them. The single-argument constructor searches the activity window's decor view,
 * so the content view must already be set when it runs; the other constructor searches the root it
 * is given. unbind() nulls every field and the stored target, and calling it a second time throws
 * IllegalStateException.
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

public class ProjectExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks that the bindings are gone.
   */
  private ProjectExperienceActivity target;

  @UiThread
  public ProjectExperienceActivity_ViewBinding(ProjectExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectExperienceActivity_ViewBinding(ProjectExperienceActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is absent from source or the view is not of the
    // stated class, and the message names the field.
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etJobPosition = Utils.findRequiredViewAsType(source, R.id.et_job_position, "field 'etJobPosition'", EditText.class);
    target.tvProjectStartDate = Utils.findRequiredViewAsType(source, R.id.tv_project_start_date, "field 'tvProjectStartDate'", TextView.class);
    target.tvProjectEndDate = Utils.findRequiredViewAsType(source, R.id.tv_project_end_date, "field 'tvProjectEndDate'", TextView.class);
    target.tvProjectInfo = Utils.findRequiredViewAsType(source, R.id.tv_project_info, "field 'tvProjectInfo'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.tvCancelText01 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_01, "field 'tvCancelText01'", TextView.class);
    target.tvCancelText02 = Utils.findRequiredViewAsType(source, R.id.tv_cancel_text_02, "field 'tvCancelText02'", TextView.class);
    // line is looked up as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etProjectName = null;
    target.etJobPosition = null;
    target.tvProjectStartDate = null;
    target.tvProjectEndDate = null;
    target.tvProjectInfo = null;
    target.toolBar = null;
    target.tvCancelText01 = null;
    target.tvCancelText02 = null;
    target.line = null;
    target.btSave = null;
  }
}
