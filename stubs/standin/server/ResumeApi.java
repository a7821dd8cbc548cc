/*
 * Stand-in backend server, resume area: the seeker's own resume (personalResumeShow -> MyResumeEntity)
 * and its editors: basic information, job intention, my advantage, tags, work / project / education entries.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class ResumeApi {

    static void register(Map<String, Handler> r) {
        r.put("personalResumeShow", ResumeApi::personalResumeShow);
        r.put("personalResumeAdd", ResumeApi::personalResumeAdd);
        r.put("personalAjaxSaveBasic", ResumeApi::personalAjaxSaveBasic);
        r.put("personalAjaxSaveSpecialty", ResumeApi::personalAjaxSaveSpecialty);
        r.put("personalAjaxSaveTag", q -> save(q, null, "tag"));
        r.put("personalAjaxSaveWork", q -> entry(q, "work_list"));
        r.put("personalAjaxSaveProject", q -> entry(q, "project_list"));
        r.put("personalAjaxSaveEducation", q -> entry(q, "education_list"));
    }

    /** personalResumeShow(token, sign, aparams = uid) -> MyResumeEntity of the logged-in user (id "" before one exists). */
    static Object personalResumeShow(Req q) {
        Rec u = q.me(), r = q.db.resume(u.s("uid"));
        if (r == null) r = new Rec();
        List<Rec> work = new ArrayList<>(), project = new ArrayList<>(), education = new ArrayList<>();
        for (Rec w : r.list("work_list")) {
            work.add(w.pick("id", "pid", "startyear", "startmonth", "endyear", "endmonth", "todate", "companyname", "jobs",
                    "trade", "achievements").set("trade_cn", q.db.label("trade", w.s("trade"))));
        }
        for (Rec p : r.list("project_list")) {
            project.add(p.pick("id", "pid", "startyear", "startmonth", "endyear", "endmonth", "todate", "projectname", "role")
                    .set("achievement", p.s("achievement").isEmpty() ? p.s("description") : p.s("achievement")));
        }
        for (Rec e : r.list("education_list")) {
            education.add(e.pick("id", "pid", "startyear", "startmonth", "endyear", "endmonth", "todate", "school", "speciality", "education")
                    .set("education_cn", q.db.label("education", e.s("education"))));
        }
        String name = q.db.personName(u);
        return Rec.of("id", r.s("id"), "fullname", r.s("fullname"), "nickname", name, "sex", r.s("sex"), "age", Store.age(r),
                "birthdate", r.s("birthdate"), "telephone", r.s("telephone").isEmpty() ? u.s("mobile") : r.s("telephone"),
                "photo_img", r.s("photo_img").isEmpty() ? u.s("avatars") : r.s("photo_img"),
                "experience_cn", q.db.experienceCn(r), "education_cn", q.db.educationCn(r), "join_work", r.s("join_work"),
                "specialty", r.s("specialty"), "intention", r.s("intention"), "intention_jobs", r.s("intention_jobs"),
                "jobs_nature", r.s("nature"), "current", r.s("current"), "current_cn", q.db.label("current", r.s("current")),
                "district", r.s("district"), "district_cn", q.db.area(r.s("district")), "wage", r.s("wage"),
                "wage_cn", q.db.label("wage", r.s("wage")), "jobs_nature_cn", q.db.label("jobs_nature", r.s("nature")),
                "work_list", work, "project_list", project, "education_list", education);
    }

    /** The user's resume, or a failure asking for the basic information first. */
    private static Rec resume(Req q) {
        Rec r = q.db.resume(q.me().s("uid"));
        if (r == null) throw new Fail("请先填写基本信息创建简历");
        return r;
    }

    /** Copies the listed fields that were sent into the resume (r, or the user's own). */
    private static Object save(Req q, Rec r, String... keys) {
        if (r == null) r = resume(q);
        for (String k : keys) if (q.f.containsKey(k)) r.set(k, q.p(k));
        r.set("refreshtime", String.valueOf(Store.now()));
        return q.ok("保存成功", null);
    }

    /**
     * personalResumeAdd(token, sign, {[pid], fullname, sex, birthdate, email, current, weixin, join_work, signature,
     * photo_img, video_int, skill}): creates the resume or updates it; empty values do not overwrite.
     */
    static Object personalResumeAdd(Req q) {
        Rec u = q.me(), r = q.db.resume(u.s("uid"));
        boolean created = r == null;
        if (created && q.p("fullname").isEmpty()) throw new Fail("名字不能为空");
        if (created) {
            r = Rec.of("id", q.db.newId(), "uid", u.s("uid"), "addtime", String.valueOf(Store.now()));
            q.db.resumes.add(r);
        }
        for (String k : new String[]{"fullname", "sex", "birthdate", "email", "current", "weixin", "join_work", "signature",
                "photo_img", "video_int", "skill"}) {
            if (!q.p(k).isEmpty()) r.set(k, q.p(k));
        }
        r.set("refreshtime", String.valueOf(Store.now()));
        return q.ok(created ? "简历创建成功" : "保存成功", null);
    }

    /** personalAjaxSaveBasic{[pid], nature, current, intention_jobs_id (typed position), wage, trade, district}: job intention. */
    static Object personalAjaxSaveBasic(Req q) {
        Rec r = resume(q);
        if (q.f.containsKey("intention_jobs_id")) r.set("intention_jobs", q.p("intention_jobs_id"));
        if (q.f.containsKey("trade")) r.set("intention", q.p("trade"));
        return save(q, r, "nature", "current", "wage", "trade", "district");
    }

    static Object personalAjaxSaveSpecialty(Req q) {
        if (q.p("specialty").isEmpty()) throw new Fail("介绍内容不能为空");
        return save(q, null, "specialty");
    }

    /** Work / project / education entry: "id" edits it, else a new one is added; an end date (or todate 1) is required. */
    private static Object entry(Req q, String listName) {
        Rec r = resume(q);
        if (q.p("endyear").isEmpty() && !q.p("todate").equals("1")) throw new Fail("结束时间不能为空");
        List<Rec> list = r.list(listName);
        Rec e;
        if (q.p("id").isEmpty()) {
            e = Rec.of("id", q.db.newId(), "pid", r.s("id"));
            list.add(e);
        } else {
            e = Store.find(list, "id", q.p("id"));
            if (e == null) throw new Fail("记录不存在");
        }
        for (String k : q.f.keySet()) if (!k.equals("id") && !k.equals("pid") && !k.equals("token") && !k.equals("sign")) e.set(k, q.p(k));
        r.set("refreshtime", String.valueOf(Store.now()));
        return q.ok("保存成功", null);
    }
}
