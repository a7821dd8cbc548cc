/*
 * Binds the five views of the key-result search screen to the fields of a SearchKeyResultActivity
 * and clears them again. Both constructors look each view up by id under a root view and fail if
 * one is missing or has another type. unbind may run only once, because the target reference it
 * nulls is also its guard.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class SearchKeyResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SearchKeyResultActivity target;

  @UiThread
  public SearchKeyResultActivity_ViewBinding(SearchKeyResultActivity target) {
    // With no root given, the activity window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchKeyResultActivity_ViewBinding(SearchKeyResultActivity target, View source) {
    this.target = target;

    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mCityBt = Utils.findRequiredViewAsType(source, R.id.city_bt, "field 'mCityBt'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mKeyResultRv = Utils.findRequiredViewAsType(source, R.id.key_result_rv, "field 'mKeyResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyResultActivity target = this.target;
    // A second call to unbind fails here instead of silently clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelTv = null;
    target.mTvCity = null;
    target.mCityBt = null;
    target.mEtSearch = null;
    target.mKeyResultRv = null;
  }
}
