/*
 * Holds the payload of HttpService.businessOwnshop: shop fields plus a nested list of
 * CouponListBean entries. Every field has a getter and no setter or constructor, so values can
 * only be set from outside the class. Absent values stay null, or 0 for is_renew.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 我的店铺及优惠券
 */
public class MyShopCouponEntity {
    private String business_name;
    private String business_time;
    private String address;
    private String logo;
    private String audit;
    private String endtime;
    /**
     * is_renew is the only numeric field, so a missing value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    private int is_renew;
    private List<String> thumb;
    private List<CouponListBean> couponList;

    public String getBusiness_name() {
        return business_name;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getAudit() {
        return audit;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getIs_renew() {
        return is_renew;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    /**
     * One coupon row of couponList; count is kept as text, so callers must parse it before doing
     * arithmetic.
     */
    public static class CouponListBean {
        private String id;
        private String coupon_range;
        private String coupon_des;
        private String count;

        public String getId() {
            return id;
        }

        public String getCoupon_range() {
            return coupon_range;
        }

        public String getCoupon_des() {
            return coupon_des;
        }

        public String getCount() {
            return count;
        }
    }
}
