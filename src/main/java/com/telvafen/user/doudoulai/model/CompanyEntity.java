/*
 * Holds a company profile as plain strings and carries it between Android components through a
 * Parcel. Every field is a String, including those the sample below shows as numbers, so callers
 * compare or parse values themselves. writeToParcel and the Parcel constructor handle the same 61
 * fields in the same fixed order: id first, then uid through reg_time in declaration order, then
 * lat, lng, credi_code, audit_status, photo_img and tag_id. CREATOR hooks the constructor into
 * Android's unparceling. A new field survives a Parcel only if it is written and read at matching
 * positions in both methods.
 */
package com.telvafen.user.doudoulai.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyEntity implements Parcelable {
    /**
     * Independent of tag; setting one leaves the other unchanged, and it is the last value
     * parcelled.
     */
    private String tag_id;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * id is the first value written to and read from a Parcel; it is a separate field from uid,
     * and neither is filled from the other.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as a string, so status checks need string equality such as
     * "1".equals(getAudit_status()), and null and an empty string stay distinct values.
     */
    private String audit_status;// "audit_status":2,//状态 2未通过,1通过,空审核中
    private String photo_img;//个人头像

    /**
     * Independent of getAudit; the two status fields are set separately and can disagree.
     */
    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getPhoto_img() {
        return photo_img;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    /**
     * Both coordinates are strings; check for null and empty before Double.parseDouble, since a
     * null input throws NullPointerException and an empty one throws NumberFormatException.
     */
    private String lat;// "lat": "维度", //新增维度字段
    private String lng;//"lng": "经度", //新增经度字段

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * The law_number field is declared among the profile fields below; it is parcelled right after
     * law_person.
     */
    public String getLaw_number() {
        return law_number;
    }

    public void setLaw_number(String law_number) {
        this.law_number = law_number;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * {
     * "uid": 168,  #用户UID
     * "tpl": "default",  #模板中文名
     * "companyname": "", #标题
     * "nature": 4,  #性质
     * "nature_cn": "国有企业",  #性质名称
     * "trade": 22043, #行业
     * "trade_cn": "大专教员",   #行业名称
     * "district": 999,  #地区
     * "district_cn": "北京",  #地区名称
     * "street": 0,  #地区
     * "street_cn": "",  #地区名称
     * "scale": 1, #规模
     * "scale_cn": "50~100人", #规模名称
     * "registered": "2001", #成立时间
     * "currency": 1, #币种
     * "address": "",  #详细地址
     * "contact": "", #联系人
     * "telephone": "", #手机号码
     * "landline_tel": "", #座机号码
     * "email": "",  #邮箱地址
     * "website": "", #网址
     * "certificate_img": "", #社保截图
     * "logo": "", #企业LOGO
     * "contents": " 11111", //介绍
     * "setmeal_id": "0", #会员套餐
     * "setmeal_name": "", #套餐名称
     * "audit": "0",  #审核（0未审核，1已审核，2未通过，3有更新待审）
     * "map_open": "2",  #是否允许用户查看地图位置（1是，2否）
     * "map_x": "",  #经度
     * "map_y": "",  #纬度
     * "map_zoom": "",  #地图缩放级别
     * "addtime": "1501747080", #注册时间，时间戳
     * "refreshtime": "1501747080", #刷新简历时间，时间戳
     * "click": 3, #浏览次数
     * "user_status": 1, #是否锁定（1未锁定，2已锁定）
     * "contact_show": 2,  #是否显示联系人（1显示，2隐藏）
     * "telephone_show": 2, #是否显示手机号码
     * "email_show": 2,  #是否显示邮箱地址
     * "landline_tel_show": 1, #是否显示座机号码
     * "robot": 1, #机器人自动沟通
     * "comment": 1, #评论（1开放，2关闭）
     * "resume_processing": 1,  #是否开启简历处理提醒
     * "tag": "医院,上市公司", #企业标签
     * "wzp_tpl": "", #微站模板
     * "jobs": 4,  #在招职位数
     * "replys": 0, #收到简历数（应聘数）
     * "famous": "", #入选名企标识
     * "qq": "",  #企业QQ
     * "short_name": "", #企业简称
     * "short_desc": "小1", #短描述
     * "order_paid": null, #订单支付字段
     * "law_person": "", #法定代表人
     * "law_number": "", #法人电话号码
     * "reg_time": "" #注册时间
     * }
     */
    private String uid;
    /**
     * One field per key of the sample above, all typed String even where the sample shows a number
     * (for example nature or click), so numeric values must be parsed before any arithmetic.
     */
    private String tpl;
    private String companyname;
    /**
     * Code and display name come in separate pairs (nature/nature_cn, trade/trade_cn,
     * district/district_cn, street/street_cn, scale/scale_cn); the class never keeps a pair
     * consistent, so callers set both together.
     */
    private String nature;
    private String nature_cn;
    private String trade;
    private String trade_cn;
    private String district;
    private String district_cn;
    private String street;
    private String street_cn;
    private String scale;
    private String scale_cn;
    private String registered;
    private String currency;
    /**
     * Free text kept apart from district and street; nothing here builds a full address from them.
     */
    private String address;
    private String contact;
    private String telephone;
    private String landline_tel;
    private String email;
    private String website;
    private String certificate_img;
    private String logo;
    private String contents;
    private String setmeal_id;
    private String setmeal_name;
    private String audit;
    /**
     * map_x and map_y are separate from lat and lng; updating one pair does not touch the other.
     */
    private String map_open;
    private String map_x;
    private String map_y;
    private String map_zoom;
    /**
     * Held as text such as "1501747080"; parse to a long before comparing or formatting.
     */
    private String addtime;
    private String refreshtime;
    /**
     * click, jobs and replys are counts kept as strings; changing one means parsing, adding and
     * writing back through the setter.
     */
    private String click;
    private String user_status;
    /**
     * The *_show flags are only stored; nothing in this class hides contact, telephone, email or
     * landline_tel based on them.
     */
    private String contact_show;
    private String telephone_show;
    private String email_show;
    private String landline_tel_show;
    private String robot;
    private String comment;
    private String resume_processing;
    private String tag;
    private String wzp_tpl;
    private String jobs;
    private String replys;
    private String famous;
    private String qq;
    private String short_name;
    private String short_desc;
    /**
     * Stays null when unset, as in the sample; Parcel writeString and readString carry a null
     * through unchanged.
     */
    private String order_paid;
    private String law_person;
    private String law_number;
    private String reg_time;
    /**
     * credi_code has no entry in the sample above; it is parcelled after lng.
     */
    private String credi_code;

    /**
     * Getters return the stored reference, or null if the field was never set or was not in the
     * parcel.
     */
    public String getUid() {
        return uid;
    }

    /**
     * Setters store the argument as given, with no trimming or validation, so null and empty are
     * kept as distinct values.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTpl() {
        return tpl;
    }

    public void setTpl(String tpl) {
        this.tpl = tpl;
    }

    /**
     * Returns null until set, so display code needs a fallback for both null and an empty string.
     */
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * Returns the code part of the nature pair; the text for display is read separately through
     * getNature_cn.
     */
    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNature_cn() {
        return nature_cn;
    }

    public void setNature_cn(String nature_cn) {
        this.nature_cn = nature_cn;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTrade_cn() {
        return trade_cn;
    }

    public void setTrade_cn(String trade_cn) {
        this.trade_cn = trade_cn;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet_cn() {
        return street_cn;
    }

    public void setStreet_cn(String street_cn) {
        this.street_cn = street_cn;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getScale_cn() {
        return scale_cn;
    }

    public void setScale_cn(String scale_cn) {
        this.scale_cn = scale_cn;
    }

    /**
     * registered is text (a year in the sample), so parse it before comparing with other years.
     */
    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLandline_tel() {
        return landline_tel;
    }

    public void setLandline_tel(String landline_tel) {
        this.landline_tel = landline_tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCertificate_img() {
        return certificate_img;
    }

    public void setCertificate_img(String certificate_img) {
        this.certificate_img = certificate_img;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getSetmeal_id() {
        return setmeal_id;
    }

    public void setSetmeal_id(String setmeal_id) {
        this.setmeal_id = setmeal_id;
    }

    public String getSetmeal_name() {
        return setmeal_name;
    }

    public void setSetmeal_name(String setmeal_name) {
        this.setmeal_name = setmeal_name;
    }

    /**
     * audit is compared as a string, for example "1".equals(getAudit()), and never with ==, which
     * compares references.
     */
    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getMap_open() {
        return map_open;
    }

    /**
     * Member order in the class has no effect on parcelling; only the order in writeToParcel and
     * the Parcel constructor matters.
     */
    public String getCredi_code() {
        return credi_code;
    }

    public void setCredi_code(String credi_code) {
        this.credi_code = credi_code;
    }

    public void setMap_open(String map_open) {
        this.map_open = map_open;
    }

    public String getMap_x() {
        return map_x;
    }

    public void setMap_x(String map_x) {
        this.map_x = map_x;
    }

    public String getMap_y() {
        return map_y;
    }

    public void setMap_y(String map_y) {
        this.map_y = map_y;
    }

    public String getMap_zoom() {
        return map_zoom;
    }

    public void setMap_zoom(String map_zoom) {
        this.map_zoom = map_zoom;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRefreshtime() {
        return refreshtime;
    }

    public void setRefreshtime(String refreshtime) {
        this.refreshtime = refreshtime;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getContact_show() {
        return contact_show;
    }

    public void setContact_show(String contact_show) {
        this.contact_show = contact_show;
    }

    public String getTelephone_show() {
        return telephone_show;
    }

    public void setTelephone_show(String telephone_show) {
        this.telephone_show = telephone_show;
    }

    public String getEmail_show() {
        return email_show;
    }

    public void setEmail_show(String email_show) {
        this.email_show = email_show;
    }

    public String getLandline_tel_show() {
        return landline_tel_show;
    }

    public void setLandline_tel_show(String landline_tel_show) {
        this.landline_tel_show = landline_tel_show;
    }

    public String getRobot() {
        return robot;
    }

    public void setRobot(String robot) {
        this.robot = robot;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getResume_processing() {
        return resume_processing;
    }

    public void setResume_processing(String resume_processing) {
        this.resume_processing = resume_processing;
    }

    /**
     * getTag returns the whole comma-joined string from the sample; split on "," to get individual
     * tags, and expect null when unset.
     */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getWzp_tpl() {
        return wzp_tpl;
    }

    public void setWzp_tpl(String wzp_tpl) {
        this.wzp_tpl = wzp_tpl;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getReplys() {
        return replys;
    }

    public void setReplys(String replys) {
        this.replys = replys;
    }

    public String getFamous() {
        return famous;
    }

    public void setFamous(String famous) {
        this.famous = famous;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getOrder_paid() {
        return order_paid;
    }

    public void setOrder_paid(String order_paid) {
        this.order_paid = order_paid;
    }

    public String getLaw_person() {
        return law_person;
    }

    public void setLaw_person(String law_person) {
        this.law_person = law_person;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this empty
     * constructor keeps new CompanyEntity() available; every field starts as null.
     */
    public CompanyEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.tpl);
        dest.writeString(this.companyname);
        dest.writeString(this.nature);
        dest.writeString(this.nature_cn);
        dest.writeString(this.trade);
        dest.writeString(this.trade_cn);
        dest.writeString(this.district);
        dest.writeString(this.district_cn);
        dest.writeString(this.street);
        dest.writeString(this.street_cn);
        dest.writeString(this.scale);
        dest.writeString(this.scale_cn);
        dest.writeString(this.registered);
        dest.writeString(this.currency);
        dest.writeString(this.address);
        dest.writeString(this.contact);
        dest.writeString(this.telephone);
        dest.writeString(this.landline_tel);
        dest.writeString(this.email);
        dest.writeString(this.website);
        dest.writeString(this.certificate_img);
        dest.writeString(this.logo);
        dest.writeString(this.contents);
        dest.writeString(this.setmeal_id);
        dest.writeString(this.setmeal_name);
        dest.writeString(this.audit);
        dest.writeString(this.map_open);
        dest.writeString(this.map_x);
        dest.writeString(this.map_y);
        dest.writeString(this.map_zoom);
        dest.writeString(this.addtime);
        dest.writeString(this.refreshtime);
        dest.writeString(this.click);
        dest.writeString(this.user_status);
        dest.writeString(this.contact_show);
        dest.writeString(this.telephone_show);
        dest.writeString(this.email_show);
        dest.writeString(this.landline_tel_show);
        dest.writeString(this.robot);
        dest.writeString(this.comment);
        dest.writeString(this.resume_processing);
        dest.writeString(this.tag);
        dest.writeString(this.wzp_tpl);
        dest.writeString(this.jobs);
        dest.writeString(this.replys);
        dest.writeString(this.famous);
        dest.writeString(this.qq);
        dest.writeString(this.short_name);
        dest.writeString(this.short_desc);
        dest.writeString(this.order_paid);
        dest.writeString(this.law_person);
        dest.writeString(this.law_number);
        dest.writeString(this.reg_time);
        // Fields outside the sample are appended after reg_time; a new field must be appended here
        // and read at the same position at the end of the constructor.
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.credi_code);
        dest.writeString(this.audit_status);
        dest.writeString(this.photo_img);
        dest.writeString(this.tag_id);
    }

    /**
     * Reads values back in exactly writeToParcel's order; reading one value too few or too many
     * shifts every later field. It is protected, so code outside the package and its subclasses
     * goes through CREATOR.
     */
    protected CompanyEntity(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.tpl = in.readString();
        this.companyname = in.readString();
        this.nature = in.readString();
        this.nature_cn = in.readString();
        this.trade = in.readString();
        this.trade_cn = in.readString();
        this.district = in.readString();
        this.district_cn = in.readString();
        this.street = in.readString();
        this.street_cn = in.readString();
        this.scale = in.readString();
        this.scale_cn = in.readString();
        this.registered = in.readString();
        this.currency = in.readString();
        this.address = in.readString();
        this.contact = in.readString();
        this.telephone = in.readString();
        this.landline_tel = in.readString();
        this.email = in.readString();
        this.website = in.readString();
        this.certificate_img = in.readString();
        this.logo = in.readString();
        this.contents = in.readString();
        this.setmeal_id = in.readString();
        this.setmeal_name = in.readString();
        this.audit = in.readString();
        this.map_open = in.readString();
        this.map_x = in.readString();
        this.map_y = in.readString();
        this.map_zoom = in.readString();
        this.addtime = in.readString();
        this.refreshtime = in.readString();
        this.click = in.readString();
        this.user_status = in.readString();
        this.contact_show = in.readString();
        this.telephone_show = in.readString();
        this.email_show = in.readString();
        this.landline_tel_show = in.readString();
        this.robot = in.readString();
        this.comment = in.readString();
        this.resume_processing = in.readString();
        this.tag = in.readString();
        this.wzp_tpl = in.readString();
        this.jobs = in.readString();
        this.replys = in.readString();
        this.famous = in.readString();
        this.qq = in.readString();
        this.short_name = in.readString();
        this.short_desc = in.readString();
        this.order_paid = in.readString();
        this.law_person = in.readString();
        this.law_number = in.readString();
        this.reg_time = in.readString();
        // Mirrors the tail of writeToParcel: lat, lng, credi_code, audit_status, photo_img and
        // then tag_id.
        this.lat = in.readString();
        this.lng = in.readString();
        this.credi_code = in.readString();
        this.audit_status = in.readString();
        this.photo_img = in.readString();
        this.tag_id = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR when unparceling, so its name,
     * modifiers and type must stay as they are.
     */
    public static final Parcelable.Creator<CompanyEntity> CREATOR = new Parcelable.Creator<CompanyEntity>() {
        @Override
        public CompanyEntity createFromParcel(Parcel source) {
            return new CompanyEntity(source);
        }

        @Override
        public CompanyEntity[] newArray(int size) {
            // Only allocates the array; every slot is null until it is filled.
            return new CompanyEntity[size];
        }
    };
}
