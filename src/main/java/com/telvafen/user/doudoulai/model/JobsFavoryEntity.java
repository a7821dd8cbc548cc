/*
 * Mutable record for one saved job row, with the same job fields as JobApplyEntity plus did, and
 * addtime in place of apply_addtime. All values are strings passed through plain accessors with no
 * validation.
 */
package com.telvafen.user.doudoulai.model;

public class JobsFavoryEntity {

    private String jobs_id;
    /**
     * did is a separate id from jobs_id; both are plain strings and nothing here ties their values
     * together or requires either to be set.
     */
    private String did;
    private String jobs_name;
    private String wage_cn;
    private String education_cn;
    private String experience_cn;
    private String district_cn;
    private String companyname;
    /**
     * addtime is a string, so sorting rows by it or showing it as a date needs parsing by the
     * caller.
     */
    private String addtime;
    /**
     * audit_status accepts any text, and an unset value is null.
     */
    private String audit_status;
    private String photo_img;
    private String contact;

    public String getJobs_id() {
        return jobs_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public void setJobs_name(String jobs_name) {
        this.jobs_name = jobs_name;
    }

    public String getWage_cn() {
        return wage_cn;
    }

    public void setWage_cn(String wage_cn) {
        this.wage_cn = wage_cn;
    }

    public String getEducation_cn() {
        return education_cn;
    }

    public void setEducation_cn(String education_cn) {
        this.education_cn = education_cn;
    }

    public String getExperience_cn() {
        return experience_cn;
    }

    public void setExperience_cn(String experience_cn) {
        this.experience_cn = experience_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
