/*
 * Keeps the signed-in user's session values and the last known location as string entries in the
 * default SharedPreferences store through SPUtils, using static getter and setter pairs that each
 * own one key. The whole user object is also stored as Gson JSON under its own key, next to the
 * separate id, name, phone and similar entries, and nothing here keeps those copies in step.
 * clearLoginInfo removes the session entries but leaves the service phone and the three location
 * entries, so those survive a logout.
 */
package com.telvafen.user.doudoulai.app;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.telvafen.user.doudoulai.model.UserEntity;

/**
 * 登录与定位等本地缓存（SharedPreferences）
 */
public class AppCacheInfo {
    /**
     * Each constant names one preference entry; renaming a key leaves values already saved under
     * the old name unreachable on installed devices.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_UTYPE = "utype";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_HEAD_IMG = "head_img";
    private static final String KEY_BUSINESS = "business";
    private static final String KEY_PARTNER = "partner";
    private static final String KEY_SERVICE_PHONE = "service_phone";
    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_LOCATION_LATITUDE = "location_latitude";
    private static final String KEY_LOCATION_LONGITUDE = "location_longitude";

    /**
     * Every accessor goes through the default SPUtils instance, so all values here live in one
     * shared preference file.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /**
     * Reads without a default, which in SPUtils yields an empty string rather than null when the
     * token was never set or was cleared.
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        sp().put(KEY_TOKEN, token);
    }

    /**
     * Returns null when nothing was saved, because SPUtils returns an empty string for a missing
     * key; otherwise it parses the stored JSON with a fresh Gson instance. Passing null to setUser
     * stores the text null, which Gson also parses back to null.
     */
    public static UserEntity getUser() {
        String json = sp().getString(KEY_USER);
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, UserEntity.class);
    }

    /**
     * Serializes the whole entity, but the separate id, name, phone and similar keys are not
     * touched, so they keep their older values unless their own setters are called too.
     */
    public static void setUser(UserEntity user) {
        sp().put(KEY_USER, new Gson().toJson(user));
    }

    public static String getUserId() {
        return sp().getString(KEY_USER_ID);
    }

    public static void setUserId(String userId) {
        sp().put(KEY_USER_ID, userId);
    }

    public static String getUserName() {
        return sp().getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        sp().put(KEY_USER_NAME, userName);
    }

    public static String getUType() {
        return sp().getString(KEY_UTYPE);
    }

    public static void setUType(String uType) {
        sp().put(KEY_UTYPE, uType);
    }

    public static String getPhone() {
        return sp().getString(KEY_PHONE);
    }

    public static void setPhone(String phone) {
        sp().put(KEY_PHONE, phone);
    }

    public static String getHeadImg() {
        return sp().getString(KEY_HEAD_IMG);
    }

    public static void setHeadImg(String headImg) {
        sp().put(KEY_HEAD_IMG, headImg);
    }

    public static String getBusiness() {
        return sp().getString(KEY_BUSINESS);
    }

    public static void setBusiness(String business) {
        sp().put(KEY_BUSINESS, business);
    }

    public static String getPartner() {
        return sp().getString(KEY_PARTNER);
    }

    public static void setPartner(String partner) {
        sp().put(KEY_PARTNER, partner);
    }

    public static String getServicePhone() {
        return sp().getString(KEY_SERVICE_PHONE);
    }

    public static void setServicePhone(String servicePhone) {
        sp().put(KEY_SERVICE_PHONE, servicePhone);
    }

    public static String getLocationCity() {
        return sp().getString(KEY_LOCATION_CITY);
    }

    public static void setLocationCity(String city) {
        sp().put(KEY_LOCATION_CITY, city);
    }

    public static String getLocationLatitude() {
        return sp().getString(KEY_LOCATION_LATITUDE);
    }

    public static void setLocationLatitude(String latitude) {
        sp().put(KEY_LOCATION_LATITUDE, latitude);
    }

    public static String getLocationLongitude() {
        return sp().getString(KEY_LOCATION_LONGITUDE);
    }

    public static void setLocationLongitude(String longitude) {
        sp().put(KEY_LOCATION_LONGITUDE, longitude);
    }

    /**
     * 退出登录：清除登录相关信息
     */
    public static void clearLoginInfo() {
        // Removes nine entries one at a time; the service phone and the city, latitude and
        // longitude keys stay, so a later login still sees the cached location.
        SPUtils sp = sp();
        sp.remove(KEY_TOKEN);
        sp.remove(KEY_USER);
        sp.remove(KEY_USER_ID);
        sp.remove(KEY_USER_NAME);
        sp.remove(KEY_UTYPE);
        sp.remove(KEY_PHONE);
        sp.remove(KEY_HEAD_IMG);
        sp.remove(KEY_BUSINESS);
        sp.remove(KEY_PARTNER);
    }
}
