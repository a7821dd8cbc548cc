/*
 * Two-group job list: operation and close each hold a JobsBean with a count string and a list of
 * ListBean rows. The count is its own field and not derived from the list, so nothing here keeps
 * it equal to the list size.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 招聘端职位管理：招聘中 operation / 已结束 close
 */
public class EnterprisePositionListEntity {
    private JobsBean operation;
    private JobsBean close;

    public JobsBean getOperation() {
        return operation;
    }

    public JobsBean getClose() {
        return close;
    }

    /**
     * Shared shape for both groups; either outer getter returns null if that group was not filled.
     */
    public static class JobsBean {
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Row values are all strings, money and type included, with no parsing here.
     */
    public static class ListBean {
        private String id;
        private String jobs_name;
        private String wage_cn;
        private String money;
        private String type;
        private String settlement;
        private String district_cn;
        private String education_cn;
        private String experience_cn;

        public String getId() {
            return id;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public String getWage_cn() {
            return wage_cn;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getSettlement() {
            return settlement;
        }

        public String getDistrict_cn() {
            return district_cn;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public String getExperience_cn() {
            return experience_cn;
        }
    }
}
