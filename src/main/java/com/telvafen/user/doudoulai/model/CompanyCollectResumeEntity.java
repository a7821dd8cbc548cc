/*
 * Read-only record of a saved candidate: id, photo, name, age, experience text, job name and the
 * time it was saved. There are no setters or constructors, so values can only be set by
 * reflection, and any field that is not filled stays null.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 收藏的人才
 */
public class CompanyCollectResumeEntity {
    private String uid;
    private String photo_img;
    private String fullname;
    private String age;
    private String experience_cn;
    private String jobs_name_;
    private String favorites_addtime;

    public String getUid() {
        return uid;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAge() {
        return age;
    }

    public String getExperience_cn() {
        return experience_cn;
    }

    public String getJobs_name_() {
        return jobs_name_;
    }

    public String getFavorites_addtime() {
        return favorites_addtime;
    }
}
