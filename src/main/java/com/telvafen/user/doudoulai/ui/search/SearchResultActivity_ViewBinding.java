/*
 * Binds the thirteen views of the search result screen, from the cancel text to the no-data
 * layout, to the fields of a SearchResultActivity and clears them again. The constructors find
 * each view by id under a root and fail if it is missing or has another type. unbind nulls the
 * same thirteen fields and may run only once.
 */
package com.telvafen.user.doudoulai.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Without an explicit root the decor view is used, so this works only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mCityBt = Utils.findRequiredViewAsType(source, R.id.city_bt, "field 'mCityBt'", LinearLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mNewest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'mNewest'", TextView.class);
    target.mLately = Utils.findRequiredViewAsType(source, R.id.lately, "field 'mLately'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'mExperienceTv'", TextView.class);
    // The layout's resume_rv must be a RefreshRecyclerView, not a plain RecyclerView, or this
    // lookup fails on the type check.
    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.resume_rv, "field 'mResumeRv'", RefreshRecyclerView.class);
    target.mEnterpriseResumeLy = Utils.findRequiredViewAsType(source, R.id.enterprise_resume_ly, "field 'mEnterpriseResumeLy'", LinearLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise pass unnoticed because every field is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so views used after this
    // point fail with a null reference.
    target.mCancelTv = null;
    target.mTvCity = null;
    target.mCityBt = null;
    target.mEtSearch = null;
    target.mNewest = null;
    target.mLately = null;
    target.mRecommendTv = null;
    target.mSexTv = null;
    target.mExperienceTv = null;
    target.mResumeRv = null;
    target.mEnterpriseResumeLy = null;
    target.mIvNoData = null;
    target.mLlNoData = null;
  }
}
