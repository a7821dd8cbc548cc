/*
 * Holds one coupon's id, range text, description and is_get flag, with plain accessors and no
 * logic.
 */
package com.telvafen.user.doudoulai.model;

public class CouponEntity {

    /**
     * cid : 1
     * coupon_range : 现金券购买投简历专用
     * coupon_des : 满1元使用
     * is_get : 1
     */

    private String cid;
    private String coupon_range;
    private String coupon_des;
    /**
     * An int, so it reads 0 until set, which cannot be told apart from a received 0.
     */
    private int is_get;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCoupon_range() {
        return coupon_range;
    }

    public void setCoupon_range(String coupon_range) {
        this.coupon_range = coupon_range;
    }

    public String getCoupon_des() {
        return coupon_des;
    }

    public void setCoupon_des(String coupon_des) {
        this.coupon_des = coupon_des;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }


}
