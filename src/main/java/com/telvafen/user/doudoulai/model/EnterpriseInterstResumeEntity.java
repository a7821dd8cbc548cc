/*
 * Holds a resume summary as strings with plain accessors: id, uid, name, age, experience,
 * location, intended job, wage, photo and time. It is Serializable, so it can travel in an Intent
 * or Bundle through putSerializable and be read back as a copy.
 */
package com.telvafen.user.doudoulai.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and copies serialized earlier then fail with InvalidClassException.
 */
public class EnterpriseInterstResumeEntity implements Serializable {
    //uid
    private String uid;
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String fullname;

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * age is a String here, unlike the int age in CompanyResumesApplyEntity, so parse it before
     * numeric use and expect null when it is absent.
     */
    private String age;//年龄

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    private String experience_cn;//工作经验     "experience_cn": "10年以上经验",//工作经验名称

    public String getExperience_cn() {
        return experience_cn;
    }

    public void setExperience_cn(String experience_cn) {
        this.experience_cn = experience_cn;
    }

    private String district_cn;//district_cn": "北京",//现居地

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    private String intention_jobs;//, "intention_jobs": "税务协警",//意向职位

    public String getIntention_jobs() {
        return intention_jobs;
    }

    public void setIntention_jobs(String intention_jobs) {
        this.intention_jobs = intention_jobs;
    }

    /**
     * "wage_cn": "面议",//期望薪资
     */
    private String wage_cn;

    public String getWage_cn() {
        return wage_cn;
    }

    public void setWage_cn(String wage_cn) {
        this.wage_cn = wage_cn;
    }

    private String photo_img;

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    /**
     * No format is enforced; the value is stored and returned as given.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
