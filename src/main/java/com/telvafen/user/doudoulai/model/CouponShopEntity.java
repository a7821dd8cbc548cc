/*
 * List row for a coupon offer: id, logo, title, range, prices and distance, all as strings.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 优惠券商家/商品列表条目
 */
public class CouponShopEntity {
    private String cid;
    private String logo;
    private String coupon_title;
    private String coupon_range;
    private String origin_price;
    private String discount_price;
    private String distance;
    /**
     * The only mutable field, defaulting to 0; setIs_get lets a row's value change in place
     * without reloading the item.
     */
    private int is_get;

    public String getCid() {
        return cid;
    }

    public String getLogo() {
        return logo;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getCoupon_range() {
        return coupon_range;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDistance() {
        return distance;
    }

    public int getIs_get() {
        return is_get;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }
}
