/*
 * Holds a single audit string returned by HttpService.getPersonalAuth; it is null when absent.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 实名认证状态
 */
public class UserIdentifyEntity {
    private String audit;

    public String getAudit() {
        return audit;
    }
}
