/*
 * Edits a company's detail profile and uploads a logo image. The profile covers name,
 * introduction, welfare tags, website and logo. Requests share one callback and are told apart by
 * id: 1 loads the company, 2 submits and 3 uploads. The company id is cached from a load. If a
 * submit starts before the id is known, the built parameters are kept and the load reply goes on
 * with the submit.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailEditActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class EnterpriseDetailEditPresenter extends BasePresenter<EnterpriseDetailEditActivity> implements ResponseCallback {

    /**
     * Non-null only once a submit has passed validation; onSuccess uses this to tell a plain load
     * from a load started by a submit.
     */
    private HashMap<String, String> params;
    /**
     * Set by any successful load; once it is set, later submits skip the lookup.
     */
    private String companyId;

    private File imgFile;

    /**
     * 获取公司信息
     */
    public void getCompanyDetail() {
        HttpApi.getCompanyInfo(this, 1, this);
    }

    /**
     * 提交公司信息
     */
    public void submitCompanyInfo(String companyName, String contents, String tag, String website, String logo) {

        if (StringUtils.isTrimEmpty(companyName)) {
            ToastUtils.showShort("请输入企业注册名");
            return;
        }
        if (StringUtils.isTrimEmpty(contents)) {
            ToastUtils.showShort("请输入企业介绍");
            return;
        }
        // Welfare tags are required, while the website may be empty. The logo key is left out of
        // the map entirely when the logo is empty.
        if (StringUtils.isTrimEmpty(tag)) {
            ToastUtils.showShort("请选择企业福利信息");
            return;
        }
        params = new HashMap<>();
        params.put("companyname", companyName);
        params.put("contents", contents);
        params.put("website", website);
        params.put("tag", tag);
        params.put("lat", AppCacheInfo.getLocationLatitude());
        params.put("lng", AppCacheInfo.getLocationLongitude());
        if (!StringUtils.isEmpty(logo)) {
            params.put("logo", logo);
        }
        getV().showLoadingDialog("提交中...");
        // With no known id, the load runs first and submitData runs from its reply. The loading
        // dialog stays up across both requests.
        if (TextUtils.isEmpty(companyId)) {
            HttpApi.getCompanyInfo(this, 1, this);
        } else {
            submitData();
        }
    }

    /**
     * Needs params already built by submitCompanyInfo, because it adds the id to that map.
     */
    private void submitData() {
        params.put("id", companyId);
        HttpApi.submitCompanyInfo(this, 2, params, this);
    }

    /**
     * A blank path, or a file that does not exist, ends with a toast and no request. Otherwise the
     * file's absolute path is sent as a one-element list under request id 3.
     */
    public void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            imgFile = new File(path);
        } else {
            imgFile = null;
        }

        if (imgFile == null || !imgFile.exists()) {
            ToastUtils.showShort("请选择上传的图片");
        } else {
            getV().showLoadingDialog("提交中...");
            HttpApi.uploadImages(this, 3, Arrays.asList(imgFile.getAbsolutePath()), this);
        }
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        // On a load reply with status 0 and a body, the id is stored. If params is set, the submit
        // continues and the return skips the dismiss, so the dialog stays up until reply 2.
        // Because params is never cleared, any later load reply after a submit also resubmits
        // instead of refreshing the view.
        if (requestId == 1) {
            ResponseEntity<CompanyEntity> responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                CompanyEntity companyEntity = responseEntity.getData();
                if (companyEntity != null) {
                    companyId = companyEntity.getId();
                    if (params != null) {
                        // 提交时公司 id 未知：取到后继续提交
                        submitData();
                        return;
                    }
                    getV().setCompanyInfo(companyEntity);
                }
            } else {
                // A non-zero status shows the empty state. A status-0 reply with a null body only
                // closes the dialog.
                getV().showEmpty();
            }
            getV().dismissLoadingDialog();
        } else if (requestId == 2) {
            // The submit reply only closes the dialog and shows the server message; the screen
            // stays open whatever the status.
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
        } else if (requestId == 3) {
            // Only the first returned URL is used. An empty list, a null list or a non-zero status
            // all fall through to the failure toast.
            ResponseEntity<List<String>> imageEntity = (ResponseEntity<List<String>>) response;
            if (imageEntity.getStatus() == 0) {
                List<String> imageList = imageEntity.getData();
                if (imageList != null && !imageList.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    String url = imageList.get(0);
                    getV().setUploadedImage(url);
                    return;
                }
            }
            getV().dismissLoadingDialog();
            ToastUtils.showShort("上传图片失败");
        }
    }

    @Override
    public void onFail(int requestId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure, whatever the request id, shows the message and closes the dialog.
        ToastUtils.showShort(responseThrowable.message);
        getV().dismissLoadingDialog();
    }

}
