/*
 * Butter Knife binding for BoPinInfoFragment: the constructor finds refresh_recycler_view in the
 * given root view and stores it in the fragment's field, and unbind clears that field again.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class BoPinInfoFragment_ViewBinding implements Unbinder {
  private BoPinInfoFragment target;

  @UiThread
  public BoPinInfoFragment_ViewBinding(BoPinInfoFragment target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoPinInfoFragment target = this.target;
    // Unbinding is one-shot; target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
