/*
 * Detail of one coupon product: shop logo, name, hours, phone, address and distance, the coupon
 * title, range and description, original and discounted prices, product and detail images, a
 * favourite flag, and nested lists of coupons and recommended shops. shopId is the only field with
 * a setter.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 商品（卡券）详情
 */
public class CouponGoodsDetailEntity {
    private String logo;
    private String business_name;
    private String business_time;
    private String telephone;
    private String address;
    private String distance;
    private String coupon_title;
    private String coupon_range;
    private String coupon_des;
    /**
     * Prices are kept as strings and never parsed here, so any arithmetic needs a conversion where
     * it is done.
     */
    private String origin_price;
    private String discount_price;
    private String product_img;
    private String product_detail_img;
    /**
     * An int, so a missing value reads as 0; the shop detail entity keeps its is_favor as a
     * String.
     */
    private int is_favor;
    private String shopId;
    /**
     * Either list stays null when it is not filled, and the getters hand that null straight to
     * callers.
     */
    private List<CouponEntity> couponList;
    private List<CouponShopEntity> recommendShop;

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

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getCoupon_range() {
        return coupon_range;
    }

    public String getCoupon_des() {
        return coupon_des;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_detail_img() {
        return product_detail_img;
    }

    public int getIs_favor() {
        return is_favor;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public List<CouponShopEntity> getRecommendShop() {
        return recommendShop;
    }
}
