/*
 * Binds the five view fields of BriefIntroductionOfStoreActivity to their views by id and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor takes any root view. unbind may run only once per binding, because it
 * drops the target reference before nulling the fields.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

public class BriefIntroductionOfStoreActivity_ViewBinding implements Unbinder {
  private BriefIntroductionOfStoreActivity target;

  @UiThread
  public BriefIntroductionOfStoreActivity_ViewBinding(BriefIntroductionOfStoreActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BriefIntroductionOfStoreActivity_ViewBinding(BriefIntroductionOfStoreActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mExplainTv = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplainTv'", TextView.class);
    target.mExplainContentTv = Utils.findRequiredViewAsType(source, R.id.explain_content_tv, "field 'mExplainContentTv'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mCommitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BriefIntroductionOfStoreActivity target = this.target;
    // A second unbind fails loudly instead of silently touching a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding keeps no hold on the activity once unbinding
    // starts.
    this.target = null;

    target.mToolBar = null;
    target.mExplainTv = null;
    target.mExplainContentTv = null;
    target.mEtContent = null;
    target.mCommitTv = null;
  }
}
