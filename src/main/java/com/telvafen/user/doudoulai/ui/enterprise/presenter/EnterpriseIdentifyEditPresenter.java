/*
 * Validates and submits a company's certification data: registered name, credit code, legal person
 * and ID number, founding date, registered capital and certificate image. Starting data comes from
 * the launching intent. When the intent holds no company, a submit first loads the company
 * (request 1) to learn its id, then submits (request 2). A successful submit posts a Message
 * event. It then either finishes the screen or, for a user whose cached type is "2", switches the
 * user to type "1" and restarts at the enterprise home.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyEditActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EnterpriseIdentifyEditPresenter extends BasePresenter<EnterpriseIdentifyEditActivity> implements ResponseCallback {

    private HashMap<String, String> params;
    private CompanyEntity companyInfo;
    private String identifyImage;
    private String companyId;

    /**
     * The id is known only when the intent carries a company; otherwise submitCompanyInfo looks it
     * up before submitting.
     */
    public void getData(Intent intent) {
        companyInfo = intent.getParcelableExtra("company_info");
        identifyImage = intent.getStringExtra("identify_image");
        if (companyInfo != null) {
            getV().setCompanyInfo(companyInfo);
            companyId = companyInfo.getId();
        }
    }

    public void submitCompanyInfo(String companyName, String creditCode, String lawPerson,
                                  String lawNumber, String regTime, String registered) {

        if (StringUtils.isTrimEmpty(companyName)) {
            ToastUtils.showShort("请输入企业注册名");
            return;
        }
        if (StringUtils.isTrimEmpty(creditCode)) {
            ToastUtils.showShort("请输入统一社会信用代码");
            return;
        }
        if (StringUtils.isTrimEmpty(lawPerson)) {
            ToastUtils.showShort("请输入企业法人");
            return;
        }
        if (StringUtils.isTrimEmpty(lawNumber)) {
            ToastUtils.showShort("请输入法人身份证号码");
            return;
        }
        if (StringUtils.isTrimEmpty(regTime)) {
            ToastUtils.showShort("请选择企业成立时间");
            return;
        }
        // Registered capital must parse as an int. For example, "500" passes, while "500.5",
        // "5,000" or a value above Integer.MAX_VALUE abort with a toast. The raw string is sent,
        // not the parsed number.
        if (StringUtils.isTrimEmpty(registered)) {
            ToastUtils.showShort("请输入注册资本");
            return;
        } else {
            try {
                Integer.parseInt(registered);
            } catch (Exception e) {
                ToastUtils.showShort("输入的注册资本数据格式不正确");
                return;
            }
        }
        params = new HashMap<>();
        params.put("companyname", companyName);
        params.put("credi_code", creditCode);
        params.put("law_person", lawPerson);
        params.put("law_number", lawNumber);
        params.put("registered", registered);
        // The currency is always this fixed label, meaning ten thousand yuan, so the capital is
        // read in that unit.
        params.put("currency", "万人民币");
        params.put("reg_time", regTime);
        params.put("lat", AppCacheInfo.getLocationLatitude());
        params.put("lng", AppCacheInfo.getLocationLongitude());

        // The certificate image is sent only when the intent supplied a non-blank URL.
        if (!StringUtils.isTrimEmpty(identifyImage)) {
            params.put("certificate_img", identifyImage);
        }

        getV().showLoadingDialog("提交中...");

        // The loading dialog stays up across the lookup and the submit; whichever reply ends the
        // chain closes it.
        if (TextUtils.isEmpty(companyId)) {
            HttpApi.getCompanyInfo(this, 1, this);
        } else {
            submitData();
        }
    }

    /**
     * Called only after params is built, either from submitCompanyInfo or from the lookup reply.
     */
    private void submitData() {
        params.put("id", companyId);
        HttpApi.submitCompanyInfo(this, 2, params, this);
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        if (requestId == 1) {
            // A successful lookup also refreshes the form through setCompanyInfo before
            // submitting. A null body or a non-zero status ends the chain with a toast and no
            // submit.
            ResponseEntity<CompanyEntity> responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                CompanyEntity companyEntity = responseEntity.getData();
                if (companyEntity != null) {
                    companyInfo = companyEntity;
                    getV().setCompanyInfo(companyInfo);
                    companyId = companyInfo.getId();
                    submitData();
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("获取公司ID失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort(responseEntity.getMsg());
            }
        } else if (requestId == 2) {
            // The server message is shown whatever the status; only status 0 goes further.
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                // Posts a Message whose what field is 5 to the default EventBus, for subscribers
                // on other screens.
                Message msg = Message.obtain();
                msg.what = 5;
                EventBus.getDefault().post(msg);
                if (responseEntity.getStatus() == 0) {
                    // Switching from type "2" to "1" updates both the cached type and the stored
                    // user entity. It then starts the enterprise home and finishes all activities
                    // open at that point.
                    if (AppCacheInfo.getUType().equals("2")) {
                        AppCacheInfo.setUType("1");
                        UserEntity userEntity = AppCacheInfo.getUser();
                        userEntity.setUtype("1");
                        AppCacheInfo.setUser(userEntity);
                        ActivityUtils.startActivity(EnterpriseHomeActivity.class);
                        ActivityUtils.finishAllActivities(true);
                    } else {
                        getV().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onFail(int requestId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Failures of the lookup and of the submit both close the dialog that submitCompanyInfo
        // opened.
        ToastUtils.showShort(responseThrowable.message);
        if (requestId == 1 || requestId == 2) {
            getV().dismissLoadingDialog();
        }
    }
}
