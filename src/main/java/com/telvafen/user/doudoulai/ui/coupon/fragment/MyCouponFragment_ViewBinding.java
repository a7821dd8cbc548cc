/*
 * Attaches the view with id coupon_rv, found under a root view, to the fragment's mCouponRv and
 * clears it again on unbind. unbind works once; a second call throws IllegalStateException.
 */
package com.telvafen.user.doudoulai.ui.coupon.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  @UiThread
  public MyCouponFragment_ViewBinding(MyCouponFragment target, View source) {
    this.target = target;

    // Fails at bind time if coupon_rv is absent or is not a RefreshRecyclerView.
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'mCouponRv'", RefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponRv = null;
  }
}
