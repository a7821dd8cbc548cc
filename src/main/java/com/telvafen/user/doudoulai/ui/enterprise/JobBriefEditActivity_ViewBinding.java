/*
 * Looks up the three annotated views of the job description screen by resource id and stores them
 * in the activity's fields. Each lookup fails at once when the view is missing or has the wrong
 * type. Unbinding clears the same fields again.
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

public class JobBriefEditActivity_ViewBinding implements Unbinder {
  private JobBriefEditActivity target;

  @UiThread
  public JobBriefEditActivity_ViewBinding(JobBriefEditActivity target) {
    // Searches the activity's whole decor view, so the ids must exist somewhere in its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobBriefEditActivity_ViewBinding(JobBriefEditActivity target, View source) {
    this.target = target;

    target.etJobBrief = Utils.findRequiredViewAsType(source, R.id.et_job_brief, "field 'etJobBrief'", EditText.class);
    target.tvFontCount = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tvFontCount'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobBriefEditActivity target = this.target;
    // Unbinding works once only: a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released after unbinding.
    target.etJobBrief = null;
    target.tvFontCount = null;
    target.tvSave = null;
  }
}
