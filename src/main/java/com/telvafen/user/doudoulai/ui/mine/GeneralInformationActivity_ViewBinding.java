/*
 * Binds GeneralInformationActivity's annotated view fields to views in its layout and releases
 * them again. The one-argument constructor searches from the activity's decor view; the
 * two-argument one resolves each id under the given root and checks the view's type. A missing or
 * mistyped view fails at bind time, so the activity never sees a null field before unbind. unbind
 * clears the target reference and every bound field, and throws on a second call.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class GeneralInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared.
   */
  private GeneralInformationActivity target;

  @UiThread
  public GeneralInformationActivity_ViewBinding(GeneralInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralInformationActivity_ViewBinding(GeneralInformationActivity target, View source) {
    this.target = target;

    // Each lookup carries its field name in the message, so a failure points at the exact field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", BaseTitleBar.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mSetHeadRl = Utils.findRequiredViewAsType(source, R.id.set_head_rl, "field 'mSetHeadRl'", RelativeLayout.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'mNameEt'", EditText.class);
    target.mNameLy = Utils.findRequiredViewAsType(source, R.id.name_ly, "field 'mNameLy'", LinearLayout.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mSexLy = Utils.findRequiredViewAsType(source, R.id.sex_ly, "field 'mSexLy'", LinearLayout.class);
    target.mWorkTime = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'mWorkTime'", TextView.class);
    target.mWorkBeginLy = Utils.findRequiredViewAsType(source, R.id.work_begin_ly, "field 'mWorkBeginLy'", LinearLayout.class);
    target.mBirthTv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'mBirthTv'", TextView.class);
    target.mBirthdayLy = Utils.findRequiredViewAsType(source, R.id.birthday_ly, "field 'mBirthdayLy'", LinearLayout.class);
    target.mSureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'mSureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInformationActivity target = this.target;
    // A second unbind on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity even while its
    // fields are being cleared.
    this.target = null;

    // Nulling the fields lets the view tree go once the activity is unbound.
    target.mToolBar = null;
    target.mHeadIv = null;
    target.mSetHeadRl = null;
    target.mNameEt = null;
    target.mNameLy = null;
    target.mSexTv = null;
    target.mSexLy = null;
    target.mWorkTime = null;
    target.mWorkBeginLy = null;
    target.mBirthTv = null;
    target.mBirthdayLy = null;
    target.mSureTv = null;
  }
}
