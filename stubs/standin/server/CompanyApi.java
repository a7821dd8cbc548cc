/*
 * Stand-in backend server, enterprise area: talent list and resume detail, contact
 * check, resume favourites, company profile and certification, the company's jobs (list, edit, publish, close,
 * reopen), interview invitations, received applications, favourites and "interested in me", and the company
 * dictionaries. Every user has one company record (created on first use, audit "0").
 */
package standin.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class CompanyApi {

    static void register(Map<String, Handler> r) {
        r.put("getCompanyInfo", q -> companyEntity(q.db, q.db.company(q.me())));
        r.put("submitCompanyInfo", CompanyApi::submitCompanyInfo);
        r.put("companyCheckInte", CompanyApi::companyCheckInte);
        r.put("companyCategory", CompanyApi::companyCategory);
        r.put("getCompanyJobsList", CompanyApi::getCompanyJobsList);
        r.put("getCompanyJobsEdit", CompanyApi::getCompanyJobsEdit);
        r.put("companyAddjobs", CompanyApi::companyAddjobs);
        r.put("publishJob", CompanyApi::companyAddjobs);
        r.put("companyJobClose", q -> display(q, "2", "职位已关闭"));
        r.put("companyJobDisplay", q -> display(q, "1", "职位已开启"));
        r.put("getResumeList", CompanyApi::getResumeList);
        r.put("companyResumeShow", CompanyApi::companyResumeShow);
        r.put("companyCheckContact", CompanyApi::companyCheckContact);
        r.put("companyResumeFavor", CompanyApi::companyResumeFavor);
        r.put("delCompanyResumeFavor", CompanyApi::delCompanyResumeFavor);
        r.put("jobsCompanyApply", CompanyApi::jobsCompanyApply);
        r.put("resumeFavorites", CompanyApi::resumeFavorites);
        r.put("companyFocus", CompanyApi::companyFocus);
        r.put("companyJobsInterview", CompanyApi::companyJobsInterview);
        r.put("jobInterviewAdd", CompanyApi::jobInterviewAdd);
    }

    private static final String[] COMPANY_KEYS = {"tag_id", "id", "audit_status", "photo_img", "lat", "lng", "uid", "tpl",
            "companyname", "nature", "nature_cn", "trade", "trade_cn", "district", "district_cn", "street", "street_cn", "scale",
            "scale_cn", "registered", "currency", "address", "contact", "telephone", "landline_tel", "email", "website",
            "certificate_img", "logo", "contents", "setmeal_id", "setmeal_name", "audit", "map_open", "map_x", "map_y",
            "map_zoom", "addtime", "refreshtime", "click", "user_status", "contact_show", "telephone_show", "email_show",
            "landline_tel_show", "robot", "comment", "resume_processing", "tag", "wzp_tpl", "jobs", "replys", "famous", "qq",
            "short_name", "short_desc", "order_paid", "law_person", "law_number", "reg_time", "credi_code"};

    /** CompanyEntity: audit "0" none / "1" approved / "2" reviewing / "3" failed; no paid set meal. */
    static Rec companyEntity(Store db, Rec c) {
        Rec o = c.pick(COMPANY_KEYS);
        Rec owner = db.user(c.s("uid"));
        o.set("nature_cn", db.label("nature", c.s("nature"))).set("trade_cn", db.label("trade", c.s("trade")))
                .set("scale_cn", db.label("scale", c.s("scale"))).set("district_cn", db.area(c.s("district")))
                .set("audit_status", c.is("audit", "1") ? "1" : c.is("audit", "3") ? "2" : "")
                .set("photo_img", c.s("logo").isEmpty() && owner != null ? owner.s("avatars") : c.s("logo")).set("map_x", c.s("lng")).set("map_y", c.s("lat"))
                .set("jobs", String.valueOf(Store.where(db.jobs, "company_id", c.s("id"), "display", "1").size()))
                .set("order_paid", "0");
        return o;
    }

    /** submitCompanyInfo{id, companyname, contents, lat, lng, ...}: profile edits; licence data puts the certification under review. */
    static Object submitCompanyInfo(Req q) {
        Rec u = q.me(), c = q.db.company(u);
        if (!q.p("id").isEmpty() && !c.is("id", q.p("id"))) throw new Fail("企业信息不存在");
        for (String k : new String[]{"companyname", "contents", "lat", "lng", "website", "logo", "address", "district", "scale",
                "trade", "nature", "credi_code", "law_person", "law_number", "registered", "currency", "reg_time",
                "certificate_img", "contact", "telephone", "email"}) {
            if (!q.p(k).isEmpty()) c.set(k, q.p(k));
        }
        if (q.f.containsKey("tag")) c.set("tag_id", q.p("tag")).set("tag", q.db.labels("jobtag", q.p("tag")));
        c.set("refreshtime", String.valueOf(Store.now()));
        if (!q.p("credi_code").isEmpty() && !c.is("audit", "1")) {
            c.set("audit", "2");
            u.set("utype", "1");
            return q.ok("提交成功，请等待审核", null);
        }
        return q.ok("保存成功", null);
    }

    /** companyCheckInte: status 0 when the company has a name and an introduction and its certification is approved. */
    static Object companyCheckInte(Req q) {
        Rec c = q.db.company(q.me());
        if (c.s("companyname").isEmpty() || c.s("contents").isEmpty()) throw new Fail("请先完善企业信息");
        approved(c);
        return q.ok("企业信息已完善", null);
    }

    /** Publishing needs the admin-approved company certification. */
    private static void approved(Rec c) {
        if (!c.is("audit", "1")) throw new Fail(c.is("audit", "2") ? "企业认证审核中，审核通过后才能发布职位" : "请先完成企业认证");
    }

    static Object companyCategory(Req q) {
        Rec out = new Rec();
        for (String k : new String[]{"trade", "nature", "scale", "jobtag", "education", "experience"}) out.put(k, q.db.dict.get(k));
        return out;
    }

    /** getCompanyJobsList{token, sign, nature} -> EnterprisePositionListEntity {operation: open jobs, close: closed jobs}. */
    static Object getCompanyJobsList(Req q) {
        Rec c = q.db.company(q.me());
        List<Rec> open = new ArrayList<>(), closed = new ArrayList<>();
        String nature = q.p("nature").isEmpty() ? "62" : q.p("nature");
        for (Rec j : Store.newest(Store.where(q.db.jobs, "company_id", c.s("id"), "nature", nature), "refreshtime")) {
            (j.is("display", "1") ? open : closed).add(q.db.jobItem(j, "id", "jobs_name", "wage_cn", "money", "type", "settlement",
                    "district_cn", "education_cn", "experience_cn"));
        }
        return Rec.of("operation", Rec.of("count", String.valueOf(open.size()), "list", open),
                "close", Rec.of("count", String.valueOf(closed.size()), "list", closed));
    }

    private static Rec ownJob(Req q, String id) {
        Rec j = Store.find(q.db.jobs, "id", id);
        if (j == null || !j.is("company_id", q.db.company(q.me()).s("id"))) throw new Fail("职位不存在");
        return j;
    }

    /** getCompanyJobsEdit(jobId, token, sign) -> EnterprisePublisJobEntity. */
    static Object getCompanyJobsEdit(Req q) {
        return ownJob(q, q.p("jobId")).pick("jobs_name", "minwage", "maxwage", "experience", "education", "contents", "address",
                "start_time", "end_time", "period", "money", "settlement", "type");
    }

    /** companyAddjobs{id ("" = new), nature 62|63, jobs_name, ...}: publish or edit one of the company's jobs. */
    static Object companyAddjobs(Req q) {
        Rec u = q.me(), c = q.db.company(u), j;
        boolean created = q.p("id").isEmpty();
        if (q.p("jobs_name").isEmpty()) throw new Fail("职位不能为空");
        approved(c);
        if (created) {
            String now = String.valueOf(Store.now());
            j = Rec.of("id", q.db.newId(), "uid", u.s("uid"), "company_id", c.s("id"), "nature", "62", "display", "1", "addtime", now);
            q.db.jobs.add(j);
        } else {
            j = ownJob(q, q.p("id"));
        }
        for (String k : new String[]{"nature", "jobs_name", "minwage", "maxwage", "negotiable", "education", "experience", "contents",
                "address", "district", "start_time", "end_time", "period", "money", "type", "settlement"}) {
            if (q.f.containsKey(k)) j.set(k, q.p(k));
        }
        j.set("refreshtime", String.valueOf(Store.now()));
        return q.ok(created ? "发布成功" : "修改成功", null);
    }

    /** companyJobClose(jobId, status) / companyJobDisplay(jobId, status): close, or reopen and refresh. */
    private static Object display(Req q, String display, String msg) {
        Rec j = ownJob(q, q.p("jobId"));
        j.set("display", display);
        if (display.equals("1")) j.set("refreshtime", String.valueOf(Store.now()));
        return q.ok(msg, null);
    }

    /** A seeker's uid from a uid or a resume id; failure when neither. */
    private static String seeker(Req q, String id) {
        if (q.db.user(id) != null) return id;
        Rec r = Store.find(q.db.resumes, "id", id);
        if (r == null) throw new Fail("简历不存在");
        return r.s("uid");
    }

    private static String photo(Req q, Rec u, Rec r) {
        return r != null && !r.s("photo_img").isEmpty() ? r.s("photo_img") : u.s("avatars");
    }

    /** EnterpriseInterstResumeEntity {uid, id, fullname, age, experience_cn, district_cn, intention_jobs, wage_cn, photo_img, time}. */
    private static Rec talent(Req q, String uid, long time) {
        Rec u = q.db.user(uid), r = q.db.resume(uid);
        Rec rr = r == null ? new Rec() : r;
        return Rec.of("uid", uid, "id", r == null ? uid : r.s("id"), "fullname", q.db.personName(u), "age", Store.age(r),
                "experience_cn", q.db.experienceCn(r), "district_cn", q.db.area(rr.s("district")),
                "intention_jobs", rr.s("intention_jobs"), "wage_cn", q.db.label("wage", rr.s("wage")), "photo_img", photo(q, u, r),
                "time", Store.date(time));
    }

    /** getResumeList{page, citycategory, [sex], [experience], [key]}: resumes with a name, newest first. */
    static Object getResumeList(Req q) {
        String city = q.p("citycategory"), key = q.p("key");
        List<Rec> out = new ArrayList<>();
        List<Rec> hits = new ArrayList<>();
        for (Rec r : Store.newest(q.db.resumes, "refreshtime")) {
            if (r.s("fullname").isEmpty() || (q.user != null && q.user.is("uid", r.s("uid")))) continue;
            String rc = q.db.cityOf(r.s("district"));
            if (!city.isEmpty() && !rc.isEmpty() && !city.contains(rc) && !rc.contains(city)) continue;
            if (!q.p("sex").isEmpty() && !q.p("sex").equals("0") && !r.is("sex", q.p("sex"))) continue;
            if (!q.p("experience").isEmpty() && !Store.experienceId(r).equals(q.p("experience"))) continue;
            if (!key.isEmpty() && !Store.has(r.s("fullname"), key) && !Store.has(r.s("intention_jobs"), key)
                    && !Store.has(r.s("specialty"), key) && !Store.has(q.db.label("trade", r.s("trade")), key)) continue;
            hits.add(r);
        }
        for (Rec r : Store.page(hits, q.page("page"))) out.add(talent(q, r.s("uid"), Store.ms(r, "refreshtime")));
        return out;
    }

    /** companyResumeShow(aparams = candidate uid or resume id) -> ResumeDetailEntity, as seen by the logged-in company. */
    static Object companyResumeShow(Req q) {
        Rec c = q.db.company(q.me());
        String uid = seeker(q, q.p("aparams"));
        Rec u = q.db.user(uid), r = q.db.resume(uid), rr = r == null ? new Rec() : r;
        String jobsId = "";
        for (Rec a : Store.newest(Store.where(q.db.applies, "uid", uid, "company_id", c.s("id")), "addtime")) {
            jobsId = a.s("jobs_id");
            break;
        }
        Rec fav = Store.find(Store.where(q.db.resumeFavs, "company_id", c.s("id")), "uid", uid);
        String inter = "0";
        for (Rec i : Store.newest(Store.where(q.db.interviews, "uid", uid, "company_id", c.s("id")), "addtime")) {
            inter = i.is("access", "2") ? "2" : Store.ms(i, "time") >= Store.now() ? "1" : "0";
            break;
        }
        List<Rec> work = new ArrayList<>(), project = new ArrayList<>(), education = new ArrayList<>();
        for (Rec w : rr.list("work_list")) {
            work.add(w.pick("startyear", "startmonth", "endyear", "endmonth", "todate", "companyname", "jobs", "achievements"));
        }
        for (Rec p : rr.list("project_list")) {
            project.add(p.pick("startyear", "startmonth", "endyear", "endmonth", "todate", "projectname", "role", "description"));
        }
        for (Rec e : rr.list("education_list")) {
            education.add(e.pick("startyear", "startmonth", "endyear", "endmonth", "todate", "school", "speciality"));
        }
        return Rec.of("id", r == null ? uid : r.s("id"), "uid", uid, "y_id", fav == null ? "" : fav.s("id"), "jobs_id", jobsId,
                "is_favor", fav == null ? "0" : "1", "is_inter", inter, "fullname", q.db.personName(u), "age", Store.age(r),
                "photo_img", photo(q, u, r), "experience_cn", q.db.experienceCn(r), "education_cn", q.db.educationCn(r),
                "current_cn", q.db.label("current", rr.s("current")), "district_cn", q.db.area(rr.s("district")),
                "intention_jobs", rr.s("intention_jobs"), "wage_cn", q.db.label("wage", rr.s("wage")), "specialty", rr.s("specialty"),
                "work_list", work, "project_list", project, "education_list", education);
    }

    /** companyCheckContact(resumeId = candidate uid): chatting needs an approved company certification. */
    static Object companyCheckContact(Req q) {
        seeker(q, q.p("resumeId"));
        if (!q.db.company(q.me()).is("audit", "1")) throw new Fail("企业认证通过后才能联系人才");
        return q.ok("可以沟通", null);
    }

    /** companyResumeFavor(id = resume id or uid). */
    static Object companyResumeFavor(Req q) {
        Rec c = q.db.company(q.me());
        String uid = seeker(q, q.p("id"));
        if (!Store.where(q.db.resumeFavs, "company_id", c.s("id"), "uid", uid).isEmpty()) throw new Fail("您已收藏过该人才");
        q.db.resumeFavs.add(Rec.of("id", q.db.newId(), "company_id", c.s("id"), "uid", uid, "addtime", String.valueOf(Store.now())));
        return q.ok("收藏成功", null);
    }

    /** delCompanyResumeFavor(id = favourite y_id, or resume id / uid). */
    static Object delCompanyResumeFavor(Req q) {
        Rec c = q.db.company(q.me());
        String id = q.p("id");
        String uid = q.db.user(id) != null ? id : Store.find(q.db.resumes, "id", id) != null ? seeker(q, id) : "";
        q.db.resumeFavs.removeIf(f -> f.is("company_id", c.s("id")) && (f.is("id", id) || f.is("uid", uid)));
        return q.ok("已取消收藏", null);
    }

    /** jobsCompanyApply(jids = page) -> List<CompanyResumesApplyEntity> (applications to the company's jobs). */
    static Object jobsCompanyApply(Req q) {
        Rec c = q.db.company(q.me());
        List<Rec> out = new ArrayList<>();
        for (Rec a : Store.page(Store.newest(Store.where(q.db.applies, "company_id", c.s("id")), "addtime"), q.page("jids"))) {
            Rec t = talent(q, a.s("uid"), 0);
            out.add(Rec.of("userid", a.s("uid"), "fullname", t.s("fullname"), "age", Store.num(t.s("age")),
                    "intention_jobs", t.s("intention_jobs"), "wage_cn", t.s("wage_cn"), "district_cn", t.s("district_cn"),
                    "experience_cn", t.s("experience_cn"), "apply_addtime", Store.time(Store.ms(a, "addtime")), "avatars", t.s("photo_img")));
        }
        return out;
    }

    /** resumeFavorites(item_id = page) -> List<CompanyCollectResumeEntity>. */
    static Object resumeFavorites(Req q) {
        Rec c = q.db.company(q.me());
        List<Rec> out = new ArrayList<>();
        for (Rec f : Store.page(Store.newest(Store.where(q.db.resumeFavs, "company_id", c.s("id")), "addtime"), q.page("item_id"))) {
            Rec t = talent(q, f.s("uid"), 0);
            out.add(Rec.of("uid", f.s("uid"), "photo_img", t.s("photo_img"), "fullname", t.s("fullname"), "age", t.s("age"),
                    "experience_cn", t.s("experience_cn"), "jobs_name_", t.s("intention_jobs"),
                    "favorites_addtime", Store.time(Store.ms(f, "addtime"))));
        }
        return out;
    }

    /** companyFocus(token, sign, cid = page): seekers who favourited the company's jobs, latest first. */
    static Object companyFocus(Req q) {
        Rec c = q.db.company(q.me());
        Set<String> seen = new LinkedHashSet<>();
        List<Rec> hits = new ArrayList<>();
        for (Rec f : Store.newest(Store.where(q.db.jobFavs, "company_id", c.s("id")), "addtime")) {
            if (seen.add(f.s("uid"))) hits.add(f);
        }
        List<Rec> out = new ArrayList<>();
        for (Rec f : Store.page(hits, q.page("cid"))) out.add(talent(q, f.s("uid"), Store.ms(f, "addtime")));
        return out;
    }

    /** companyJobsInterview(token) -> EnterpriseInterviewListEntity (invitations the company sent). */
    static Object companyJobsInterview(Req q) {
        Rec c = q.db.company(q.me());
        return JobApi.interviewLists(Store.where(q.db.interviews, "company_id", c.s("id")), i -> {
            Rec t = talent(q, i.s("uid"), 0), r = q.db.resume(i.s("uid"));
            return Rec.of("uid", i.s("uid"), "did", i.s("id"), "interview_time", i.s("interview_time"), "fullname", t.s("fullname"),
                    "wage_cn", t.s("wage_cn"), "birthdate", r == null ? "" : r.s("birthdate"), "intention_jobs", t.s("intention_jobs"),
                    "photo_img", t.s("photo_img"));
        });
    }

    /**
     * jobInterviewAdd{ap 1 am | 2 pm, time "h:mm", jobs_id, resume_id (candidate uid or resume id), date "yyyy-MM-dd",
     * notes, address, contact, telephone}: the answer's msg contains "成功" on success.
     */
    static Object jobInterviewAdd(Req q) {
        Rec c = q.db.company(q.me());
        Rec j = Store.find(q.db.jobs, "id", q.p("jobs_id"));
        if (j == null || !j.is("company_id", c.s("id"))) throw new Fail("请选择职位");
        String uid = seeker(q, q.p("resume_id"));
        long at;
        try {
            String[] hm = q.p("time").split(":");
            int h = Integer.parseInt(hm[0].trim());
            if ("2".equals(q.p("ap"))) h = h % 12 + 12;
            at = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(q.p("date") + " " + h + ":" + hm[1].trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            throw new Fail("面试时间格式不正确");
        }
        if (at < Store.now()) throw new Fail("面试时间早于当前时间");
        for (Rec i : Store.where(q.db.interviews, "uid", uid, "company_id", c.s("id"), "access", "0")) {
            if (Store.ms(i, "time") >= Store.now()) throw new Fail("已邀请过该人才，请等待对方答复");
        }
        Rec r = q.db.resume(uid);
        q.db.interviews.add(Rec.of("id", q.db.newId(), "uid", uid, "resume_id", r == null ? "" : r.s("id"), "jobs_id", j.s("id"),
                "company_id", c.s("id"), "time", String.valueOf(at), "interview_time", Store.time(at), "notes", q.p("notes"),
                "address", q.p("address"), "contact", q.p("contact"), "telephone", q.p("telephone"), "access", "0",
                "addtime", String.valueOf(Store.now())));
        return q.ok("邀请成功", null);
    }
}
