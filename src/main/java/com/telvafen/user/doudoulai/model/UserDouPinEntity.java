/*
 * Result of HttpService.getUserDynamicList: a count, one UserInfoEntity header and a page of
 * DouPinDynamicsEntity items. The outer class and UserInfoEntity each have their own count string;
 * they are separate fields and nothing here links them.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 用户逗拼动态
 */
public class UserDouPinEntity {
    private String count;
    private UserInfoEntity userInfo;
    private List<DouPinDynamicsEntity> list;

    public String getCount() {
        return count;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public List<DouPinDynamicsEntity> getList() {
        return list;
    }

    public static class UserInfoEntity {
        private String username;
        private String avatars;
        private String intention_jobs;
        private String count;

        public String getUsername() {
            return username;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getIntention_jobs() {
            return intention_jobs;
        }

        public String getCount() {
            return count;
        }
    }
}
