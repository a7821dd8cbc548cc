/*
 * Looks up the seventeen views that ShopCouponActivity declares with @BindView and assigns them to
 * its package-private fields, then releases them in unbind. Binding must finish before the
 * activity touches any of these fields, because its setup methods and click registration read them
 * directly. The one-argument constructor searches the window's decor view, so the content layout
 * has to be set first; the two-argument form accepts any root.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.telvafen.user.doudoulai.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopCouponActivity_ViewBinding implements Unbinder {
    private ShopCouponActivity target;

    @UiThread
    public ShopCouponActivity_ViewBinding(ShopCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCouponActivity_ViewBinding(ShopCouponActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from the layout
        // or the view is not of the requested class. A layout change that drops or retypes a view
        // therefore fails here at bind time rather than later.
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", ConstraintLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // line is declared as a plain View, so this lookup skips the type check and cast.
        target.line = Utils.findRequiredView(source, R.id.line_title, "field 'line'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.layoutShopTitle = Utils.findRequiredViewAsType(source, R.id.layout_shop_title, "field 'layoutShopTitle'", ConstraintLayout.class);
        target.tvPublishCoupon = Utils.findRequiredViewAsType(source, R.id.bt_publish_coupon, "field 'tvPublishCoupon'", TextView.class);
        target.tvSettlingTime = Utils.findRequiredViewAsType(source, R.id.settling_time_tv, "field 'tvSettlingTime'", TextView.class);
        target.tvImmediatePayment = Utils.findRequiredViewAsType(source, R.id.immediate_payment_tv, "field 'tvImmediatePayment'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", RoundedImageView.class);
        target.tvShopWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_work_time, "field 'tvShopWorkTime'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        target.mBtUseCoupon = Utils.findRequiredViewAsType(source, R.id.bt_use_coupon, "field 'mBtUseCoupon'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopCouponActivity target = this.target;
        // Calling unbind a second time throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, dropping the activity's references to
        // the view tree. Any field added to the constructor needs a matching reset.
        target.rvCoupon = null;
        target.layoutTitleBar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.line = null;
        target.scrollView = null;
        target.layoutShopTitle = null;
        target.tvPublishCoupon = null;
        target.tvSettlingTime = null;
        target.tvImmediatePayment = null;
        target.banner = null;
        target.tvIndicator = null;
        target.tvShopName = null;
        target.ivShopLogo = null;
        target.tvShopWorkTime = null;
        target.tvShopAddress = null;
        target.mBtUseCoupon = null;
    }
}
