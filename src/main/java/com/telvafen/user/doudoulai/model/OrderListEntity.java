/*
 * One row of the list returned by HttpService.partnerOrder: four read-only strings, each null when
 * the response leaves it out.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 合伙人订单
 */
public class OrderListEntity {
    private String avatars;
    private String username;
    private String order_id;
    private String paytime;

    public String getAvatars() {
        return avatars;
    }

    public String getUsername() {
        return username;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPaytime() {
        return paytime;
    }
}
