/*
 * Drives the certificate upload step that comes before the certification form. The user picks an
 * image through setImgFile and uploads it (request 1), and the returned URL is kept. The company
 * is loaded once (request 2) and cached, and goNext passes the company and the URL to the edit
 * screen. If goNext runs before the company is known, a flag makes the load reply open the edit
 * screen instead of showing the stored certificate.
 */
package com.telvafen.user.doudoulai.ui.enterprise.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.CompanyEntity;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyEditActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class EnterpriseIdentifyPresenter extends BasePresenter<EnterpriseIdentifyActivity> implements ResponseCallback {

    private File imgFile;
    private CompanyEntity companyInfo;

    /**
     * Never cleared once goNext sets it; after that, every load reply with a body opens the edit
     * screen.
     */
    private boolean isNext = false;
    /**
     * Holds either the URL just uploaded or, after a plain load, the certificate already on file.
     * goNext sends whichever is current, which may be null.
     */
    private String imgUrl;

    /**
     * A blank path sets imgFile to null, so the next uploadImage only shows a toast.
     */
    public void setImgFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            imgFile = new File(filePath);
        } else {
            imgFile = null;
        }
    }

    public void uploadImage() {
        if (imgFile == null || !imgFile.exists()) {
            ToastUtils.showShort("请选择上传的图片");
        } else {
            getV().showLoadingDialog("提交中...");
            HttpApi.uploadImages(this, 1, Arrays.asList(imgFile.getAbsolutePath()), this);
        }
    }

    public void getCompanyInfo() {
        // A load is issued only while no company is cached. After a load returns a body, later
        // calls do nothing; a null body allows another try.
        if (companyInfo == null) {
            getV().showLoadingDialog("请稍等...");
            HttpApi.getCompanyInfo(this, 2, this);
        }
    }

    public void goNext() {
        if (companyInfo != null) {
            // The cached company is changed in place, so the edit screen gets the URL both inside
            // the entity and as a separate argument.
            companyInfo.setCertificate_img(imgUrl);
            EnterpriseIdentifyEditActivity.startEnterpriseIdentifyEdit(getV(), companyInfo, imgUrl);
        } else {
            isNext = true;
            getCompanyInfo();
        }
    }

    @Override
    public void onSuccess(int requestId, Object response) {
        if (requestId == 1) {
            ResponseEntity<List<String>> responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List<String> imageList = responseEntity.getData();
                if (imageList != null && !imageList.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    // Only the first returned URL is kept. An empty or null list, or a non-zero
                    // status, falls through to the failure toast.
                    imgUrl = imageList.get(0);
                    getV().setUploadedImage(imgUrl, false);
                    return;
                }
            }
            getV().dismissLoadingDialog();
            ToastUtils.showShort("上传图片失败");
        } else if (requestId == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity<CompanyEntity> responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                companyInfo = responseEntity.getData();
                if (companyInfo != null) {
                    // Without a pending goNext, the stored certificate replaces imgUrl and is
                    // displayed, replacing any URL from an upload that finished earlier.
                    if (!isNext) {
                        imgUrl = companyInfo.getCertificate_img();
                        getV().setUploadedImage(imgUrl, false);
                    } else {
                        companyInfo.setCertificate_img(imgUrl);
                        EnterpriseIdentifyEditActivity.startEnterpriseIdentifyEdit(getV(), companyInfo, imgUrl);
                    }
                } else {
                    // A null body passes silently unless goNext is waiting on it.
                    if (isNext) {
                        ToastUtils.showShort("获取公司信息失败");
                    }
                }
            } else {
                ToastUtils.showShort("获取公司信息失败");
            }
        }
    }

    @Override
    public void onFail(int requestId, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        // Both request ids close the dialog that their start method opened.
        if (requestId == 1 || requestId == 2) {
            getV().dismissLoadingDialog();
        }
    }

}
