/*
 * Binds the activity's view fields to views found by id and clears those fields again on unbind.
 * The one-argument constructor searches the window's decor view, and the other searches any root
 * it is given. Each lookup is required, so a missing id or a wrong view type fails at bind time
 * instead of leaving a null field.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class WithdrawalsRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalsRecordActivity target;

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordActivity_ViewBinding(WithdrawalsRecordActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.money_num_tv, "field 'mMoneyNumTv'", TextView.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mYearTv'", TextView.class);
    target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'mMonthTv'", TextView.class);
    target.mRecordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'mRecordRv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsRecordActivity target = this.target;
    // A second unbind is an error. The target is cleared first so that later calls fail fast, and
    // each field is nulled so the views are no longer held after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mMoneyNumTv = null;
    target.mYearTv = null;
    target.mMonthTv = null;
    target.mRecordRv = null;
  }
}
