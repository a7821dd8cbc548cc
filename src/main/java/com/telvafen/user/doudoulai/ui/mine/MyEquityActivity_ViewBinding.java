/*
 * Binds the nine view fields of the membership screen by ID from a root view and nulls them all on
 * unbind, so the activity's fields are usable only between these two steps.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyEquityActivity_ViewBinding implements Unbinder {
  private MyEquityActivity target;

  @UiThread
  public MyEquityActivity_ViewBinding(MyEquityActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEquityActivity_ViewBinding(MyEquityActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its ID is missing or the view has another
    // type, so the layout must contain all nine views.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mRzIv = Utils.findRequiredViewAsType(source, R.id.rz_iv, "field 'mRzIv'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mVipTag = Utils.findRequiredViewAsType(source, R.id.vip_tag, "field 'mVipTag'", TextView.class);
    target.mMyEquityTv = Utils.findRequiredViewAsType(source, R.id.my_equity_tv, "field 'mMyEquityTv'", TextView.class);
    target.mVipLy = Utils.findRequiredViewAsType(source, R.id.vip_ly, "field 'mVipLy'", LinearLayout.class);
    target.mNoVipLy = Utils.findRequiredViewAsType(source, R.id.no_vip_ly, "field 'mNoVipLy'", LinearLayout.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
    target.mEquityContentTv = Utils.findRequiredViewAsType(source, R.id.equity_content_tv, "field 'mEquityContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEquityActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views even if the activity object lives on; any later use of
    // them fails.
    target.mHeadIv = null;
    target.mRzIv = null;
    target.mName = null;
    target.mVipTag = null;
    target.mMyEquityTv = null;
    target.mVipLy = null;
    target.mNoVipLy = null;
    target.mSureTv = null;
    target.mEquityContentTv = null;
  }
}
