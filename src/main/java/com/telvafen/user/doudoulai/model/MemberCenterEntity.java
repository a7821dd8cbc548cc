/*
 * Container for a membership screen's data in two parts: own holds the current account's single
 * set-meal state plus profile fields, and vip holds a list of set-meal offers. Both nested classes
 * are plain beans with no logic, and the outer accessors only store and return references.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

public class MemberCenterEntity {

    private OwnBean own;
    /**
     * vip is null until set, not an empty list, so code iterating it must check for null first.
     */
    private List<VipBean> vip;

    public OwnBean getOwn() {
        return own;
    }

    /**
     * The reference is stored as given, so later changes to the passed OwnBean show through
     * getOwn.
     */
    public void setOwn(OwnBean own) {
        this.own = own;
    }

    public List<VipBean> getVip() {
        return vip;
    }

    /**
     * The list itself is kept, not a copy, so adding to or removing from the caller's list also
     * changes what getVip returns.
     */
    public void setVip(List<VipBean> vip) {
        this.vip = vip;
    }

    /**
     * Static nested class, so it can be created without an outer MemberCenterEntity instance.
     */
    public static class OwnBean {

        private String setmeal_id;
        private String setmeal_name;
        /**
         * endtime is a string, so checking whether it has passed needs parsing by the caller.
         */
        private String endtime;
        private String contactnum;
        /**
         * is_renew and is_open are strings rather than booleans; which text counts as true is not
         * decided here, and null is possible when unset.
         */
        private String is_renew;
        private String is_open;
        private String uid;
        private String username;
        private String avatars;

        public String getSetmeal_id() {
            return setmeal_id;
        }

        public void setSetmeal_id(String setmeal_id) {
            this.setmeal_id = setmeal_id;
        }

        public String getSetmeal_name() {
            return setmeal_name;
        }

        public void setSetmeal_name(String setmeal_name) {
            this.setmeal_name = setmeal_name;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getContactnum() {
            return contactnum;
        }

        public void setContactnum(String contactnum) {
            this.contactnum = contactnum;
        }

        public String getIs_renew() {
            return is_renew;
        }

        public void setIs_renew(String is_renew) {
            this.is_renew = is_renew;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatars() {
            return avatars;
        }

        public void setAvatars(String avatars) {
            this.avatars = avatars;
        }
    }

    /**
     * Shares setmeal_name and contactnum with OwnBean but adds id and expense; expense is a
     * string, so any price arithmetic needs parsing.
     */
    public static class VipBean {

        private String id;
        private String setmeal_name;
        private String expense;
        private String contactnum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSetmeal_name() {
            return setmeal_name;
        }

        public void setSetmeal_name(String setmeal_name) {
            this.setmeal_name = setmeal_name;
        }

        public String getExpense() {
            return expense;
        }

        public void setExpense(String expense) {
            this.expense = expense;
        }

        public String getContactnum() {
            return contactnum;
        }

        public void setContactnum(String contactnum) {
            this.contactnum = contactnum;
        }
    }
}
