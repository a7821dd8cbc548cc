/*
 * Looks up the seven views SettledPaymentActivity declares with @BindView and assigns them into
 * its fields, and nulls them on unbind. The one-argument constructor searches the activity's
 * window decor view, so the layout must already be set when it runs.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettledPaymentActivity_ViewBinding implements Unbinder {
  private SettledPaymentActivity target;

  @UiThread
  public SettledPaymentActivity_ViewBinding(SettledPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettledPaymentActivity_ViewBinding(SettledPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected class. The quoted
    // field name identifies which binding failed.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mRzIv = Utils.findRequiredViewAsType(source, R.id.rz_iv, "field 'mRzIv'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRuzhuDateTag = Utils.findRequiredViewAsType(source, R.id.ruzhu_date_tag, "field 'mRuzhuDateTag'", TextView.class);
    target.mVipRv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'mVipRv'", RecyclerView.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettledPaymentActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity without references to its views once unbinding
    // is done.
    target.mToolBar = null;
    target.mHeadIv = null;
    target.mRzIv = null;
    target.mName = null;
    target.mRuzhuDateTag = null;
    target.mVipRv = null;
    target.mSureTv = null;
  }
}
