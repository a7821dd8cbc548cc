/*
 * Holds one job-application row of applicant summary fields, filled and read through plain
 * accessors. It implements neither Parcelable nor Serializable, so it cannot be put into an Intent
 * or Bundle as an object as it stands.
 */
package com.telvafen.user.doudoulai.model;

public class CompanyResumesApplyEntity {
    /**
     * userid : 12371  #简历ID
     * fullname :
     * age : 30 #年龄
     * intention_jobs : 公务员 #意向职位
     * wage_cn :  #期望薪资
     * district_cn : 北京 #现居地
     * experience_cn : 3-5年
     * apply_addtime : 1510295007 #申请时间
     */

    private String userid;
    private String fullname;
    /**
     * age is an int, unlike the String fields here, so it reads 0 when never set rather than null,
     * and a real zero cannot be told apart from a missing value.
     */
    private int age;
    private String intention_jobs;
    private String wage_cn;
    private String district_cn;
    private String experience_cn;
    /**
     * Kept as text, for example "1510295007" in the sample; parse to a long before comparing or
     * formatting.
     */
    private String apply_addtime;
    /**
     * avatars has no entry in the sample above and stays null when unset.
     */
    private String avatars;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getIntention_jobs() {
        return intention_jobs;
    }

    public void setIntention_jobs(String intention_jobs) {
        this.intention_jobs = intention_jobs;
    }

    public String getWage_cn() {
        return wage_cn;
    }

    public void setWage_cn(String wage_cn) {
        this.wage_cn = wage_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getExperience_cn() {
        return experience_cn;
    }

    public void setExperience_cn(String experience_cn) {
        this.experience_cn = experience_cn;
    }

    public String getApply_addtime() {
        return apply_addtime;
    }

    public void setApply_addtime(String apply_addtime) {
        this.apply_addtime = apply_addtime;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }
}
