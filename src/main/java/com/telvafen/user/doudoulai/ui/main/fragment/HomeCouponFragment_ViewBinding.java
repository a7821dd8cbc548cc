/*
 * Binds the fragment's view fields by finding each id in the given root view and casting it to the
 * field's type, failing at once if a view is missing or has the wrong type. unbind nulls every
 * field again and can run only once.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telvafen.user.doudoulai.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeCouponFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private HomeCouponFragment target;

  @UiThread
  public HomeCouponFragment_ViewBinding(HomeCouponFragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent or the view has another type, so
    // layout and fields must match.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bGABanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bGABanner'", BGABanner.class);
    target.ivAddShop = Utils.findRequiredViewAsType(source, R.id.iv_add_shop, "field 'ivAddShop'", ImageView.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields; the cleared references let the old
    // views be garbage collected.
    target.refreshLayout = null;
    target.header = null;
    target.layoutAppBar = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.rvMenus = null;
    target.viewPager = null;
    target.bGABanner = null;
    target.ivAddShop = null;
    target.tvSearchText = null;
    target.tvCity = null;
  }
}
