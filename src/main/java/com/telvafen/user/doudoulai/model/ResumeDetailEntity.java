/*
 * Read-only view of one resume as returned by HttpService.companyResumeShow: flat profile fields
 * followed by three nested lists of work, project and education entries. Every value is a String
 * or a list with a getter only, so nothing here converts, checks or defaults them. The three
 * nested beans repeat the same date fields but share no common type, so code that formats those
 * dates has to handle each class separately.
 */
package com.telvafen.user.doudoulai.model;

import java.util.List;

/**
 * 人才简历详情
 */
public class ResumeDetailEntity {
    /**
     * Several identifiers sit side by side (id, uid, y_id, jobs_id); each is a separate string and
     * none is derived from another here.
     */
    private String id;
    private String uid;
    private String y_id;
    private String jobs_id;
    /**
     * is_favor and is_inter hold text, so any check compares strings, and an absent value reads as
     * null rather than false or zero.
     */
    private String is_favor;
    private String is_inter;
    private String fullname;
    /**
     * age is text too: parse it before comparing or sorting numerically, and expect null when it
     * is missing.
     */
    private String age;
    private String photo_img;
    private String experience_cn;
    private String education_cn;
    private String current_cn;
    private String district_cn;
    private String intention_jobs;
    private String wage_cn;
    private String specialty;
    /**
     * The three lists stay null when the response omits them, since nothing here assigns an empty
     * list, so check for null before iterating.
     */
    private List<WorkListBean> work_list;
    private List<ProjectListBean> project_list;
    private List<EducationListBean> education_list;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getY_id() {
        return y_id;
    }

    public String getJobs_id() {
        return jobs_id;
    }

    public String getIs_favor() {
        return is_favor;
    }

    public String getIs_inter() {
        return is_inter;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAge() {
        return age;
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

    public String getCurrent_cn() {
        return current_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public String getIntention_jobs() {
        return intention_jobs;
    }

    public String getWage_cn() {
        return wage_cn;
    }

    public String getSpecialty() {
        return specialty;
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
     * One work entry. The start and end are split into separate year and month strings with todate
     * beside them, and nothing checks that the end follows the start.
     */
    public static class WorkListBean {
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String companyname;
        private String jobs;
        private String achievements;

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

        public String getAchievements() {
            return achievements;
        }
    }

    /**
     * One project entry, with the same split year, month and todate fields as WorkListBean but in
     * a separate class, so no shared formatter can accept both types.
     */
    public static class ProjectListBean {
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String projectname;
        private String role;
        private String description;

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

        public String getDescription() {
            return description;
        }
    }

    /**
     * One education entry; it repeats the date fields of the other two beans and adds school and
     * speciality, which is spelled differently from the outer specialty.
     */
    public static class EducationListBean {
        private String startyear;
        private String startmonth;
        private String endyear;
        private String endmonth;
        private String todate;
        private String school;
        private String speciality;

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
    }
}
