/*
 * Handles the settings actions: logout after a confirm dialog (code 1) and a two-step avatar
 * change. The avatar change uploads the temp image file (code 2) and then sends the returned URL
 * as the new avatar (code 3). The tempAvatar and avatarUrl fields carry state from one step to the
 * next. After the final step succeeds, the head image and the cached user in AppCacheInfo get the
 * new URL.
 */
package com.telvafen.user.doudoulai.ui.mine.presenter;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.model.UserEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.login.LoginActivity;
import com.telvafen.user.doudoulai.ui.mine.SettingActivity;
import com.telvafen.user.doudoulai.util.DialogHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class SettingPresenter extends BasePresenter<SettingActivity> implements ResponseCallback {

    /**
     * Path where the picked image is expected; createTempAvatar sets it and the upload and final
     * cleanup read it.
     */
    private File tempAvatar;
    /**
     * Set from the upload reply under code 2, and read when the code 3 reply succeeds.
     */
    private String avatarUrl;

    /**
     * Uses the external cache dir when the SD card is enabled and that dir is non-null, and the
     * internal cache dir otherwise. The name is always "temp.png", so repeated calls resolve to
     * the same path. The method only builds the File and creates nothing on disk.
     */
    public File createTempAvatar() {
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            File file = Utils.getApp().getExternalCacheDir();

            if (file != null) {
                tempAvatar = new File(file, "temp.png");
            } else {
                tempAvatar = new File(Utils.getApp().getCacheDir(), "temp.png");
            }
        } else {
            tempAvatar = new File(Utils.getApp().getCacheDir(), "temp.png");
        }

        return tempAvatar;
    }

    public void userLogout() {

        // The logout request goes out only after the user confirms the dialog.
        DialogHelper.getConfirmDialog(getV(), "是否退出登录?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getV().showLoadingDialog("退出中...");
                HttpApi.userLogout(SettingPresenter.this, 1, SettingPresenter.this);
            }
        }).show();
    }

    public void uploadAvatar() {
        if (tempAvatar == null) {
            //裁剪期间 Activity 被系统重建后 presenter 是新的：裁剪结果仍在 createTempAvatar 的同一文件
            createTempAvatar();
        }
        // A missing file toasts and returns before the loading dialog is shown.
        if (!tempAvatar.exists()) {
            ToastUtils.showShort("选取的图片不存在");
            return;
        }

        getV().showLoadingDialog("提交中...");

        // The single path becomes a one-element list, and the reply comes back under code 2.
        HttpApi.uploadImages(this, 2, Arrays.asList(tempAvatar.getAbsolutePath()), this);
    }

    /**
     * Second step of the chain. The dialog opened in uploadAvatar stays open until the code 3
     * reply arrives.
     */
    private void userModifyAvatar(String avatar) {
        LogUtils.i(avatar);
        HttpApi.userModifyAvatar(this, 3, avatar, this);
    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        if (requestCode == 1) {
            getV().dismissLoadingDialog();
            //退出登录
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());
            if (responseEntity.getStatus() == 0) {
                // Stored login info is cleared before the login screen starts and the open
                // activities are finished.
                AppCacheInfo.clearLoginInfo();
                ActivityUtils.startActivity(LoginActivity.class);
                ActivityUtils.finishAllActivities(true);
            }
        } else if (requestCode == 2) {
            //上传头像
            ResponseEntity responseEntity = (ResponseEntity) response;
            if (responseEntity.getStatus() == 0) {
                List<String> data = (List<String>) responseEntity.getData();
                // Only the first returned URL is used. The dialog stays open because the chain
                // continues in userModifyAvatar.
                avatarUrl = data.get(0);
                userModifyAvatar(avatarUrl);
            } else {
                // A non-zero upload status ends the chain here, so this branch must close the
                // dialog itself.
                ToastUtils.showShort("修改头像失败");
                getV().dismissLoadingDialog();
            }
        } else if (requestCode == 3) {
            //修改头像
            getV().dismissLoadingDialog();
            ResponseEntity responseEntity = (ResponseEntity) response;
            ToastUtils.showShort(responseEntity.getMsg());

            if (responseEntity.getStatus() == 0) {
                // The temp file is deleted only once the server accepts the new avatar. On any
                // other result the file stays, and uploadAvatar can send it again.
                FileUtils.delete(tempAvatar);
                AppCacheInfo.setHeadImg(avatarUrl);

                UserEntity userinfo = AppCacheInfo.getUser();
                // Without a cached user, only the head image value is updated.
                if (userinfo != null) {
                    userinfo.setAvatars(avatarUrl);
                    AppCacheInfo.setUser(userinfo);
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable throwable) {
        ToastUtils.showShort(throwable.message);
        // All three codes open a loading dialog, so each failure closes it.
        if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
            getV().dismissLoadingDialog();
        }
    }
}
