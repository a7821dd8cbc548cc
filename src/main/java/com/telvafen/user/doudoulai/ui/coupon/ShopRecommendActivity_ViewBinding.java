/*
 * Binds ShopRecommendActivity's single list view from the decor view or a given root and clears it
 * in unbind. The lookup throws if shop_rec_rv is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class ShopRecommendActivity_ViewBinding implements Unbinder {
    private ShopRecommendActivity target;

    @UiThread
    public ShopRecommendActivity_ViewBinding(ShopRecommendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopRecommendActivity_ViewBinding(ShopRecommendActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_rec_rv, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopRecommendActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the list, the only field this binding set.
        target.recyclerView = null;
    }
}
