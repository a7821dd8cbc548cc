/*
 * Validates an interview invitation form, converts its 24-hour time into a half-day flag plus a
 * 12-hour time, and posts it as request code 1. On success the server message is toasted, and the
 * screen closes only when the invitation is confirmed. On failure the error is toasted and the
 * screen stays open.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseInvitationInterviewActivity;

import java.util.HashMap;

public class EnterpriseInvitationInterviewPresenter extends BasePresenter<EnterpriseInvitationInterviewActivity> implements ResponseCallback {

    /**
     * 类目：公司流程
     * 说明：公司邀请面试
     *
     * @param jobs_id    职位id
     * @param resume_id  简历id
     * @param date       选择日期
     * @param time       选择时间
     * @param notes      备注
     * @param address    面试地点
     * @param contact    联系人
     * @param telephone  联系电话
     */
    public void jobInterviewAdd(String jobs_id, String resume_id, String date, String time, String notes, String address, String contact
            , String telephone) {
        LogUtils.d("skd jobs_id  " + jobs_id);
        // Only date, time and notes are required; address, contact and telephone are not checked.
        if (StringUtils.isEmpty(date)) {
            ToastUtils.showShort("日期不能为空");
            return;
        }
        if (StringUtils.isEmpty(time)) {
            ToastUtils.showShort("时间不能为空");
            return;
        }
        if (StringUtils.isEmpty(notes)) {
            ToastUtils.showShort("备注不能为空");
            return;
        }
        // Appending ":00" turns the picked hours and minutes into a full timestamp with seconds.
        // The span is the picked moment minus now, in minutes, so a negative value means the
        // interview would fall in the past.
        long timeDiff = TimeUtils.getTimeSpanByNow(date + " " + time + ":00", TimeConstants.MIN);
        if (timeDiff < 0) {
            ToastUtils.showShort("面试时间早于当前时间");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // time must be hours, a colon and then minutes. For "14:30" the hour is 14, so ap is "2"
        // and time becomes "2:30". For "09:15" ap is "1" and the time is sent unchanged. "12:05"
        // becomes "0:05" with ap "2".
        int hour = Integer.parseInt(time.substring(0, time.indexOf(":")));
        if (hour >= 12) {
            params.put("ap", 2 + "");
            params.put("time", (hour - 12) + time.substring(time.indexOf(":"), time.length()));
        } else {
            params.put("ap", 1 + "");
            params.put("time", time);
        }
        params.put("jobs_id", "" +jobs_id);
        params.put("resume_id", resume_id);
        params.put("date", date);
        params.put("notes", notes);
        params.put("address", address);
        params.put("contact", contact);
        params.put("telephone", telephone);

        HttpApi.jobInterviewAdd(this, 1, params, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity entity = (ResponseEntity) response;
            ToastUtils.showShort(entity.getMsg());
            // The activity finishes only when the status is zero and the message also contains
            // "成功".
            if (entity.getStatus() == 0 && entity.getMsg().contains("成功")) {
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
    }
}
