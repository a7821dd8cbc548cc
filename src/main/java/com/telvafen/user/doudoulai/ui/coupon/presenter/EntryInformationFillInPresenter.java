/*
 * Runs a merchant application form: it uploads single images (codes 1 and 2) and batches of images
 * (code 3), then checks and submits the application (code 4). The first submission usually has no
 * location fix yet. In that case it stores the parameters in applyParams and starts a location
 * request, and onLocationChanged then adds lat/lng and sends them. After the first location
 * callback, isLocation stays true, so later submissions send the stored coordinates at once. A
 * successful submission posts a Message with what 6 to EventBus and finishes the activity.
 */
package com.telvafen.user.doudoulai.ui.coupon.presenter;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.model.ResponseEntity;
import com.telvafen.user.doudoulai.mvp.BasePresenter;
import com.telvafen.user.doudoulai.network.HttpApi;
import com.telvafen.user.doudoulai.network.http.HttpExceptionHandler;
import com.telvafen.user.doudoulai.network.http.ResponseCallback;
import com.telvafen.user.doudoulai.ui.coupon.EntryInformationFillInActivity;
import com.telvafen.user.doudoulai.util.GaoDeLocationUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntryInformationFillInPresenter extends BasePresenter<EntryInformationFillInActivity> implements ResponseCallback, AMapLocationListener {

    /**
     * Cached coordinates are the defaults; a successful location fix replaces them.
     */
    private String longitude = AppCacheInfo.getLocationLongitude();
    private String latitude = AppCacheInfo.getLocationLatitude();
    private File imgFile;
    //定位
    private boolean isLocation = false;
    //等定位完成后提交的入驻申请
    private HashMap<String, String> applyParams;

    /**
     * @param type     1logo 2营业执照
     * @param filePath 图片路径
     */
    public void uploadImage(int type, String filePath) {
        // type is also the request code, so 1 is handled by the logo branch and 2 by the licence
        // branch of onSuccess.
        imgFile = new File(filePath);
        if (imgFile != null && imgFile.exists()) {
            getV().showLoadingDialog("提交中...");
            HttpApi.uploadImages(this, type, Arrays.asList(imgFile.getAbsolutePath()), this);
        } else {
            // With a missing file, only a toast is shown and no dialog or request is started.
            ToastUtils.showShort("请选择上传的图片");
        }
    }

    public void uploadImages(List<String> images) {
        getV().showLoadingDialog("提交中...");
        // Request code 3 sends the whole list at once; its success hands back every returned path.
        HttpApi.uploadImages(this, 3, images, this);
    }

    /**
     * 申请入驻
     */
    public void businessApply(String id, String isPays, String isCerts, String certificate_img, String logo,
                              String thumb, String businessName, String telephone, String businessTime,
                              String address, String desc) {
        // Fields are checked in this order, and the first empty one gets a toast and stops the
        // submission. id, isPays and isCerts are not checked.
        if (StringUtils.isEmpty(certificate_img)) {
            ToastUtils.showShort("营业执照不能为空");
            return;
        } else if (StringUtils.isEmpty(logo)) {
            ToastUtils.showShort("商家logo不能为空");
            return;
        } else if (StringUtils.isEmpty(thumb)) {
            ToastUtils.showShort("商家图片不能为空");
            return;
        } else if (StringUtils.isEmpty(businessName)) {
            ToastUtils.showShort("商家名称不能为空");
            return;
        } else if (StringUtils.isEmpty(telephone)) {
            ToastUtils.showShort("商家联系方式不能为空");
            return;
        } else if (StringUtils.isEmpty(businessTime)) {
            ToastUtils.showShort("营业时间不能为空");
            return;
        } else if (StringUtils.isEmpty(address)) {
            ToastUtils.showShort("地址不能为空");
            return;
        } else if (StringUtils.isEmpty(desc)) {
            ToastUtils.showShort("店铺描述不能为空");
            return;
        } else {
            // The map keys are the parameter names the application request carries.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("id", id);
            hashMap.put("is_pay", isPays);
            hashMap.put("is_cert", isCerts);
            hashMap.put("certificate_img", certificate_img);
            hashMap.put("logo", logo);
            hashMap.put("thumb", thumb);
            hashMap.put("business_name", businessName);
            hashMap.put("telephone", telephone);
            hashMap.put("business_time", businessTime);
            hashMap.put("address", address);
            hashMap.put("desc", desc);

            if (!isLocation) {
                applyParams = hashMap;
                getV().showLoadingDialog("提交中...");
                // The dialog stays open through locating; the code 4 response or failure closes
                // it.
                GaoDeLocationUtil.startLocation(this);
            } else {
                // The coordinates are added only here or in onLocationChanged, never during
                // validation.
                hashMap.put("lat", latitude);
                hashMap.put("lng", longitude);
                getV().showLoadingDialog("提交中...");
                HttpApi.businessApply(this, 4, hashMap, this);
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == 1) {
            ResponseEntity response = (ResponseEntity) result;
            if (response.getStatus() == 0) {
                // Only the first returned path is used; e.g. a list of ["p"] sets the logo path to
                // "p".
                List<String> list = (List<String>) response.getData();
                if (list != null && !list.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    String logo = list.get(0);
                    getV().setLogoPath(logo);
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传图片失败");
            }
        } else if (requestCode == 2) {
            ResponseEntity response = (ResponseEntity) result;
            if (response.getStatus() == 0) {
                // As with code 1, only the first path is used, here as the licence image.
                List<String> list = (List<String>) response.getData();
                if (list != null && !list.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    String picsPath = list.get(0);
                    getV().setCertificate_img(picsPath);
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传图片失败");
            }
        }
        //多图上传
        else if (requestCode == 3) {
            ResponseEntity response = (ResponseEntity) result;
            if (response.getStatus() == 0) {
                List<String> list = (List<String>) response.getData();
                if (list != null && !list.isEmpty()) {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传成功");
                    getV().setUploadPic(list);
                } else {
                    getV().dismissLoadingDialog();
                    ToastUtils.showShort("上传图片失败");
                }
            } else {
                getV().dismissLoadingDialog();
                ToastUtils.showShort("上传图片失败");
            }
        } else if (requestCode == 4) {
            // Closed before the status is checked, so the dialog goes away even on a rejected
            // application.
            getV().dismissLoadingDialog();
            ResponseEntity response = (ResponseEntity) result;
            ToastUtils.showShort(response.getMsg());
            if (response.getStatus() == 0) {
                Message message = Message.obtain();
                // Posts a Message with what 6 to the default EventBus for subscribers elsewhere,
                // before the activity is closed.
                message.what = 6;
                EventBus.getDefault().post(message);
                getV().finish();
            }
        }
    }

    @Override
    public void onFail(int requestCode, HttpExceptionHandler.ResponseThrowable responseThrowable) {
        // Every failure, upload or submission, closes the dialog and toasts the error.
        getV().dismissLoadingDialog();
        ToastUtils.showShort(responseThrowable.message);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Set before the error check, so a failed fix also counts as located, and the pending
        // application goes out with the cached coordinates.
        isLocation = true;
        // Error code 0 means the fix succeeded; only then are the fields and AppCacheInfo updated.
        if (aMapLocation.getErrorCode() == 0) {
            //获取经纬度
            longitude = String.valueOf(aMapLocation.getLongitude());
            latitude = String.valueOf(aMapLocation.getLatitude());
            AppCacheInfo.setLocationLongitude(longitude);
            AppCacheInfo.setLocationLatitude(latitude);
            //市
            AppCacheInfo.setLocationCity(aMapLocation.getCity());
        }
        // getV() is checked for null before sending. Clearing applyParams after the send stops a
        // later location callback from submitting again.
        if (applyParams != null && getV() != null) {
            applyParams.put("lat", latitude);
            applyParams.put("lng", longitude);
            HttpApi.businessApply(this, 4, applyParams, this);
            applyParams = null;
        }
    }
}
