/*
 * Butter Knife binding for HomeVideoFragment: the constructor finds five views in the source view
 * and assigns them to the fragment's fields, and unbind() nulls each one. The fragment's fields
 * are usable only between construction and unbind().
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeVideoFragment_ViewBinding implements Unbinder {
  private HomeVideoFragment target;

  @UiThread
  public HomeVideoFragment_ViewBinding(HomeVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time with a message naming the field if the id is
    // missing or the view is not of the given class, so a layout change that breaks these ids
    // shows up at bind time rather than as a later NullPointerException.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.ivVideoSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_video_search, "field 'ivVideoSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoFragment target = this.target;
    // target is cleared before the fields are, so a second unbind() throws rather than touching a
    // fragment it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.statusBar = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.ivVideoSearch = null;
  }
}
