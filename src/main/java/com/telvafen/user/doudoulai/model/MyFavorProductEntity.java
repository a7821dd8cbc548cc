/*
 * Read-only saved product: pid, logo, title, original and discounted price, and a favor value. All
 * are held as strings, so the prices and the favor value are compared or shown as text.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 收藏的商品
 */
public class MyFavorProductEntity {
    private String pid;
    private String logo;
    private String coupon_title;
    private String origin_price;
    private String discount_price;
    private String favor;

    public String getPid() {
        return pid;
    }

    public String getLogo() {
        return logo;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getFavor() {
        return favor;
    }
}
