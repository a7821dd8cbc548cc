/*
 * Finds the status bar spacer and the two job-type rows of an EnterprisePublishFragment by id,
 * assigns them to its fields, and sets them to null on unbind.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterprisePublishFragment_ViewBinding implements Unbinder {
  private EnterprisePublishFragment target;

  @UiThread
  public EnterprisePublishFragment_ViewBinding(EnterprisePublishFragment target, View source) {
    this.target = target;

    // statusBar stays a plain View, but the rows are checked as RelativeLayout; a missing id or a
    // wrong type throws here.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.layoutJobType1 = Utils.findRequiredViewAsType(source, R.id.layout_job_type1, "field 'layoutJobType1'", RelativeLayout.class);
    target.layoutJobType2 = Utils.findRequiredViewAsType(source, R.id.layout_job_type2, "field 'layoutJobType2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterprisePublishFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.layoutJobType1 = null;
    target.layoutJobType2 = null;
  }
}
