/*
 * Drives the profile tab for both account sides. It fetches each side's profile summary and option
 * lists, and switches the account between the two home screens. Each HttpApi call carries a
 * request key from 1 to 6, and onSuccess and onFail branch on that key. Keys 1 and 6 both end in
 * handleSwitchUType, taking the audit value from the switch response or from the company record.
 * Keys 3 and 5 both write trade_data, education and experience into SPUtils, so whichever response
 * arrives later overwrites those entries.
 */
package com.telvafen.user.doudoulai.ui.main.presenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.EnterprisePersonalInfoEntity;
import com.telvafen.user.doudoulai.model.PersonalInfoEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMyFragment;
import com.google.gson.JsonObject;

public class HomeMyPresenter extends BasePresenter<HomeMyFragment> implements ResponseCallback {

    /**
     * Shows the loading dialog before the request. The dialog is dismissed only in the key 1 and
     * key 6 branches of onSuccess and onFail, so this request must keep key 1.
     */
    public void switchUType() {
        ((BaseActivity) getV().getActivity()).showLoadingDialog("切换中...");
        HttpApi.switchUType(this,1,this);
    }

    /**
     * Reaches the same switching logic as switchUType through key 6. Here the audit value comes
     * from the returned company record, not from an audit_status field.
     */
    public void getCompanyInfo() {
        ((BaseActivity) getV().getActivity()).showLoadingDialog("切换中...");
        HttpApi.getCompanyInfo(this, 6, this);
    }

    /**
     * Key 2 shows no dialog. On status 0 its result goes to the fragment as personal info.
     */
    public void personalIndex() {
        HttpApi.personalIndex(this, 2, this);
    }

    public void personalPerCategory() {
        HttpApi.personalPerCategory(this, 3, this);
    }

    /**
     * Key 4 passes the enterprise profile to the fragment only when the status is 0 and the data
     * is not null.
     */
    public void companyIndex() {
        HttpApi.companyIndex(this, 4, this);
    }

    public void companyCategory() {
        HttpApi.companyCategory(this, 5, this);
    }

    /**
     * Picks the target side from the audit value and the cached uType, where uType "1" is the
     * enterprise side and "2" is the job-seeker side. With audit "1" it toggles: "1" becomes "2"
     * and opens HomeActivity, and anything else becomes "1" and opens EnterpriseHomeActivity. With
     * any other audit value, a "2" account only opens enterprise identification, and any other
     * uType is forced to "2". Example: audit "0" with uType "1" sets "2" and opens HomeActivity.
     */
    private void handleSwitchUType(String audit) {
        String uType = AppCacheInfo.getUType();
        LogUtils.i(uType);
        if ("1".equals(audit)) {
            // 当前是企业，切换成求职
            if ("1".equals(uType)) {
                // Updates both the standalone uType and the cached user's utype, so the two copies
                // agree.
                AppCacheInfo.setUType("2");
                UserEntity user = AppCacheInfo.getUser();
                user.setUtype("2");
                AppCacheInfo.setUser(user);
                // 跳转求职端首页
                ActivityUtils.startActivity(HomeActivity.class);
                // Starts the new home screen, then finishes the activities tracked at that moment,
                // so the old side's screens are closed.
                ActivityUtils.finishAllActivities(true);
            } else {
                // 切换成企业
                AppCacheInfo.setUType("1");
                UserEntity user = AppCacheInfo.getUser();
                user.setUtype("1");
                AppCacheInfo.setUser(user);
                // 跳转企业端首页
                ActivityUtils.startActivity(EnterpriseHomeActivity.class);
                ActivityUtils.finishAllActivities(true);
            }
        } else {
            if("2".equals(uType)) {
                // 跳转企业认证
                ActivityUtils.startActivity(EnterpriseIdentifyActivity.class);
            } else {
                AppCacheInfo.setUType("2");
                UserEntity user = AppCacheInfo.getUser();
                user.setUtype("2");
                AppCacheInfo.setUser(user);
                // 跳转求职端首页
                ActivityUtils.startActivity(HomeActivity.class);
                ActivityUtils.finishAllActivities(true);
            }
        }
    }

    /**
     * Branches on the request key chosen by the caller. Each branch casts the result to the type
     * its HttpApi call produces, and a non-zero status is ignored apart from key 1's toast.
     */
    @Override
    public void onSuccess(int requestKey, Object result) {
        if (requestKey == 1){
            ((BaseActivity) getV().getActivity()).dismissLoadingDialog();

            ResponseEntity responseEntity = (ResponseEntity<JsonObject>) result;

            // Shows the server message before the status is checked, so failures and successes
            // both show it.
            ToastUtils.showShort(responseEntity.getMsg());
            if(responseEntity.getStatus() == 0){
                JsonObject data = (JsonObject) responseEntity.getData();
                String audit = data.get("audit_status").getAsString();

                handleSwitchUType(audit);
            }
        }else if (requestKey == 2) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                PersonalInfoEntity personalInfo = (PersonalInfoEntity) responseEntity.getData();
                getV().setPersonalInfo(personalInfo);
            }
        } else if (requestKey == 3) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                JsonObject data = (JsonObject) responseEntity.getData();
                if (data != null) {
                    // Each entry stores the JSON text of one sub-object of data through the
                    // default SPUtils instance, so the values persist across app restarts.
                    SPUtils.getInstance().put("trade_data", GsonUtils.toJson(data.get("trade").getAsJsonObject()));        // 行业
                    SPUtils.getInstance().put("current_data", GsonUtils.toJson(data.get("current").getAsJsonObject()));        // 目前状况
                    SPUtils.getInstance().put("language_data", GsonUtils.toJson(data.get("language").getAsJsonObject()));        // 语言
                    SPUtils.getInstance().put("language_level_data", GsonUtils.toJson(data.get("language_level").getAsJsonObject()));      // 语言等级
                    SPUtils.getInstance().put("resumetag", GsonUtils.toJson(data.get("resumetag").getAsJsonObject()));   // 简历标签

                    SPUtils.getInstance().put("wage", GsonUtils.toJson(data.get("wage").getAsJsonObject()));        // 薪资
                    SPUtils.getInstance().put("experience", GsonUtils.toJson(data.get("experience").getAsJsonObject()));        // 经验
                    SPUtils.getInstance().put("education", GsonUtils.toJson(data.get("education").getAsJsonObject()));        // 学历
                    SPUtils.getInstance().put("jobs_nature", GsonUtils.toJson(data.get("jobs_nature").getAsJsonObject()));        // 岗位性质
                }
            }
        } else if (requestKey == 4) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                EnterprisePersonalInfoEntity data = (EnterprisePersonalInfoEntity) responseEntity.getData();
                if (data != null) {
                    getV().setEnterprisePersonalInfo(data);
                }
            }
        } else if (requestKey == 5) {
            ResponseEntity responseEntity = (ResponseEntity) result;
            if (responseEntity.getStatus() == 0) {
                JsonObject data = (JsonObject) responseEntity.getData();
                if (data != null) {
                    SPUtils.getInstance().put("trade_data", GsonUtils.toJson(data.get("trade").getAsJsonObject()));            // 行业
                    SPUtils.getInstance().put("nature_data", GsonUtils.toJson(data.get("nature").getAsJsonObject()));          // 企业性质
                    SPUtils.getInstance().put("scale_data", GsonUtils.toJson(data.get("scale").getAsJsonObject()));            // 企业规模
                    SPUtils.getInstance().put("jobtag_data", GsonUtils.toJson(data.get("jobtag").getAsJsonObject()));          // 岗位标签

                    SPUtils.getInstance().put("education", GsonUtils.toJson(data.get("education").getAsJsonObject()));          // 学历
                    SPUtils.getInstance().put("experience", GsonUtils.toJson(data.get("experience").getAsJsonObject()));          // 经验
                }
            }
        } else if (requestKey == 6) {
            ((BaseActivity) getV().getActivity()).dismissLoadingDialog();

            ResponseEntity responseEntity = (ResponseEntity<JsonObject>) result;
            if(responseEntity.getStatus() == 0){
                CompanyEntity companyEntity = (CompanyEntity) responseEntity.getData();
                // A null company record leaves the user on the current screen, with the dialog
                // already dismissed.
                if (companyEntity != null){
                    handleSwitchUType(companyEntity.getAudit());
                }
            }
        }
    }

    /**
     * Every failure shows the error message. The dialog is dismissed only for keys 1 and 6,
     * because only those requests opened it.
     */
    @Override
    public void onFail(int requestKey, HttpExceptionHandler.ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.message);
        if (requestKey == 1 || requestKey == 6){
            ((BaseActivity) getV().getActivity()).dismissLoadingDialog();
        }
    }
}
