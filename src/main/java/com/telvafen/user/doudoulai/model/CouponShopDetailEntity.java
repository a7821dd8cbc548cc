/*
 * Read-only shop detail: logo, name, hours, phone, distance, address, description, an is_favor
 * flag and a list of thumbnail strings.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 店铺详情
 */
public class CouponShopDetailEntity {
    private String logo;
    private String business_name;
    private String business_time;
    private String telephone;
    private String distance;
    private String address;
    private String desc;
    /**
     * Held as a String here, unlike the int is_favor of the goods detail, so checks on it compare
     * text.
     */
    private String is_favor;
    /**
     * Null when not filled, and returned as is by the getter.
     */
    private List<String> thumb;

    public String getLogo() {
        return logo;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_favor() {
        return is_favor;
    }

    public List<String> getThumb() {
        return thumb;
    }
}
