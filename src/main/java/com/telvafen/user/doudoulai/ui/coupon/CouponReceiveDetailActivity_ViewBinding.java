/*
 * Fills ten view fields of a CouponReceiveDetailActivity by looking each one up by resource id
 * under a root view, and clears them again through the Unbinder contract. The constructors must
 * run after the activity's layout is set, because every lookup is required. unbind may be called
 * only once per binding, and after it the activity's view fields are all null.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class CouponReceiveDetailActivity_ViewBinding implements Unbinder {
  private CouponReceiveDetailActivity target;

  @UiThread
  public CouponReceiveDetailActivity_ViewBinding(CouponReceiveDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponReceiveDetailActivity_ViewBinding(CouponReceiveDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent under source or the
    // view has another type, so a layout that drops any of these ids fails at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.receiveIv = Utils.findRequiredViewAsType(source, R.id.receive_iv, "field 'receiveIv'", ImageView.class);
    target.zxingIv = Utils.findRequiredViewAsType(source, R.id.zxing_iv, "field 'zxingIv'", ImageView.class);
    target.zxingLy = Utils.findRequiredViewAsType(source, R.id.zxing_ly, "field 'zxingLy'", LinearLayout.class);
    target.yishiyongIv = Utils.findRequiredViewAsType(source, R.id.yishiyong_iv, "field 'yishiyongIv'", ImageView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'useTime'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveDetailActivity target = this.target;
    // A second call throws rather than passing silently; clearing this.target first marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.shopImg = null;
    target.titleTv = null;
    target.contentTv = null;
    target.receiveIv = null;
    target.zxingIv = null;
    target.zxingLy = null;
    target.yishiyongIv = null;
    target.useTime = null;
    target.nameTv = null;
  }
}
