/*
 * Connects the views of an EnterprisePositionFragment's layout to that fragment's fields, and
 * disconnects them again. The constructor finds each view by id inside the given root and assigns
 * it to a field. unbind releases the fragment and sets the same four fields to null, and it may
 * run only once for each binding.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EnterprisePositionFragment_ViewBinding implements Unbinder {
  private EnterprisePositionFragment target;

  @UiThread
  public EnterprisePositionFragment_ViewBinding(EnterprisePositionFragment target, View source) {
    this.target = target;

    // findRequiredView throws if source does not contain the id, so the layout must hold all four
    // ids; the quoted string names the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mIvAddPublish = Utils.findRequiredViewAsType(source, R.id.iv_add_publish, "field 'mIvAddPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterprisePositionFragment target = this.target;
    // target is set to null just below, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.mIvAddPublish = null;
  }
}
