/*
 * Read-only saved shop with its bid, logo and business name.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 收藏的店铺
 */
public class MyFavorShopEntity {
    private String bid;
    private String logo;
    private String business_name;

    public String getBid() {
        return bid;
    }

    public String getLogo() {
        return logo;
    }

    public String getBusiness_name() {
        return business_name;
    }
}
