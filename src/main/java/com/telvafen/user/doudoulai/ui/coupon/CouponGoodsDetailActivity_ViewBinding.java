/*
 * Binds the six view fields of CouponGoodsDetailActivity to their views by id and clears them
 * again on unbind. Construction finds each view under the given root, the decor view by default,
 * and fails if a required view is missing or of the wrong type. unbind releases the activity and
 * nulls every field, and it throws if it is called a second time.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class CouponGoodsDetailActivity_ViewBinding implements Unbinder {
  private CouponGoodsDetailActivity target;

  @UiThread
  public CouponGoodsDetailActivity_ViewBinding(CouponGoodsDetailActivity target) {
    // Uses the window's root view so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponGoodsDetailActivity_ViewBinding(CouponGoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here rather than later
    // with a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is declared as a plain View, so no type check or cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGoodsDetailActivity target = this.target;
    // Guards against a second unbind on a binding that has already released its target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutTitleBar = null;
    target.ivBack = null;
    target.ivCollect = null;
    target.tvTitle = null;
    target.line = null;
  }
}
