/*
 * Validates a project-experience form, converts the "至今" end choice into the current year and
 * month with a todate flag, and posts the fields as a string map through HttpApi under request
 * code 1. The reply closes the loading dialog and toasts either the server message or the error
 * text.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.ProjectExperienceActivity;
import com.telvafen.user.doudoulai.util.Utils;

import java.util.HashMap;

public class ProjectExpriencePresenter extends BasePresenter<ProjectExperienceActivity> implements ResponseCallback {

    /**
     * Required fields are projectname, role, startyear and description, plus either endyear or
     * todate. The id and pid values are sent only when they are non-empty, so an empty id leaves
     * the "id" key out of the map entirely.
     */
    public void personalAjaxSaveProject(String id,String pid,String projectname,String role,
                                        String startyear,String startmonth,String endyear,
                                        String endmonth,String todate,String description) {

        if (StringUtils.isEmpty(projectname)) {
            ToastUtils.showShort("项目名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(role)) {
            ToastUtils.showShort("角色不能为空");
            return;
        }

        if (StringUtils.isEmpty(startyear)) {
            ToastUtils.showShort("开始时间不能为空");
            return;
        }

        // This check passes when either of the two values is present, and fails only when both are
        // empty.
        if (StringUtils.isEmpty(endyear) && StringUtils.isEmpty(todate)) {
            ToastUtils.showShort("结束时间不能为空");
            return;
        }

        if (StringUtils.isEmpty(description)) {
            ToastUtils.showShort("项目描述不能为空");
            return;
        }

        // The todate argument is always overwritten here. The "至今" label sets todate to "1" and
        // replaces endyear and endmonth with Utils.getYear() and Utils.getMonth(), turned into
        // strings by concatenation with "". Any other endyear sets todate to "0".
        if (endyear.equals("至今")) {
            todate = "1";
            endyear = Utils.getYear()+"";
            endmonth = Utils.getMonth()+"";
        } else {
            todate = "0";
        }

        // Every value is sent as a string. The achievement and projecturl keys are always present
        // with empty values.
        HashMap<String,String> data= new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            data.put("id", id);
        }
        if (!StringUtils.isEmpty(pid)) {
            data.put("pid", pid);
        }
        data.put("projectname",projectname);
        data.put("role",role);
        data.put("startyear",startyear);
        data.put("startmonth",startmonth);
        data.put("endyear",endyear);
        data.put("endmonth",endmonth);
        data.put("todate",todate);
        data.put("description",description);
        data.put("achievement","");
        data.put("projecturl","");
        // The dialog is closed by the code 1 branch of onSuccess or onFail.
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalAjaxSaveProject(this,1,data,this);
    }


    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // The error text is toasted for any request code.
        ToastUtils.showShort(throwable.message);
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
        }
    }
}
