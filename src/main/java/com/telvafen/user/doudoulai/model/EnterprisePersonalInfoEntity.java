/*
 * Mutable holder for one enterprise account's summary values, built with the implicit no-argument
 * constructor, filled through setters and read back through getters. It has no logic, validation
 * or ties to other types, so every rule about these values lives in the code that fills or reads
 * them.
 */
package com.telvafen.user.doudoulai.model;

public class EnterprisePersonalInfoEntity {

    /**
     * Both audit values are raw strings stored as given and stay null until their setter is
     * called; nothing here limits which text they may hold.
     */
    private String business_audit;
    private String partner_audit;
    private String uid;
    private String contact;
    private String photo_img;
    private String type;
    /**
     * The three counts are strings, so a caller doing arithmetic must parse them itself and cope
     * with null or non-numeric text.
     */
    private String resumecount;
    private String interviewcount;
    private String favocount;
    /**
     * Unlike the audit fields, business and partner are primitive ints, so an unset value reads as
     * 0 instead of null and cannot be told apart from an explicit zero.
     */
    private int business;
    private int partner;

    public String getBusiness_audit() {
        return business_audit;
    }

    public void setBusiness_audit(String business_audit) {
        this.business_audit = business_audit;
    }

    public String getPartner_audit() {
        return partner_audit;
    }

    public void setPartner_audit(String partner_audit) {
        this.partner_audit = partner_audit;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResumecount() {
        return resumecount;
    }

    public void setResumecount(String resumecount) {
        this.resumecount = resumecount;
    }

    public String getInterviewcount() {
        return interviewcount;
    }

    public void setInterviewcount(String interviewcount) {
        this.interviewcount = interviewcount;
    }

    public String getFavocount() {
        return favocount;
    }

    public void setFavocount(String favocount) {
        this.favocount = favocount;
    }

    public int getBusiness() {
        return business;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    public int getPartner() {
        return partner;
    }

    public void setPartner(int partner) {
        this.partner = partner;
    }
}
