/*
 * Read-only saved coupon with its cid, range, description and a status string; each field is null
 * until filled.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 我的优惠券
 */
public class MyFavorCouponEntity {
    private String cid;
    private String coupon_range;
    private String coupon_des;
    private String status;

    public String getCid() {
        return cid;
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
}
