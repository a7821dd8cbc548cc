/*
 * Connects HomeMyFragment's view fields to the inflated layout through ButterKnife and disconnects
 * them later. The constructor looks up each bound view in source by its id, checks it against the
 * field's declared type and assigns it onto the fragment. unbind nulls those same fields and drops
 * the fragment reference, so the fragment stops holding views after teardown. The object is
 * single-use: after one unbind, a second call throws IllegalStateException.
 */
package com.telvafen.user.doudoulai.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so the owner keeps this object after binding and calls unbind when the
 * views go away.
 */
public class HomeMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private HomeMyFragment target;

  /**
   * Must run on the main thread, with source being the root of the fragment's inflated layout.
   * Binding fails at the first view that is missing or of the wrong type, and the descriptive
   * string names the field in that error.
   */
  @UiThread
  public HomeMyFragment_ViewBinding(HomeMyFragment target, View source) {
    this.target = target;

    // The CircleImageView type check means the layout must declare iv_avatar as that widget, not a
    // plain ImageView.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.rzIv1 = Utils.findRequiredViewAsType(source, R.id.rz_iv1, "field 'rzIv1'", ImageView.class);
    target.btAvatar = Utils.findRequiredViewAsType(source, R.id.bt_avatar, "field 'btAvatar'", RelativeLayout.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.tvUserJobIntention = Utils.findRequiredViewAsType(source, R.id.tv_user_job_intention, "field 'tvUserJobIntention'", TextView.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvSwitchover = Utils.findRequiredViewAsType(source, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
    target.receiveNum = Utils.findRequiredViewAsType(source, R.id.receive_num, "field 'receiveNum'", TextView.class);
    target.receiveTxt = Utils.findRequiredViewAsType(source, R.id.receive_txt, "field 'receiveTxt'", TextView.class);
    target.receiveLy = Utils.findRequiredViewAsType(source, R.id.receive_ly, "field 'receiveLy'", LinearLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTxt = Utils.findRequiredViewAsType(source, R.id.order_txt, "field 'orderTxt'", TextView.class);
    target.orderLy = Utils.findRequiredViewAsType(source, R.id.order_ly, "field 'orderLy'", LinearLayout.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    target.collectTxt = Utils.findRequiredViewAsType(source, R.id.collect_txt, "field 'collectTxt'", TextView.class);
    target.collectLy = Utils.findRequiredViewAsType(source, R.id.collect_ly, "field 'collectLy'", LinearLayout.class);
    target.openNow = Utils.findRequiredViewAsType(source, R.id.open_now, "field 'openNow'", TextView.class);
    target.ktVip = Utils.findRequiredViewAsType(source, R.id.kt_vip, "field 'ktVip'", LinearLayout.class);
    target.myResumeRl = Utils.findRequiredViewAsType(source, R.id.my_resume_rl, "field 'myResumeRl'", RelativeLayout.class);
    target.smRzRl = Utils.findRequiredViewAsType(source, R.id.sm_rz_rl, "field 'smRzRl'", RelativeLayout.class);
    target.zizhiRzRl = Utils.findRequiredViewAsType(source, R.id.zizhi_rz_rl, "field 'zizhiRzRl'", RelativeLayout.class);
    target.shangjiaRl = Utils.findRequiredViewAsType(source, R.id.shangjia_rl, "field 'shangjiaRl'", RelativeLayout.class);
    target.hehuorenRl = Utils.findRequiredViewAsType(source, R.id.hehuoren_rl, "field 'hehuorenRl'", RelativeLayout.class);
    target.gongsRl = Utils.findRequiredViewAsType(source, R.id.gongs_rl, "field 'gongsRl'", RelativeLayout.class);
    target.wdzbRl = Utils.findRequiredViewAsType(source, R.id.wdzb_rl, "field 'wdzbRl'", RelativeLayout.class);
    target.quanyiRl = Utils.findRequiredViewAsType(source, R.id.quanyi_rl, "field 'quanyiRl'", RelativeLayout.class);
    target.qianbaoRl = Utils.findRequiredViewAsType(source, R.id.qianbao_rl, "field 'qianbaoRl'", RelativeLayout.class);
    target.kefuRl = Utils.findRequiredViewAsType(source, R.id.kefu_rl, "field 'kefuRl'", RelativeLayout.class);
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'settingRl'", RelativeLayout.class);
    // layoutMenuContent is bound as a RelativeLayout. The fragment changes its top margin through
    // the layout params of its parent.
    target.layoutMenuContent = Utils.findRequiredViewAsType(source, R.id.layout_menu_content, "field 'layoutMenuContent'", RelativeLayout.class);
    target.youhuiquanRl = Utils.findRequiredViewAsType(source, R.id.youhuiquan_rl, "field 'youhuiquanRl'", RelativeLayout.class);
    // The order here has no effect on behaviour, since each lookup is independent, but every
    // @BindView field in the fragment has exactly one line.
    target.fabushipRl = Utils.findRequiredViewAsType(source, R.id.fabuship_rl, "field 'fabushipRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyFragment target = this.target;
    // Guards against a double unbind, which would otherwise pass silently because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before clearing the fields, so the local copy is the only handle used
    // below.
    this.target = null;

    // Nulling each field releases the view hierarchy. After this, any fragment code that touches
    // these fields, such as a late setPersonalInfo callback, would find null.
    target.ivAvatar = null;
    target.rzIv1 = null;
    target.btAvatar = null;
    target.userNickname = null;
    target.tvUserJobIntention = null;
    target.linearLayout3 = null;
    target.tvSwitchover = null;
    target.receiveNum = null;
    target.receiveTxt = null;
    target.receiveLy = null;
    target.orderNum = null;
    target.orderTxt = null;
    target.orderLy = null;
    target.collectNum = null;
    target.collectTxt = null;
    target.collectLy = null;
    target.openNow = null;
    target.ktVip = null;
    target.myResumeRl = null;
    target.smRzRl = null;
    target.zizhiRzRl = null;
    target.shangjiaRl = null;
    target.hehuorenRl = null;
    target.gongsRl = null;
    target.wdzbRl = null;
    target.quanyiRl = null;
    target.qianbaoRl = null;
    target.kefuRl = null;
    target.settingRl = null;
    target.layoutMenuContent = null;
    target.youhuiquanRl = null;
    target.fabushipRl = null;
  }
}
