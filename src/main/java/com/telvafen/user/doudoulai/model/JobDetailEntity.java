/*
 * Full job detail that combines job fields (name, nature, district, wage, education, experience,
 * money, type, settlement, contents, address) with company fields (logo, name, scale, attr, trade)
 * and the job, uid and company ids. Only has_apply can be written, so it can change in place
 * without a reload, while is_favor is read-only.
 */
package com.telvafen.user.doudoulai.model;

/**
 * 职位详情
 */
public class JobDetailEntity {
    private String id;
    private String uid;
    private String company_id;
    private String jobs_name;
    private String nature_cn;
    private String district_cn;
    private String wage_cn;
    private String education_cn;
    private String experience_cn;
    private String money;
    private String type;
    private String settlement;
    private String contents;
    private String logo;
    private String companyname;
    private String scale_cn;
    private String attr;
    private String trade_cn;
    private String address;
    /**
     * A String flag, unlike the int is_favor next to it, so checks on it compare text.
     */
    private String has_apply;
    /**
     * Reads 0 when not supplied.
     */
    private int is_favor;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public String getNature_cn() {
        return nature_cn;
    }

    public String getDistrict_cn() {
        return district_cn;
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

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getContents() {
        return contents;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getScale_cn() {
        return scale_cn;
    }

    public String getAttr() {
        return attr;
    }

    public String getTrade_cn() {
        return trade_cn;
    }

    public String getAddress() {
        return address;
    }

    public String getHas_apply() {
        return has_apply;
    }

    public void setHas_apply(String has_apply) {
        this.has_apply = has_apply;
    }

    public int getIs_favor() {
        return is_favor;
    }
}
