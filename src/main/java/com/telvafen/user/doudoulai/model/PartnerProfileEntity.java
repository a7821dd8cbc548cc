/*
 * Read-only result of HttpService.partnerIndex, with the parent_ pair mirroring avatars and
 * realname. Every field is a string with a getter only, so free_money arrives as text and must be
 * parsed before any arithmetic.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 合伙人卡路里中心
 */
public class PartnerProfileEntity {
    private String avatars;
    private String realname;
    private String level_name;
    private String end_time;
    private String code;
    private String parent_avatars;
    private String parent_realname;
    private String free_money;
    private String audit;

    public String getAvatars() {
        return avatars;
    }

    public String getRealname() {
        return realname;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCode() {
        return code;
    }

    public String getParent_avatars() {
        return parent_avatars;
    }

    public String getParent_realname() {
        return parent_realname;
    }

    public String getFree_money() {
        return free_money;
    }

    public String getAudit() {
        return audit;
    }
}
