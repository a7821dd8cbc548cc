/*
 * Wraps the list returned by HttpService.partnerBranch; each ListBean row holds four strings, and
 * reg_time is one of them, kept as text.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 合伙人团队
 */
public class PartnerTeamEntity {
    /**
     * This stays null, not empty, when the response has no list, because nothing here initialises
     * it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String username;
        private String mobile;
        private String avatars;
        private String reg_time;

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatars() {
            return avatars;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
