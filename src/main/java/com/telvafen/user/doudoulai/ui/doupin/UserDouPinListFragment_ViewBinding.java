/*
 * Assigns UserDouPinListFragment's refreshRecyclerView from the view with its id in the fragment's
 * view, and the constructor throws if that view is absent or of another class. unbind clears the
 * field and may run only once.
 */
package com.telvafen.user.doudoulai.ui.doupin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

public class UserDouPinListFragment_ViewBinding implements Unbinder {
    private UserDouPinListFragment target;

    @UiThread
    public UserDouPinListFragment_ViewBinding(UserDouPinListFragment target, View view) {
        this.target = target;

        target.refreshRecyclerView = Utils.findRequiredViewAsType(view, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UserDouPinListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeat unbind throw above. Nulling the field lets the
        // fragment drop its old view.
        this.target = null;

        target.refreshRecyclerView = null;
    }
}
