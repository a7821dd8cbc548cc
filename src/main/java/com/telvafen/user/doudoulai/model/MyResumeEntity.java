/*
 * Full resume: personal fields, intention fields and three nested lists of work, project and
 * education entries. It and all three nested classes implement Serializable, so the whole tree can
 * travel in an Intent or Bundle as long as the lists are serializable implementations. Personal
 * and list fields are read-only. Only intention, intention_jobs, jobs_nature, current, current_cn,
 * district, district_cn, wage and wage_cn have setters, so those can be changed on the object in
 * place. jobs_nature_cn has no setter and keeps its loaded text.
 */
package com.telvafen.user.doudoulai.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的简历
 */
public class MyResumeEntity implements Serializable {
    /**
     * Id of this resume; each nested entry carries its own id plus a pid string.
     */
    private String id;
    private String fullname;
    private String nickname;
    /**
     * Sex, age and birthdate are separate strings; nothing here derives age from birthdate, so the
     * two can disagree.
     */
    private String sex;
    private String age;
    private String birthdate;
    private String telephone;
    private String photo_img;
    private String experience_cn;
    private String education_cn;
    private String join_work;
    private String specialty;
    private String intention;
    private String intention_jobs;
    private String jobs_nature;
    /**
     * Each coded value pairs with a _cn display label, such as current with current_cn, district
     * with district_cn and wage with wage_cn. Their setters are independent, so changing a code
     * without its label leaves the pair out of step.
     */
    private String current;
    private String current_cn;
    private String district;
    private String district_cn;
    private String wage;
    private String wage_cn;
    /**
     * Has no setter, unlike the other labels, so after setJobs_nature it still holds the earlier
     * text.
     */
    private String jobs_nature_cn;
    /**
     * Null when not filled; the getters return the stored reference, so a null list reaches the
     * caller as is.
     */
    private List<WorkListBean> work_list;
    private List<ProjectListBean> project_list;
    private List<EducationListBean> education_list;

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public String getExperience_cn() {
        return experience_cn;
    }

    public String getEducation_cn() {
        return education_cn;
    }

    public String getJoin_work() {
        return join_work;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getIntention() {
        return intention;
    }

    /**
     * Setters only change this object in memory; nothing is saved or sent from here.
     */
    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getIntention_jobs() {
        return intention_jobs;
    }

    public void setIntention_jobs(String intention_jobs) {
        this.intention_jobs = intention_jobs;
    }

    public String getJobs_nature() {
        return jobs_nature;
    }

    public void setJobs_nature(String jobs_nature) {
        this.jobs_nature = jobs_nature;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCurrent_cn() {
        return current_cn;
    }

    public void setCurrent_cn(String current_cn) {
        this.current_cn = current_cn;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getWage_cn() {
        return wage_cn;
    }

    public void setWage_cn(String wage_cn) {
        this.wage_cn = wage_cn;
    }

    public String getJobs_nature_cn() {
        return jobs_nature_cn;
    }

    public List<WorkListBean> getWork_list() {
        return work_list;
    }

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    public List<EducationListBean> getEducation_list() {
        return education_list;
    }

    /**
     * One work history entry. Dates are split into year and month strings, with todate as a
     * separate string, and nothing here combines or checks them.
     */
    public static class WorkListBean implements Serializable {
        private String id;
        private String pid;
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String companyname;
        private String jobs;
        private String trade;
        private String trade_cn;
        private String achievements;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getStartyear() {
            return startyear;
        }

        public String getStartmonth() {
            return startmonth;
        }

        public String getEndyear() {
            return endyear;
        }

        public String getEndmonth() {
            return endmonth;
        }

        public String getTodate() {
            return todate;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getJobs() {
            return jobs;
        }

        public String getTrade() {
            return trade;
        }

        public String getTrade_cn() {
            return trade_cn;
        }

        public String getAchievements() {
            return achievements;
        }
    }

    /**
     * Project entry with the same date layout as the work entries, plus project name, role and
     * achievement text, all read-only.
     */
    public static class ProjectListBean implements Serializable {
        private String id;
        private String pid;
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String projectname;
        private String role;
        /**
         * Named achievement, singular, while the work entry uses achievements, so code reading
         * both must call each class's own getter.
         */
        private String achievement;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getStartyear() {
            return startyear;
        }

        public String getStartmonth() {
            return startmonth;
        }

        public String getEndyear() {
            return endyear;
        }

        public String getEndmonth() {
            return endmonth;
        }

        public String getTodate() {
            return todate;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getRole() {
            return role;
        }

        public String getAchievement() {
            return achievement;
        }
    }

    /**
     * Education entry with school and speciality, holding both an education code and its
     * education_cn label; read-only like the other entries.
     */
    public static class EducationListBean implements Serializable {
        private String id;
        private String pid;
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String school;
        private String speciality;
        private String education_cn;
        private String education;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getStartyear() {
            return startyear;
        }

        public String getStartmonth() {
            return startmonth;
        }

        public String getEndyear() {
            return endyear;
        }

        public String getEndmonth() {
            return endmonth;
        }

        public String getTodate() {
            return todate;
        }

        public String getSchool() {
            return school;
        }

        public String getSpeciality() {
            return speciality;
        }

        public String getEducation_cn() {
            return education_cn;
        }

        public String getEducation() {
            return education;
        }
    }
}
