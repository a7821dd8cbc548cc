/*
 * Fills seventeen view fields of a CouponShopDetailActivity by resource id under a root view and
 * nulls them again on unbind. Every lookup is required, so the layout must be inflated before
 * either constructor runs. The activity's setup, scroll listener and data methods all work through
 * these fields, so they hold views only between construction and unbind.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telvafen.user.doudoulai.R;

public class CouponShopDetailActivity_ViewBinding implements Unbinder {
  private CouponShopDetailActivity target;

  @UiThread
  public CouponShopDetailActivity_ViewBinding(CouponShopDetailActivity target) {
    // Searches from the window's decor view, which needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponShopDetailActivity_ViewBinding(CouponShopDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws naming the field if the id is missing or the view has another
    // type; ids and field names need not match, e.g. tv_shop_link_phone feeds tvShopPhone.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The divider is kept as a plain View, so it is found without a type check; the activity only
    // changes its alpha.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.layoutShopContent = Utils.findRequiredViewAsType(source, R.id.layout_shop_content, "field 'layoutShopContent'", LinearLayout.class);
    target.layoutShopTitle = Utils.findRequiredViewAsType(source, R.id.layout_shop_title, "field 'layoutShopTitle'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'tvShopDistance'", TextView.class);
    target.tvShopWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_work_time, "field 'tvShopWorkTime'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_link_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopBrief = Utils.findRequiredViewAsType(source, R.id.tv_shop_brief, "field 'tvShopBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponShopDetailActivity target = this.target;
    // A second unbind throws; this.target is cleared first so the binding counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so its scroll listener and
    // setCouponShopDetailInfo must not run on it afterwards.
    target.layoutTitleBar = null;
    target.ivBack = null;
    target.ivCollect = null;
    target.tvTitle = null;
    target.line = null;
    target.scrollView = null;
    target.layoutShopContent = null;
    target.layoutShopTitle = null;
    target.banner = null;
    target.tvIndicator = null;
    target.tvShopName = null;
    target.ivShopLogo = null;
    target.tvShopDistance = null;
    target.tvShopWorkTime = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;
    target.tvShopBrief = null;
  }
}
