/*
 * Binds the fragment's recyclerView field to the recycler_view view found inside the given root,
 * and sets it back to null on unbind. Each binding instance can be unbound only once.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class HomeCouponListFragment_ViewBinding implements Unbinder {
    private HomeCouponListFragment target;

    @UiThread
    public HomeCouponListFragment_ViewBinding(HomeCouponListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCouponListFragment target = this.target;
        // A second unbind call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
