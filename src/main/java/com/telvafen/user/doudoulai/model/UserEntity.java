/*
 * Account data, also nested inside UserLoginEntity, which is the payload of HttpService.userLogin.
 * Only utype, mobile and avatars have setters, so local code can update those three on a held copy
 * while the rest stay as received.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 用户信息，utype：1 企业 2 个人
 */
public class UserEntity {
    private String uid;
    private String utype;
    private String mobile;
    private String avatars;
    private String im_username;
    private String im_password;

    public String getUid() {
        return uid;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public String getIm_username() {
        return im_username;
    }

    public String getIm_password() {
        return im_password;
    }

    /**
     * 登录返回
     */
    public static class UserLoginEntity {
        /**
         * token arrives paired with userinfo in one reply; userinfo is null if the reply omits it,
         * so check it before reading uid or utype.
         */
        private String token;
        private UserEntity userinfo;

        public String getToken() {
            return token;
        }

        public UserEntity getUserinfo() {
            return userinfo;
        }
    }
}
