/*
 * Holder for two interview lists and their counts, both lists using the same row type
 * PasslistBean. Counts and lists are set independently, so a caller cannot assume a count matches
 * its list's size.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

public class PersonalInterviewListEntity {

    /**
     * Counts are strings and separate from the lists; nothing keeps commingCount equal to
     * comminglist.size() or passCount equal to passlist.size().
     */
    private String commingCount;
    private String passCount;
    /**
     * Both lists are null until set, and setters keep the given list reference rather than a copy.
     */
    private List<PasslistBean> comminglist;
    private List<PasslistBean> passlist;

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

    public List<PasslistBean> getComminglist() {
        return comminglist;
    }

    public void setComminglist(List<PasslistBean> comminglist) {
        this.comminglist = comminglist;
    }

    public List<PasslistBean> getPasslist() {
        return passlist;
    }

    public void setPasslist(List<PasslistBean> passlist) {
        this.passlist = passlist;
    }

    /**
     * One interview row, shared by both lists, so any field added here appears in each.
     */
    public static class PasslistBean {

        private String did;
        private String resume_id;
        private String jobs_id;
        private String jobs_name;
        private String company_id;
        private String company_name;
        /**
         * The field and its accessors keep the name access_atatus; renaming any of them changes
         * the bean property name seen by accessor-based code.
         */
        private String access_atatus;
        private String wage_cn;
        /**
         * interview_time is a string, so ordering rows by time needs parsing by the caller.
         */
        private String interview_time;
        private String photo_img;

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public String getResume_id() {
            return resume_id;
        }

        public void setResume_id(String resume_id) {
            this.resume_id = resume_id;
        }

        public String getJobs_id() {
            return jobs_id;
        }

        public void setJobs_id(String jobs_id) {
            this.jobs_id = jobs_id;
        }

        public String getJobs_name() {
            return jobs_name;
        }

        public void setJobs_name(String jobs_name) {
            this.jobs_name = jobs_name;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAccess_atatus() {
            return access_atatus;
        }

        public void setAccess_atatus(String access_atatus) {
            this.access_atatus = access_atatus;
        }

        public String getWage_cn() {
            return wage_cn;
        }

        public void setWage_cn(String wage_cn) {
            this.wage_cn = wage_cn;
        }

        public String getInterview_time() {
            return interview_time;
        }

        public void setInterview_time(String interview_time) {
            this.interview_time = interview_time;
        }

        public String getPhoto_img() {
            return photo_img;
        }

        public void setPhoto_img(String photo_img) {
            this.photo_img = photo_img;
        }
    }
}
