/*
 * Looks up the toolbar, region label, address input and save label of ResidentialAddressActivity
 * by id under a root view and stores them in its fields. unbind() later sets them to null. The
 * constructor without a view uses the activity window's decor view as that root.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class ResidentialAddressActivity_ViewBinding implements Unbinder {
  private ResidentialAddressActivity target;

  @UiThread
  public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw here, with the field named in the
    // message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.liveAddressTv = Utils.findRequiredViewAsType(source, R.id.live_address_tv, "field 'liveAddressTv'", EditText.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidentialAddressActivity target = this.target;
    // Because target is cleared first, any second unbind() reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.regionTv = null;
    target.liveAddressTv = null;
    target.saveTv = null;
  }
}
