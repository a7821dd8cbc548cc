/*
 * Assigns PartnerTeamActivity's refreshRecyclerView from the view with id refresh_recycler_view,
 * throwing if that view is missing or of another type, and clears the field on unbind.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class PartnerTeamActivity_ViewBinding implements Unbinder {
  private PartnerTeamActivity target;

  @UiThread
  public PartnerTeamActivity_ViewBinding(PartnerTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerTeamActivity_ViewBinding(PartnerTeamActivity target, View source) {
    this.target = target;

    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
  }

  /**
   * Can run only once: target is nulled first, so a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PartnerTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
  }
}
