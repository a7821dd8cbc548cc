/*
 * Connects the nine views of an EnterpriseResumeFragment's layout to its fields: the status bar
 * spacer, the title, the search icon, three sort tabs, two filter labels and the resume list. It
 * sets all of them to null on unbind.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class EnterpriseResumeFragment_ViewBinding implements Unbinder {
  private EnterpriseResumeFragment target;

  @UiThread
  public EnterpriseResumeFragment_ViewBinding(EnterpriseResumeFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or, for the typed lookups, if the view is a
    // different class; the quoted name identifies the field in that message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mResumeTitleSearchIv = Utils.findRequiredViewAsType(source, R.id.resume_title_search_iv, "field 'mResumeTitleSearchIv'", ImageView.class);
    target.mNewest = Utils.findRequiredViewAsType(source, R.id.newest, "field 'mNewest'", TextView.class);
    target.mLately = Utils.findRequiredViewAsType(source, R.id.lately, "field 'mLately'", TextView.class);
    target.mRecommendTv = Utils.findRequiredViewAsType(source, R.id.recommend_tv, "field 'mRecommendTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mExperienceTv = Utils.findRequiredViewAsType(source, R.id.experience_tv, "field 'mExperienceTv'", TextView.class);
    target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.resume_rv, "field 'mResumeRv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseResumeFragment target = this.target;
    // Setting target to null first makes a second unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null here, so the fragment must not use any of these views after
    // unbind.
    target.statusBar = null;
    target.mTitleTv = null;
    target.mResumeTitleSearchIv = null;
    target.mNewest = null;
    target.mLately = null;
    target.mRecommendTv = null;
    target.mSexTv = null;
    target.mExperienceTv = null;
    target.mResumeRv = null;
  }
}
