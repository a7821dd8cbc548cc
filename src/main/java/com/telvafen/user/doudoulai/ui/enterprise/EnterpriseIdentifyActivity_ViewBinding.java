/*
 * Puts the four views of the licence upload screen into EnterpriseIdentifyActivity fields by id,
 * and nulls them on unbind. Every lookup is required, so a missing view or one of another class
 * throws while binding. The one-argument constructor searches the window's decor view.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseIdentifyActivity_ViewBinding implements Unbinder {
  private EnterpriseIdentifyActivity target;

  @UiThread
  public EnterpriseIdentifyActivity_ViewBinding(EnterpriseIdentifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIdentifyActivity_ViewBinding(EnterpriseIdentifyActivity target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_yyzz, "field 'ivImage'", ImageView.class);
    target.tvUploadImage = Utils.findRequiredViewAsType(source, R.id.tv_upload_image, "field 'tvUploadImage'", TextView.class);
    target.layoutEnterpriseImg = Utils.findRequiredViewAsType(source, R.id.layout_enterprise_yyzz, "field 'layoutEnterpriseImg'", FrameLayout.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseIdentifyActivity target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvUploadImage = null;
    target.layoutEnterpriseImg = null;
    target.btOk = null;
  }
}
