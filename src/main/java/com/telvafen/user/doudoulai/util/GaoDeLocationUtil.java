/*
 * Runs one high-accuracy location fix with address lookup through the AMap location client, using
 * the app-wide Context. Privacy consent is marked as shown and agreed before the client is built.
 * The client stops and destroys itself on its first callback and passes only a non-null result on
 * to the caller's listener.
 */
package com.telvafen.user.doudoulai.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;

/**
 * 高德单次定位：结果交给 listener（errorCode 为 0 表示定位成功）
 */
public class GaoDeLocationUtil {

    public static void startLocation(final AMapLocationListener listener) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        final AMapLocationClient client;
        try {
            // If construction throws, the error is logged and the caller's listener is never
            // called.
            client = new AMapLocationClient(context);
        } catch (Exception e) {
            LogUtils.e("定位初始化失败", e);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Released on the first callback, so each startLocation call creates and disposes
                // of its own client.
                client.stopLocation();
                client.onDestroy();
                if (location != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
        client.startLocation();
    }
}
