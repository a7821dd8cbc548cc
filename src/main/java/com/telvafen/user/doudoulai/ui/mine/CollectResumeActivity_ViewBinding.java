/*
 * ButterKnife binder for CollectResumeActivity. It finds the RefreshRecyclerView with id resume_rv
 * in a source view, which defaults to the window's decor view, and stores it in mResumeRv. unbind
 * sets the field back to null and throws IllegalStateException if it is called a second time.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class CollectResumeActivity_ViewBinding implements Unbinder {
    private CollectResumeActivity target;

    @UiThread
    public CollectResumeActivity_ViewBinding(CollectResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectResumeActivity_ViewBinding(CollectResumeActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if resume_rv is missing from the layout or is not a
        // RefreshRecyclerView.
        target.mResumeRv = Utils.findRequiredViewAsType(source, R.id.resume_rv, "field 'mResumeRv'", RefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectResumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mResumeRv = null;
    }
}
