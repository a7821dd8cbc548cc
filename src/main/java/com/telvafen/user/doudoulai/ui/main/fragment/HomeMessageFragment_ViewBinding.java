/*
 * Connects HomeMessageFragment's three view fields to views in the given layout, and clears them
 * again on unbind. The constructor looks up each view by id, and the Utils lookups throw when a
 * view is missing or has the wrong type. unbind nulls the fields and may run once; a second call
 * throws IllegalStateException.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  @UiThread
  public HomeMessageFragment_ViewBinding(HomeMessageFragment target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.message_title_tabs, "field 'magicIndicator'", MagicIndicator.class);
    target.mMessageVp = Utils.findRequiredViewAsType(source, R.id.message_vp, "field 'mMessageVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageFragment target = this.target;
    // target is set to null on the first unbind, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are released.
    target.mStatusBar = null;
    target.magicIndicator = null;
    target.mMessageVp = null;
  }
}
