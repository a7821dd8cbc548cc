/*
 * Read-only job row for the home list: id, job name, wage, education, experience and district
 * labels, distance, poster nickname and photo. Every value is a string, and distance is held as
 * text rather than computed here.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 首页职位列表条目
 */
public class HomePositionListEntity {
    private String id;
    private String jobs_name;
    private String wage_cn;
    private String education_cn;
    private String experience_cn;
    private String district_cn;
    private String distance;
    private String nickname;
    private String photo_img;

    public String getId() {
        return id;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public String getWage_cn() {
        return wage_cn;
    }

    public String getEducation_cn() {
        return education_cn;
    }

    public String getExperience_cn() {
        return experience_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public String getDistance() {
        return distance;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto_img() {
        return photo_img;
    }
}
