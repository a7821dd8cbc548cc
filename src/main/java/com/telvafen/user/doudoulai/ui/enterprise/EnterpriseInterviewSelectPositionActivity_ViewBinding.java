/*
 * Connects the position picker's list and confirm-button fields to views found by id, and clears
 * them again. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor searches any given root and fails if either view is missing or has the
 * wrong type.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseInterviewSelectPositionActivity_ViewBinding implements Unbinder {
  private EnterpriseInterviewSelectPositionActivity target;

  @UiThread
  public EnterpriseInterviewSelectPositionActivity_ViewBinding(
      EnterpriseInterviewSelectPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInterviewSelectPositionActivity_ViewBinding(
      EnterpriseInterviewSelectPositionActivity target, View source) {
    this.target = target;

    target.mSelectPositionRv = Utils.findRequiredViewAsType(source, R.id.select_position_rv, "field 'mSelectPositionRv'", RecyclerView.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInterviewSelectPositionActivity target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPositionRv = null;
    target.mSureTv = null;
  }
}
