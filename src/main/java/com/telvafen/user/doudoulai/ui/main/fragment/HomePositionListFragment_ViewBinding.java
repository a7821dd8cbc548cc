/*
 * Connects HomePositionListFragment's six view fields to its inflated layout and clears them on
 * unbind. A missing id or wrong view class makes Utils.findRequiredViewAsType throw, naming the
 * field. A second unbind throws.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class HomePositionListFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks bindings already cleared.
   */
  private HomePositionListFragment target;

  /**
   * All six views must exist in the layout, so a missing one fails at bind time.
   */
  @UiThread
  public HomePositionListFragment_ViewBinding(HomePositionListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNewest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'tvNewest'", TextView.class);
    target.tvLately = Utils.findRequiredViewAsType(source, R.id.lately, "field 'tvLately'", TextView.class);
    target.tvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'tvSearchRecommend'", TextView.class);
    target.tvSearchSex = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'tvSearchSex'", TextView.class);
    target.tvSearchExperience = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'tvSearchExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePositionListFragment target = this.target;
    // Stops repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the views lets them be collected once the fragment's view is destroyed.
    target.recyclerView = null;
    target.tvNewest = null;
    target.tvLately = null;
    target.tvSearchRecommend = null;
    target.tvSearchSex = null;
    target.tvSearchExperience = null;
  }
}
