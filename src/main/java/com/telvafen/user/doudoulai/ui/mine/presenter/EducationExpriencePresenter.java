/*
 * Checks one education entry and saves it with a single request (tag 1). An end year of "至今" is
 * replaced by the current year and month from Utils, and the todate flag goes out as "1" instead
 * of "0". id and pid are added only when non-empty, so blank values are left out of the request
 * rather than sent as empty strings.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.EducationExperienceActivity;
import com.telvafen.user.doudoulai.util.Utils;

import java.util.HashMap;

public class EducationExpriencePresenter extends BasePresenter<EducationExperienceActivity> implements ResponseCallback {

    /**
     * The required fields are college, professional, startYear and education, plus either endYear
     * or todate. startMonth and endMonth are sent without any check. The first failing check shows
     * a toast and returns.
     */
    public void personalAjaxSaveEducation(String id, String pid, String college, String professional, String startYear, String startMonth, String endYear, String endMonth, String todate, String education){
        if (StringUtils.isEmpty(college)){
            ToastUtils.showShort("学校名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(professional)){
            ToastUtils.showShort("专业名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(startYear)){
            ToastUtils.showShort("开始时间不能为空");
            return;
        }

        if (StringUtils.isEmpty(endYear) && StringUtils.isEmpty(todate)){
            ToastUtils.showShort("结束时间不能为空");
            return;
        }

        if (StringUtils.isEmpty(education)){
            ToastUtils.showShort("学历分类不能为空");
            return;
        }

        // "至今" (up to now): send the current year and month with the todate flag set
        String todateType = "0";
        // Only that exact string matches. Any other endYear is sent unchanged together with the
        // endMonth given and todate "0".
        if (endYear.equals("至今")){
            endYear = Utils.getYear() + "";
            endMonth = Utils.getMonth() + "";
            todateType = "1";
        }


        // Apart from the optional id and pid, every key is always present, and school_ex is always
        // sent as an empty string.
        HashMap<String,String> options = new HashMap<>();
        if (!StringUtils.isEmpty(id)){
            options.put("id",id);
        }
        if (!StringUtils.isEmpty(pid)){
            options.put("pid",pid);
        }
        options.put("school",college);
        options.put("speciality",professional);
        options.put("startyear",startYear);
        options.put("startmonth",startMonth);
        options.put("endyear",endYear);
        options.put("endmonth",endMonth);
        options.put("todate",todateType);
        options.put("education",education);
        options.put("school_ex","");

        // The dialog is shown only after validation passes, and both callbacks dismiss it for tag
        // 1.
        getV().showLoadingDialog("请稍等...");
        HttpApi.personalAjaxSaveEducation(this,1, options,this);
    }

    @Override
    public void onSuccess(int method, Object data) {
        if (method == 1){
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) data;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0){

            }

        }
    }

    @Override
    public void onFail(int method, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // A failure shows the error toast and closes the dialog, so the form stays open for
        // another attempt.
        ToastUtils.showShort(responseThrowable.message);
        if (method == 1){
            getV().dismissLoadingDialog();
        }
    }
}
