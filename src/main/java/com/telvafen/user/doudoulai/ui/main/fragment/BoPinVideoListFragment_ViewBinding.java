/*
 * Butter Knife binding for BoPinVideoListFragment: the constructor looks up the refresh list and
 * the add-video button in the root view and writes them into the fragment's fields, and unbind
 * nulls both.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class BoPinVideoListFragment_ViewBinding implements Unbinder {
  private BoPinVideoListFragment target;

  @UiThread
  public BoPinVideoListFragment_ViewBinding(BoPinVideoListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at bind time.
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoPinVideoListFragment target = this.target;
    // One-shot; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerView = null;
    target.ivAddVideo = null;
  }
}
