/*
 * Looks up the three views SelectIndustryActivity declares with @BindView and writes them into its
 * fields, then nulls them on unbind. The one-argument constructor searches the activity's window
 * decor view, so the content layout must already be set.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class SelectIndustryActivity_ViewBinding implements Unbinder {
  private SelectIndustryActivity target;

  @UiThread
  public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIndustryActivity_ViewBinding(SelectIndustryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // is used in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIndustryActivity target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRv = null;
    target.mSureTv = null;
  }
}
