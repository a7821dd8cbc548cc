/*
 * Handles identity verification: loads the existing record (code 1), uploads ID card images, and
 * submits the name, ID number and image URLs (code 2). The caller picks the upload's request code.
 * onSuccess handles only 3, which passes the URL to setFrontImagUrl, and 4, which passes it to
 * setBackImgUrl. personalAuth takes the image URLs as plain strings and sends them without checks.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserIdentifyEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.mine.UserIdentifyActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class UserIdentifyPresenter extends BasePresenter<UserIdentifyActivity> implements ResponseCallback {

    /**
     * Replaced on every uploadImage call, so it refers only to the latest picked file.
     */
    private File imgFile;

    public void getPersonalAuth() {
        // No dialog is shown for this load, and the code 1 reply updates the view only on success.
        HttpApi.getPersonalAuth(this,1,this);
    }

    /**
     * Values go into the map exactly as given, with no checks on empty input. The reply closes the
     * dialog and finishes the screen on status 0.
     */
    public void personalAuth(String realname,String id_number,String id_front,String id_back) {

        HashMap<String,String> map = new HashMap<>();
        map.put("realname",realname);
        map.put("id_number",id_number);
        map.put("id_front",id_front);
        map.put("id_back",id_back);
        getV().showLoadingDialog("提交中...");
        HttpApi.personalAuth(this,2,map,this);
    }

    /**
     * The request code passed in decides which setter receives the URL: 3 for the front image and
     * 4 for the back.
     */
    public void uploadImage(int requestCode, String path) {
        imgFile = new File(path);
        // A missing file toasts and returns before any dialog is shown.
        if (imgFile ==null || !imgFile.exists()) {
            ToastUtils.showShort("请选择上传的图片");
            return;
        }
        getV().showLoadingDialog("提交中...");
        HttpApi.uploadImages(this, requestCode, Arrays.asList(imgFile.getAbsolutePath()), this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                UserIdentifyEntity data = (UserIdentifyEntity) responseEntity.getData();
                if (data != null) {
                    getV().setUserIdentifyData(data);
                }
            }
        } else if (requestCode == 2) {
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            // Status 0 closes the verification screen; otherwise the server message toasted above
            // is all the user sees.
            if (responseEntity.getStatus() == 0) {
                getV().finish();
            }
        } else if (requestCode == 3) {
            // Success needs status 0 and at least one URL, and only the first URL is used. Status
            // 0 with an empty list falls through to the shared failure lines below.
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List<String> data = (List<String>) responseEntity.getData();
                if (data != null && !data.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    String url = data.get(0);
                    getV().setFrontImagUrl(url);
                    return;
                }
            }

            // Reached when the status is non-zero or no URL came back. The dialog is closed and a
            // failure toast shown.
            getV().dismissLoadingDialog();
            ToastUtils.showShort("上传图片失败");
        } else if (requestCode == 4) {
            // Same flow as code 3, but the URL goes to setBackImgUrl.
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List<String> data = (List<String>) responseEntity.getData();
                if (data != null && !data.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    String url = data.get(0);
                    getV().setBackImgUrl(url);
                    return;
                }
            }

            // Reached when the status is non-zero or no URL came back for the back image.
            getV().dismissLoadingDialog();
            ToastUtils.showShort("上传图片失败");
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        // Every request code toasts the error and closes the dialog the same way.
        ToastUtils.showShort(throwable.message);
        getV().dismissLoadingDialog();
    }


}
