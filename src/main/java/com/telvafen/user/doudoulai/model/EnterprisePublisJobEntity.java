/*
 * Read-only snapshot of a job being edited: name, minimum and maximum wage, experience, education,
 * description, address, start and end time, period, money, settlement and type, all as strings.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 职位编辑信息
 */
public class EnterprisePublisJobEntity {
    private String jobs_name;
    /**
     * Minimum and maximum wage are separate strings, and nothing here checks how they relate.
     */
    private String minwage;
    private String maxwage;
    private String experience;
    private String education;
    private String contents;
    private String address;
    /**
     * Times are raw strings; their format and the order of start and end are left to the code that
     * uses them.
     */
    private String start_time;
    private String end_time;
    private String period;
    private String money;
    private String settlement;
    private String type;

    public String getJobs_name() {
        return jobs_name;
    }

    public String getMinwage() {
        return minwage;
    }

    public String getMaxwage() {
        return maxwage;
    }

    public String getExperience() {
        return experience;
    }

    public String getEducation() {
        return education;
    }

    public String getContents() {
        return contents;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getPeriod() {
        return period;
    }

    public String getMoney() {
        return money;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getType() {
        return type;
    }
}
