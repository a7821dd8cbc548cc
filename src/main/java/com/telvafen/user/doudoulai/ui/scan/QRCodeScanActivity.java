/*
 * Scans QR codes with the camera to redeem a coupon, and leaves the network call to
 * ScanUserCouponPresenter. The activity registers itself as the scanner's delegate and asks for
 * camera permission. It starts the preview and spotting in onStart and stops the camera in onStop.
 * A decoded string is split on '&', and the values of its second to fourth parts become code, sid
 * and t for businessUserCoupon. The back and flash buttons use debounced clicks, and isFlash
 * tracks the torch so that one button can toggle it.
 */
package com.telvafen.user.doudoulai.ui.scan;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.scan.presenter.ScanUserCouponPresenter;
import com.telvafen.user.doudoulai.util.DialogHelper;

public class QRCodeScanActivity extends BaseActivity<ScanUserCouponPresenter>  implements QRCodeView.Delegate, View.OnClickListener {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.zbarview)
    ZXingView zBarView;
    @BindView(R.id.back_bt)
    RelativeLayout layoutBack;
    @BindView(R.id.flash_bt)
    RelativeLayout layoutFlash;
    @BindView(R.id.open_img_bt)
    RelativeLayout layoutOpenImg;

    //是否开启闪光灯
    private boolean isFlash=false;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    protected boolean isSwipeBack() {
        return false;
    }

    @Override
    public void initViewData(Intent intent, Bundle savedInstanceState) {
        titleBar.setTitle("使用优惠券");
        // The delegate must be set before scanning starts, so that decode results and camera
        // errors reach onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        zBarView.setDelegate(this);
        checkCameraPermission();
    }

    @Override
    public ScanUserCouponPresenter newPresenter() {
        return new ScanUserCouponPresenter();
    }

    @Override
    public void setEventListener() {
        // Single debouncing drops repeated taps that come in quick succession, so a fast double
        // tap cannot toggle the flash twice or call finish twice.
        ClickUtils.applySingleDebouncing(layoutBack, this);
        ClickUtils.applySingleDebouncing(layoutFlash, this);
        ClickUtils.applySingleDebouncing(layoutOpenImg, this);
    }

    /**
     * Sizes the status-bar placeholder to the system status bar height on KitKat and later. The
     * cast needs the placeholder's parent to be a LinearLayout; otherwise a ClassCastException is
     * thrown.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            params.height = BarUtils.getStatusBarHeight();
            statusBar.requestLayout();
        }
    }

    @SuppressLint("WrongConstant")
    private void checkCameraPermission() {
        // When permission is granted, the preview, scan frame and spotting start at once. When it
        // is denied, a confirm dialog offers to open this app's system settings page, and its
        // cancel button does nothing more.
        PermissionUtils.permission(android.Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        zBarView.startCamera();
                        zBarView.showScanRect();
                        zBarView.startSpot();
                    }

                    @Override
                    public void onDenied() {
                        DialogHelper.getConfirmDialog(QRCodeScanActivity.this, "权限设置", "没有相机使用权限, 您需要去设置中开启使用相机的权限.", "去设置", "取消", false, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AppUtils.launchAppDetailsSettings(AppUtils.getAppPackageName());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                    }
                })
                .request();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so scanning resumes after onStop has closed the camera.
        zBarView.startCamera();
        zBarView.showScanRect();
        zBarView.startSpot();
    }

    @Override
    protected void onStop() {
        zBarView.stopCamera();
        isFlash = false; //关相机时闪光灯也关了
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.d("hsfh    "+ result);
        if(!StringUtils.isEmpty(result)){

            // Results without '&' are dropped silently, and so are results with fewer than four
            // parts. The first part is never read.
            if(!result.contains("&")){
                return;
            }

            String[] params = result.split("&");
            // code, sid and t are read from the 2nd to 4th parameters
            if(params.length < 4){
                return;
            }
            String codeParam = params[1];
            // Each value is the text after the first '='; for example, "code=A1" gives "A1". A
            // part without '=' makes indexOf return -1, so substring starts at 0 and the whole
            // part becomes the value.
            String code = codeParam.substring(codeParam.indexOf("=")+1,codeParam.length());

            String sidParam = params[2];
            String sid = sidParam.substring(sidParam.indexOf("=")+1,sidParam.length());

            String tParam = params[3];
            String t = tParam.substring(tParam.indexOf("=")+1,tParam.length());


            presenter.businessUserCoupon(code,sid,t);
        }

    }

    @Override
    @SuppressLint("WrongConstant")
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机失败");
    }

    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.flash_bt:
                /**
                 * 打开or关闭闪光灯
                 */
                if (!isFlash) {
                    zBarView.openFlashlight();
                    isFlash = true;
                } else {
                    zBarView.closeFlashlight();
                    isFlash = false;
                }
                break;
        }
    }

}
