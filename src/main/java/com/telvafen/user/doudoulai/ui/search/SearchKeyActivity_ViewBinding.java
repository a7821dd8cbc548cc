/*
 * Connects SearchKeyActivity's view fields to the views in its layout and lets them go again. The
 * one-argument constructor passes the activity window's decor view as the root, and the
 * two-argument one looks up each id under that root. The unbind method clears the stored target
 * first and then nulls every view field, so the activity stops holding the views.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.telvafen.user.doudoulai.widget.SearchEditText;

public class SearchKeyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as released.
   */
  private SearchKeyActivity target;

  @UiThread
  public SearchKeyActivity_ViewBinding(SearchKeyActivity target) {
    // Delegates with the decor view, so every bound id has to exist somewhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchKeyActivity_ViewBinding(SearchKeyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong class, and the
    // quoted field description, such as 'layoutSearch', goes into that error message.
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mCityBt = Utils.findRequiredViewAsType(source, R.id.city_bt, "field 'mCityBt'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", SearchEditText.class);
    target.mHotPositionTv = Utils.findRequiredViewAsType(source, R.id.hot_position_tv, "field 'mHotPositionTv'", TextView.class);
    target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'mChangeTv'", TextView.class);
    target.mHotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'mHotRv'", RecyclerView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mHistorySearch = Utils.findRequiredViewAsType(source, R.id.history_search, "field 'mHistorySearch'", TextView.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'mClearTv'", TextView.class);
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'mHistoryRv'", RecyclerView.class);
    target.mHotSearchLy = Utils.findRequiredViewAsType(source, R.id.hot_search_ly, "field 'mHotSearchLy'", LinearLayout.class);
    target.mHotCompany = Utils.findRequiredViewAsType(source, R.id.hot_company, "field 'mHotCompany'", TextView.class);
    target.mHotCompanyFlex1 = Utils.findRequiredViewAsType(source, R.id.hot_company_flex1, "field 'mHotCompanyFlex1'", RecyclerView.class);
    target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.layoutJobFilter = Utils.findRequiredViewAsType(source, R.id.layout_job_filter, "field 'layoutJobFilter'", LinearLayout.class);
    target.tvFilter01 = Utils.findRequiredViewAsType(source, R.id.tv_filter_01, "field 'tvFilter01'", TextView.class);
    target.tvFilter02 = Utils.findRequiredViewAsType(source, R.id.tv_filter_02, "field 'tvFilter02'", TextView.class);
    // line is bound as a plain View, so no view class is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyActivity target = this.target;
    // Checking and then clearing target makes unbind single-use; a second call throws
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor; a field bound there but not cleared here keeps its
    // view referenced after unbind.
    target.layoutSearch = null;
    target.mCancelTv = null;
    target.mTvCity = null;
    target.mCityBt = null;
    target.mEtSearch = null;
    target.mHotPositionTv = null;
    target.mChangeTv = null;
    target.mHotRv = null;
    target.mNoDataTv = null;
    target.mHistorySearch = null;
    target.mClearTv = null;
    target.mHistoryRv = null;
    target.mHotSearchLy = null;
    target.mHotCompany = null;
    target.mHotCompanyFlex1 = null;
    target.refreshRecyclerView = null;
    target.scrollView = null;
    target.layoutJobFilter = null;
    target.tvFilter01 = null;
    target.tvFilter02 = null;
    target.line = null;
  }
}
