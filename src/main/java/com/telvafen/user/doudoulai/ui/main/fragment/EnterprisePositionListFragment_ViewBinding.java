/*
 * Connects the one RefreshRecyclerView of an EnterprisePositionListFragment's layout to its field,
 * and clears that field on unbind.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class EnterprisePositionListFragment_ViewBinding implements Unbinder {
  private EnterprisePositionListFragment target;

  @UiThread
  public EnterprisePositionListFragment_ViewBinding(EnterprisePositionListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no refresh_recycler_view or if that view is not a
    // RefreshRecyclerView.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterprisePositionListFragment target = this.target;
    // A second unbind throws, because target is set to null just below; the fragment must not use
    // refreshRecyclerView after this runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
