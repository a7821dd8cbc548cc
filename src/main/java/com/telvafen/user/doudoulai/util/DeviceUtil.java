/*
 * Tells whether Build.MANUFACTURER or Build.BRAND matches one of two fixed values, ignoring case;
 * either match is enough.
 */
package com.telvafen.user.doudoulai.util;

import android.os.Build;

/**
 * 机型判断
 */
public class DeviceUtil {

    /**
     * 是否华为 / 荣耀手机
     */
    public static boolean isHuaWeiRongyao() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.BRAND);
    }
}
