/*
 * Connects each @BindView field of MyResumeActivity to the view with the matching id, and clears
 * those fields again on unbind. Both constructors do all lookups at once; the one-argument form
 * searches from the activity's decor view. unbind may be called only once, and after it the
 * activity's view fields are null. The education_rl row has no field here, and the activity finds
 * it by id itself.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null so that a second call can be detected.
   */
  private MyResumeActivity target;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", BaseTitleBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.noEditTv = Utils.findRequiredViewAsType(source, R.id.no_edit_tv, "field 'noEditTv'", TextView.class);
    target.jobTimeTv = Utils.findRequiredViewAsType(source, R.id.job_time_tv, "field 'jobTimeTv'", TextView.class);
    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.myMsgLy = Utils.findRequiredViewAsType(source, R.id.my_msg_ly, "field 'myMsgLy'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    // headMsgRl is bound as a RelativeLayout while the other clickable rows are LinearLayouts, so
    // the layout's view for each id must match the class given here.
    target.headMsgRl = Utils.findRequiredViewAsType(source, R.id.head_msg_rl, "field 'headMsgRl'", RelativeLayout.class);
    target.zhiweiTv = Utils.findRequiredViewAsType(source, R.id.zhiwei_tv, "field 'zhiweiTv'", TextView.class);
    target.xinziTv = Utils.findRequiredViewAsType(source, R.id.xinzi_tv, "field 'xinziTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.gongzuoqingkTv = Utils.findRequiredViewAsType(source, R.id.gongzuoqingk_tv, "field 'gongzuoqingkTv'", TextView.class);
    target.intentionContentLy = Utils.findRequiredViewAsType(source, R.id.intention_content_ly, "field 'intentionContentLy'", LinearLayout.class);
    target.jobIntentionRl = Utils.findRequiredViewAsType(source, R.id.job_intention_rl, "field 'jobIntentionRl'", LinearLayout.class);
    target.strengthTv = Utils.findRequiredViewAsType(source, R.id.strength_tv, "field 'strengthTv'", TextView.class);
    target.myStrengthLy = Utils.findRequiredViewAsType(source, R.id.my_strength_ly, "field 'myStrengthLy'", LinearLayout.class);
    target.workHistoryRv = Utils.findRequiredViewAsType(source, R.id.work_history_rv, "field 'workHistoryRv'", RecyclerView.class);
    target.workHistoryRl = Utils.findRequiredViewAsType(source, R.id.work_history_rl, "field 'workHistoryRl'", LinearLayout.class);
    target.projectRv = Utils.findRequiredViewAsType(source, R.id.project_rv, "field 'projectRv'", RecyclerView.class);
    target.projectRl = Utils.findRequiredViewAsType(source, R.id.project_rl, "field 'projectRl'", LinearLayout.class);
    target.educationRv = Utils.findRequiredViewAsType(source, R.id.education_rv, "field 'educationRv'", RecyclerView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", TextView.class);
    target.contactLy = Utils.findRequiredViewAsType(source, R.id.contact_ly, "field 'contactLy'", LinearLayout.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.nameTv = null;
    target.noEditTv = null;
    target.jobTimeTv = null;
    target.xueliTv = null;
    target.ageTv = null;
    target.myMsgLy = null;
    target.headIv = null;
    target.headMsgRl = null;
    target.zhiweiTv = null;
    target.xinziTv = null;
    target.addressTv = null;
    target.gongzuoqingkTv = null;
    target.intentionContentLy = null;
    target.jobIntentionRl = null;
    target.strengthTv = null;
    target.myStrengthLy = null;
    target.workHistoryRv = null;
    target.workHistoryRl = null;
    target.projectRv = null;
    target.projectRl = null;
    target.educationRv = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.contactLy = null;
    target.sureTv = null;
  }
}
