/*
 * Binds QRCodeScanActivity's annotated view fields to the views found by their IDs, and clears the
 * fields again in unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one takes any root view. Both throw if a required ID is missing or its view has the
 * wrong type.
 */
package com.telvafen.user.doudoulai.ui.scan;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.telvafen.user.doudoulai.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.zBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zBarView'", ZXingView.class);
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.back_bt, "field 'layoutBack'", RelativeLayout.class);
    target.layoutFlash = Utils.findRequiredViewAsType(source, R.id.flash_bt, "field 'layoutFlash'", RelativeLayout.class);
    target.layoutOpenImg = Utils.findRequiredViewAsType(source, R.id.open_img_bt, "field 'layoutOpenImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call to unbind hits the
    // IllegalStateException instead of clearing twice.
    QRCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity object from holding its views after unbinding.
    target.statusBar = null;
    target.zBarView = null;
    target.layoutBack = null;
    target.layoutFlash = null;
    target.layoutOpenImg = null;
  }
}
