/*
 * Read-only view of a coupon's claim details: shop logo, name and hours, coupon range and
 * description, a status string, a param string, and an int is_get flag that reads 0 when not
 * supplied.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 优惠券领取详情
 */
public class CouponReceiveDetailEntity {
    private String logo;
    private String business_name;
    private String business_time;
    private String coupon_range;
    private String coupon_des;
    private String status;
    private String param;
    private int is_get;

    public String getLogo() {
        return logo;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getCoupon_range() {
        return coupon_range;
    }

    public String getCoupon_des() {
        return coupon_des;
    }

    public String getStatus() {
        return status;
    }

    public String getParam() {
        return param;
    }

    public int getIs_get() {
        return is_get;
    }
}
