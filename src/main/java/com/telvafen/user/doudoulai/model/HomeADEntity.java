/*
 * Ad slot with a title and a content string, both read-only and null until filled.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 广告位（content 为图片地址）
 */
public class HomeADEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
