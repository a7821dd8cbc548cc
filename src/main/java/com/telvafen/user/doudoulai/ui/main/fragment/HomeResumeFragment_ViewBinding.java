/*
 * Butter Knife binding for HomeResumeFragment: the constructor looks up the status bar and
 * upload-video views in the source view and stores them in the fragment, and unbind() clears them
 * again.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class HomeResumeFragment_ViewBinding implements Unbinder {
    private HomeResumeFragment target;

    @UiThread
    public HomeResumeFragment_ViewBinding(HomeResumeFragment target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.layoutAddVideo = Utils.findRequiredViewAsType(source, R.id.layout_home_resume_upload_video, "field 'layoutAddVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeResumeFragment target = this.target;
        // Because target is nulled on the first unbind(), a second call fails fast instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.layoutAddVideo = null;
    }
}
