/*
 * Connects the invitation screen's thirteen view fields to views found by id, and sets them back
 * to null on unbind. The fields are the time, date, address, job and job-type texts, three
 * editable fields, three clear buttons, the send button and the job-choice layout. A bound field
 * is never left null, because each lookup throws when its view is missing or has the wrong type.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvafen.user.doudoulai.R;

public class EnterpriseInvitationInterviewActivity_ViewBinding implements Unbinder {
  private EnterpriseInvitationInterviewActivity target;

  @UiThread
  public EnterpriseInvitationInterviewActivity_ViewBinding(
      EnterpriseInvitationInterviewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInvitationInterviewActivity_ViewBinding(
      EnterpriseInvitationInterviewActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when a lookup fails.
    target.mTvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_time, "field 'mTvInterviewTime'", TextView.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditText.class);
    target.mTvInterviewAddress = Utils.findRequiredViewAsType(source, R.id.tv_interview_address, "field 'mTvInterviewAddress'", TextView.class);
    target.mEtInterviewDec = Utils.findRequiredViewAsType(source, R.id.et_interview_dec, "field 'mEtInterviewDec'", EditText.class);
    target.mTvSendInterview = Utils.findRequiredViewAsType(source, R.id.tv_send_interview, "field 'mTvSendInterview'", TextView.class);
    target.mTvClear01 = Utils.findRequiredViewAsType(source, R.id.tv_clear01, "field 'mTvClear01'", TextView.class);
    target.mTvClear02 = Utils.findRequiredViewAsType(source, R.id.tv_clear02, "field 'mTvClear02'", TextView.class);
    target.mTvClear03 = Utils.findRequiredViewAsType(source, R.id.tv_clear03, "field 'mTvClear03'", TextView.class);
    target.mTvInterviewData = Utils.findRequiredViewAsType(source, R.id.tv_interview_data, "field 'mTvInterviewData'", TextView.class);
    target.mTvInterviewJob = Utils.findRequiredViewAsType(source, R.id.tv_interview_job, "field 'mTvInterviewJob'", TextView.class);
    target.mInterviewLy = Utils.findRequiredViewAsType(source, R.id.interview_ly, "field 'mInterviewLy'", LinearLayout.class);
    target.mTvInterviewJobType = Utils.findRequiredViewAsType(source, R.id.tv_interview_job_type, "field 'mTvInterviewJobType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInvitationInterviewActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no references to the views after unbind.
    target.mTvInterviewTime = null;
    target.mEtContactName = null;
    target.mEtContactPhone = null;
    target.mTvInterviewAddress = null;
    target.mEtInterviewDec = null;
    target.mTvSendInterview = null;
    target.mTvClear01 = null;
    target.mTvClear02 = null;
    target.mTvClear03 = null;
    target.mTvInterviewData = null;
    target.mTvInterviewJob = null;
    target.mInterviewLy = null;
    target.mTvInterviewJobType = null;
  }
}
