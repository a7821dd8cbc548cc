/*
 * Collects interview details and sends them with the resume id through the presenter. The details
 * are date, time slot, address, contact name and phone, a note and, when needed, a job. All
 * clickable views share one debounced onClick that dispatches on the view id. Dialog pickers write
 * their choice straight into text views. The job and address rows start other activities, whose
 * results come back in onActivityResult under request codes 3 and 2. The job id starts from the
 * intent and is replaced by the picker's result. Sending reads every field's text at the moment of
 * the tap.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.enterprise.presenter.EnterpriseInvitationInterviewPresenter;
import com.telvafen.user.doudoulai.widget.dialog.CalendarPickerDialog;
import com.telvafen.user.doudoulai.widget.dialog.IndividualSelectDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Arrays;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class EnterpriseInvitationInterviewActivity extends BaseActivity<EnterpriseInvitationInterviewPresenter> implements View.OnClickListener {


    @BindView(R.id.tv_interview_time)
    TextView mTvInterviewTime;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_phone)
    EditText mEtContactPhone;
    @BindView(R.id.tv_interview_address)
    TextView mTvInterviewAddress;
    @BindView(R.id.et_interview_dec)
    EditText mEtInterviewDec;
    @BindView(R.id.tv_send_interview)
    TextView mTvSendInterview;
    @BindView(R.id.tv_clear01)
    TextView mTvClear01;
    @BindView(R.id.tv_clear02)
    TextView mTvClear02;
    @BindView(R.id.tv_clear03)
    TextView mTvClear03;
    @BindView(R.id.tv_interview_data)
    TextView mTvInterviewData;
    @BindView(R.id.tv_interview_job)
    TextView mTvInterviewJob;
    @BindView(R.id.interview_ly)
    LinearLayout mInterviewLy;
    @BindView(R.id.tv_interview_job_type)
    TextView mTvInterviewJobType;

    /**
     * getStringExtra returns null for an absent extra, so these "" defaults become null when the
     * intent does not carry them.
     */
    private String mJobId = "";
    private String mResumeId = "";


    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("邀约面试");
        mJobId = intent.getStringExtra("job_id");
        mResumeId = intent.getStringExtra("resume_id");
        // The job-choice area is shown only when the caller gave no job id.
        if (StringUtils.isEmpty(mJobId)) {
            // 未指定职位时显示职位选择区域
            mInterviewLy.setVisibility(View.VISIBLE);
        }
        LogUtils.d("skd kkk " + mJobId);
    }

    @Override
    public void setEventListener() {
        // Registers this activity as the click listener for all nine views. ClickUtils applies
        // shared debouncing, so rapid repeated taps across them are dropped.
        ClickUtils.applyGlobalDebouncing(new View[]{mTvInterviewAddress, mTvSendInterview, mTvClear01, mTvClear02, mTvClear03, mTvInterviewTime, mTvInterviewData, mTvInterviewJob, mTvInterviewJobType}, EnterpriseInvitationInterviewActivity.this);
    }

    @Override
    public EnterpriseInvitationInterviewPresenter newPresenter() {
        return new EnterpriseInvitationInterviewPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_enterprise_invitation_interview;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_interview_time:
                showSelectInterviewTime();
                break;
            case R.id.tv_interview_job:
                // A job type must be chosen first. Its label is sent as nature_cn, and the picker
                // turns it into its nature code.
                if (StringUtils.isEmpty(mTvInterviewJobType.getText())) {
                    ToastUtils.showShort("请选择职位类型");
                    return;
                }
                Intent intent = new Intent(this, EnterpriseInterviewSelectPositionActivity.class);
                intent.putExtra("nature_cn", mTvInterviewJobType.getText());
                // The current job id goes along as "id", so the picker can preselect it.
                intent.putExtra("id", mJobId);
                ActivityUtils.startActivityForResult(EnterpriseInvitationInterviewActivity.this,intent, 3);
                break;
            case R.id.tv_interview_data:
                showSelectJobDate(mTvInterviewData.getText().toString());
                break;
            case R.id.tv_interview_address:
                Intent addressIntent = new Intent(this, JobAddressSettingActivity.class);

                // The current address text is passed to the address screen, and its result returns
                // under request code 2.
                addressIntent.putExtra("address", mTvInterviewAddress.getText().toString());
                ActivityUtils.startActivityForResult(EnterpriseInvitationInterviewActivity.this,addressIntent, 2);
                break;
            case R.id.tv_send_interview:
                // The contact name and phone are trimmed. The date, time, note and address are
                // sent exactly as shown.
                presenter.jobInterviewAdd(mJobId, mResumeId, mTvInterviewData.getText().toString(), mTvInterviewTime.getText().toString(), mEtInterviewDec.getText().toString(), mTvInterviewAddress.getText().toString(), mEtContactName.getText().toString().trim(), mEtContactPhone.getText().toString().trim());
                break;
            case R.id.tv_clear01:
                // Each clear button empties its field only when the field has text, so an empty
                // field gets no setText call.
                if (mEtContactName.getText().length() > 0) {
                    mEtContactName.setText("");
                }
                break;
            case R.id.tv_clear02:
                if (mEtContactPhone.getText().length() > 0) {
                    mEtContactPhone.setText("");
                }
                break;
            case R.id.tv_clear03:
                if (mEtInterviewDec.getText().length() > 0) {
                    mEtInterviewDec.setText("");
                }
                break;
            case R.id.tv_interview_job_type:
                showSelectJobType();
                break;
            default:
                break;
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored, leaving the address and job unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        // area_cn and address are joined with no separator into one display
                        // string.
                        mTvInterviewAddress.setText(data.getStringExtra("area_cn") + data.getStringExtra("address"));
                    }
                    break;
                case 3:
                    if (data != null) {
                        mTvInterviewJob.setText(data.getStringExtra("job_name"));
                        // Replaces the job id used by the next send. If the result has no job_id,
                        // the id becomes null.
                        mJobId = data.getStringExtra("job_id");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 显示邀约日期选择对话框，早于今天的日期按今天处理
     */
    private void showSelectJobDate(String sel) {
        // The shown date is parsed back to preselect it in the calendar; blank or malformed text
        // gives null.
        CalendarDay sel_date = getCalendarDayByString(sel);
        final CalendarPickerDialog dialog = new CalendarPickerDialog(this, sel_date);
        dialog.setOnSelectDateListener(new CalendarPickerDialog.OnSelectDateListener() {
            @Override
            public void onSelectedDate(CalendarDay calendarDay) {
                CalendarDay now_date = CalendarDay.today();
                // A day before today is replaced by today, so picking yesterday shows today's
                // date. The yyyy-MM-dd format matches the pattern in getCalendarDayByString, so
                // reopening the dialog preselects the shown date.
                if (now_date != null && calendarDay.isBefore(now_date)) {
                    mTvInterviewData.setText(now_date.getDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                } else {
                    mTvInterviewData.setText(calendarDay.getDate().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                }

            }
        });
        dialog.setTitleText("邀约日期");
        dialog.show();
    }

    /**
     * Returns null for blank input, and for any text that does not parse as yyyy-MM-dd, because
     * the exception is swallowed.
     */
    private CalendarDay getCalendarDayByString(String dateString) {
        if (!StringUtils.isTrimEmpty(dateString)) {
            try {
                return CalendarDay.from(LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
            } catch (Exception e) {
                // 格式不符时返回 null
            }
        }
        return null;
    }


    private void showSelectInterviewTime() {
        // The time-slot options come from the interview_time string array, with five rows visible
        // at once.
        List<String> interviewTimes = Arrays.asList(StringUtils.getStringArray(R.array.interview_time));
        final IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
        selectDialog.setTitleTv("邀约时间");
        selectDialog.setVisibleNum(5);
        selectDialog.setData(interviewTimes);
        selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String selDataStr) {
                // The chosen string is shown as it is, and the dialog closes.
                mTvInterviewTime.setText(selDataStr);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();

    }

    private void showSelectJobType() {
        // The job-type labels come from the job_type array, with four rows visible. The chosen
        // label is later sent to the position picker as nature_cn.
        List<String> jobTypes = Arrays.asList(StringUtils.getStringArray(R.array.job_type));
        final IndividualSelectDialog selectDialog = new IndividualSelectDialog(this);
        selectDialog.setTitleTv("职位类型");
        selectDialog.setVisibleNum(4);
        selectDialog.setData(jobTypes);
        selectDialog.setDateSelectListner(new IndividualSelectDialog.SelectListner() {
            @Override
            public void getSelectData(String selDataStr) {
                mTvInterviewJobType.setText(selDataStr);
                selectDialog.dismiss();
            }
        });
        selectDialog.show();
    }
}
