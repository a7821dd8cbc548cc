/*
 * Mutable holder for one personal account's profile, counts, audit states and business and partner
 * values, adding its own string fields to whatever ResponseEntity declares. It has no logic;
 * values are stored and returned through plain accessors.
 */
package com.telvafen.user.doudoulai.model;

public class PersonalInfoEntity extends ResponseEntity{

    private String id;
    private String uid;
    /**
     * utype is a free string; nothing here limits it to known account types.
     */
    private String utype;
    private String fullname;
    private String avatars;
    /**
     * countapply, countinterview and countfavor are strings, so numeric use needs parsing and a
     * null check.
     */
    private String countapply;
    private String countinterview;
    private String countfavor;
    private String audit_status;
    /**
     * business and partner are strings here, whereas EnterprisePersonalInfoEntity keeps same-named
     * fields as ints; moving values between the two needs parsing, and null has no int form.
     */
    private String business;
    private String partner;

    /**
     * The audit fields pair with business and partner but nothing here keeps the pairs consistent.
     */
    private String business_audit;
    private String partner_audit;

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

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public String getCountapply() {
        return countapply;
    }

    public void setCountapply(String countapply) {
        this.countapply = countapply;
    }

    public String getCountinterview() {
        return countinterview;
    }

    public void setCountinterview(String countinterview) {
        this.countinterview = countinterview;
    }

    public String getCountfavor() {
        return countfavor;
    }

    public void setCountfavor(String countfavor) {
        this.countfavor = countfavor;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }
}
