/*
 * Binds the amount-entry screen's three view fields by ID from a root view and clears them again
 * on unbind.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.jay.easykeyboard.SystemKeyBoardEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyAccountBookEditActivity_ViewBinding implements Unbinder {
  private MyAccountBookEditActivity target;

  @UiThread
  public MyAccountBookEditActivity_ViewBinding(MyAccountBookEditActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountBookEditActivity_ViewBinding(MyAccountBookEditActivity target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the ID is missing from the layout or the view
    // is not of the stated type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'tvDelete'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SystemKeyBoardEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountBookEditActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.tvDelete = null;
    target.etMoney = null;
  }
}
