/*
 * Wraps a single OwnBean under own, holding an avatar, a username, an is_open string and an
 * endtime string. own is null when that part was not filled, so callers must check it before
 * reading its fields.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 我的权益
 */
public class MyEquityEntity {
    private OwnBean own;

    public OwnBean getOwn() {
        return own;
    }

    public static class OwnBean {
        private String avatars;
        private String username;
        private String is_open;
        private String endtime;

        public String getAvatars() {
            return avatars;
        }

        public String getUsername() {
            return username;
        }

        public String getIs_open() {
            return is_open;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
