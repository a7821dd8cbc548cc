/*
 * Butter Knife binding for EnterpriseMessageFragment: the constructor fills the spacer, title
 * strip and pager fields from the root view, and unbind nulls all three.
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

public class EnterpriseMessageFragment_ViewBinding implements Unbinder {
  private EnterpriseMessageFragment target;

  @UiThread
  public EnterpriseMessageFragment_ViewBinding(EnterpriseMessageFragment target, View source) {
    this.target = target;

    // The spacer is looked up as a plain View with no type check, unlike the other two, which must
    // match their declared types.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.message_title_tabs, "field 'magicIndicator'", MagicIndicator.class);
    target.mMessageVp = Utils.findRequiredViewAsType(source, R.id.message_vp, "field 'mMessageVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseMessageFragment target = this.target;
    // One-shot; target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.magicIndicator = null;
    target.mMessageVp = null;
  }
}
