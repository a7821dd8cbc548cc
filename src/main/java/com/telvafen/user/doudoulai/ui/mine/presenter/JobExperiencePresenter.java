/*
 * Checks a work-experience form, turns it into a field map and sends it through HttpApi as request
 * 1 while a loading dialog is shown. Checks run in order and the first empty required field shows
 * its toast and stops the method, so at most one message appears per attempt. On success the
 * server's message is shown as a toast. On failure the error message is shown. In both cases the
 * dialog is then dismissed.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.JobExperienceActivity;
import com.telvafen.user.doudoulai.util.Utils;

import java.util.HashMap;

public class JobExperiencePresenter extends BasePresenter<JobExperienceActivity> implements ResponseCallback {


    /**
     * jobId and pid are optional. companyname, jobs, startYear, achievements and trade are
     * required, and either endYear or todate must be present. startMonth and endMonth are passed
     * through without checks.
     */
    public void personalAjaxSaveWork(String jobId, String pid, String companyname, String jobs,
                                     String startYear, String startMonth, String endYear, String endMonth,
                                     String todate, String achievements, String trade, String remark, String auth) {
        if (StringUtils.isEmpty(companyname)) {
            ToastUtils.showShort("公司名称不能为空");
            return;
        }
        if (StringUtils.isEmpty(jobs)) {
            ToastUtils.showShort("职位不能为空");
            return;
        }
        if (StringUtils.isEmpty(startYear)) {
            ToastUtils.showShort("开始时间不能为空");
            return;
        }
        // The end-time check passes when either endYear or todate is non-empty, so a blank endYear
        // is accepted as long as todate is set.
        if (StringUtils.isEmpty(endYear) && StringUtils.isEmpty(todate)) {
            ToastUtils.showShort("结束时间不能为空");
            return;
        }
        if (StringUtils.isEmpty(achievements)) {
            ToastUtils.showShort("职位描述不能为空");
            return;
        }
        if (StringUtils.isEmpty(trade)) {
            ToastUtils.showShort("行业不能为空");
            return;
        }
        // When endYear holds the "至今" (to date) marker, it is replaced by the current year and
        // endMonth by the current month from Utils, and the flag becomes "1". For example, a job
        // marked "至今" in year Y and month M is sent as endyear "Y", endmonth "M", todate "1". Any
        // other endYear is sent as given with todate "0".
        String isNowWork = "0";
        if (endYear.equals("至今")) {
            endYear = Utils.getYear() + "";
            endMonth = Utils.getMonth() + "";
            isNowWork = "1";
        }

        HashMap<String, String> map = new HashMap<>();
        // id and pid are left out of the map entirely when empty, rather than being sent as blank
        // values.
        if (!StringUtils.isEmpty(jobId))
            map.put("id", jobId);
        if (!StringUtils.isEmpty(pid))
            map.put("pid", pid);
        map.put("companyname", companyname);
        map.put("jobs", jobs);
        map.put("startyear", startYear);
        map.put("startmonth", startMonth);
        map.put("endyear", endYear);
        map.put("endmonth", endMonth);
        // The todate key carries the computed isNowWork flag, not the todate argument itself.
        map.put("todate", isNowWork);
        map.put("achievements", achievements);
        map.put("trade", trade);
        // belong and allow are sent with the same fixed values on every call.
        map.put("belong", "技术部");
        map.put("allow", "0");
        // The dialog must be shown before the request. Both callbacks dismiss it for request code
        // 1.
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalAjaxSaveWork(this, 1, map, this);
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) data;
            ToastUtils.showShort(response.getMsg());
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable error) {
        // The error toast is shown for any request code. Only request 1 also dismisses the dialog.
        ToastUtils.showShort(error.message);
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
        }
    }
}
