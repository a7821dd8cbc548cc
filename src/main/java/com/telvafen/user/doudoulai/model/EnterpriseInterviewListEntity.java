/*
 * Holds an interview-list response made of two counts and two lists, one for interviews being
 * prepared and one for completed ones, both using the nested ComminglistBean rows. Counts and
 * lists are set independently, so the count strings are neither derived from nor checked against
 * the list sizes.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

public class EnterpriseInterviewListEntity {

    /**
     * commingCount : 1 #筹备面试
     * passCount : 1     #完成面试
     * comminglist : [{ #筹备面试列表
     * uid : 1
     * did:111,
     * interview_time:"2017-11-14",
     * fullname :
     * wage_cn : 面议 #期望薪资
     * birthdate : 1988 #出生年
     * intention_jobs : 教育/培训/院校老师 #意向职位
     * photo_img :
     * }]
     * passlist : []
     */

    private String commingCount;
    /**
     * passCount is a String; parse it before arithmetic, and note it can differ from
     * getPasslist().size().
     */
    private String passCount;
    private List<ComminglistBean> comminglist;
    /**
     * passlist reuses ComminglistBean, so completed entries carry the same fields as upcoming
     * ones. It is null until set and may be empty, as in the sample, so check for both before
     * iterating.
     */
    private List<ComminglistBean> passlist;

    public String getCommingCount() {
        return commingCount;
    }

    public void setCommingCount(String commingCount) {
        this.commingCount = commingCount;
    }

    public String getPassCount() {
        return passCount;
    }

    public void setPassCount(String passCount) {
        this.passCount = passCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by one caller are seen by every
     * later reader.
     */
    public List<ComminglistBean> getComminglist() {
        return comminglist;
    }

    public void setComminglist(List<ComminglistBean> comminglist) {
        this.comminglist = comminglist;
    }

    public List<ComminglistBean> getPasslist() {
        return passlist;
    }

    public void setPasslist(List<ComminglistBean> passlist) {
        this.passlist = passlist;
    }

    /**
     * A static nested class, so rows can be created without an outer EnterpriseInterviewListEntity
     * instance.
     */
    public static class ComminglistBean {
        private String uid;
        private String did;
        /**
         * A date string as in the sample; no format is enforced here.
         */
        private String interview_time;
        private String fullname;
        private String wage_cn;
        /**
         * birthdate holds a year string in the sample, so any age must be computed by the caller
         * after parsing it.
         */
        private String birthdate;
        private String intention_jobs;
        private String photo_img;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getInterview_time() {
            return interview_time;
        }

        public void setInterview_time(String interview_time) {
            this.interview_time = interview_time;
        }

        public String getWage_cn() {
            return wage_cn;
        }

        public void setWage_cn(String wage_cn) {
            this.wage_cn = wage_cn;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getIntention_jobs() {
            return intention_jobs;
        }

        public void setIntention_jobs(String intention_jobs) {
            this.intention_jobs = intention_jobs;
        }

        public String getPhoto_img() {
            return photo_img;
        }

        public void setPhoto_img(String photo_img) {
            this.photo_img = photo_img;
        }
    }
}
