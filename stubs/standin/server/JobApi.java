/*
 * Stand-in backend server, job-seeker positions area: banner ads, the focus ticker, the job list with
 * filters/keyword/paging, hot search words, areas (cities), job and company detail, applying, job favourites, and the
 * seeker's interview invitations (list, accept/refuse).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class JobApi {

    static void register(Map<String, Handler> r) {
        r.put("companyArea", JobApi::companyArea);
        r.put("advPersonal", q -> ads(q.db.ads));
        r.put("indexFocus", JobApi::indexFocus);
        r.put("getJobList", JobApi::getJobList);
        r.put("jobsJobsList", JobApi::getJobList);
        r.put("getHotPosition", q -> words(Store.page(q.db.hotWords, q.page("sid"))));
        r.put("getSearchList", JobApi::getSearchList);
        r.put("getJobDetail", JobApi::getJobDetail);
        r.put("getJobCompanyDetail", JobApi::getJobCompanyDetail);
        r.put("sendResume", JobApi::sendResume);
        r.put("addJobsFavorites", JobApi::addJobsFavorites);
        r.put("delFavoritesJobs", JobApi::delFavoritesJobs);
        r.put("jobsApply", JobApi::jobsApply);
        r.put("jobsFavorites", JobApi::jobsFavorites);
        r.put("personalJobsInterview", JobApi::personalJobsInterview);
        r.put("acceptInterview", JobApi::acceptInterview);
    }

    /** companyArea -> List<Province{id, categoryname, city: [CityBean{categoryname, id, parentid, spell}]}>. */
    static Object companyArea(Req q) {
        q.me();
        List<Rec> out = new ArrayList<>();
        for (Rec p : q.db.provinces) {
            List<Rec> cities = new ArrayList<>();
            for (Rec c : p.list("city")) cities.add(c.pick("categoryname", "id", "parentid", "spell"));
            out.add(p.pick("id", "categoryname").set("city", cities));
        }
        return out;
    }

    /** List<HomeADEntity{content, title}>. */
    static List<Rec> ads(List<Rec> ads) {
        List<Rec> out = new ArrayList<>();
        for (Rec a : ads) out.add(a.pick("content", "title"));
        return out;
    }

    static List<Rec> words(List<Rec> words) {
        List<Rec> out = new ArrayList<>();
        for (Rec w : words) out.add(w.pick("w_id", "w_word", "w_hot"));
        return out;
    }

    /** The "应聘动态" ticker: the latest applications, then the seed's notices. */
    static Object indexFocus(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec a : Store.newest(q.db.applies, "addtime")) {
            if (out.size() == 7) break;
            Rec job = Store.find(q.db.jobs, "id", a.s("jobs_id")), u = q.db.user(a.s("uid"));
            String name = q.db.personName(u);
            if (name.length() < 11) name = name.substring(0, 1) + "**";
            out.add(Rec.of("content", "", "title", name + " 投递了 " + q.db.jobCompany(job).s("companyname") + " 的「" + job.s("jobs_name") + "」"));
        }
        out.addAll(ads(q.db.focus));
        return out;
    }

    private static boolean any(String filter) {
        return filter.isEmpty() || filter.equals("不限") || filter.equals("0");
    }

    /**
     * getJobList{nature 62|63, lat, lng, city, page, [sex], [experience] | [period], [settlement], [keyword]}:
     * open jobs of that nature, newest first, 10 a page; jobs without a known city match every city.
     */
    static Object getJobList(Req q) {
        String nature = q.p("nature").isEmpty() ? "62" : q.p("nature"), city = q.p("city"), kw = q.p("keyword");
        List<Rec> hits = new ArrayList<>();
        for (Rec j : Store.newest(q.db.jobs, "refreshtime")) {
            if (!j.is("display", "1") || !j.is("nature", nature)) continue;
            String jc = q.db.jobCity(j);
            if (!city.isEmpty() && !jc.isEmpty() && !city.contains(jc) && !jc.contains(city)) continue;
            if (!kw.isEmpty() && !Store.has(j.s("jobs_name"), kw) && !Store.has(q.db.jobCompany(j).s("companyname"), kw)
                    && !Store.has(j.s("contents"), kw)) continue;
            if (nature.equals("62")) {
                if (!any(q.p("experience")) && !j.is("experience", q.p("experience"))) continue;
                if (!any(q.p("sex")) && !any(j.s("sex")) && !j.is("sex", q.p("sex"))) continue;
            } else {
                if (!any(q.p("period")) && !Store.has(j.s("period"), q.p("period"))) continue;
                if (!any(q.p("settlement")) && !j.is("settlement", q.p("settlement"))) continue;
            }
            hits.add(j);
        }
        List<Rec> out = new ArrayList<>();
        for (Rec j : Store.page(hits, q.page("page"))) {
            Rec c = q.db.jobCompany(j), owner = q.db.user(j.s("uid"));
            String avatar = owner == null ? "" : owner.s("avatars");
            out.add(q.db.jobItem(j, "id", "jobs_name", "wage_cn", "education_cn", "experience_cn", "district_cn")
                    .set("distance", Store.distance(q.p("lat"), q.p("lng"), c.s("lat"), c.s("lng")))
                    .set("nickname", c.s("contact").isEmpty() ? c.s("companyname") : c.s("contact"))
                    .set("photo_img", avatar.isEmpty() ? c.s("logo") : avatar));
        }
        return out;
    }

    /** getSearchList(key): the hot words containing the key, as plain strings (SearchEditText's suggestions). */
    static Object getSearchList(Req q) {
        List<String> hits = new ArrayList<>();
        for (Rec w : q.db.hotWords) if (Store.has(w.s("w_word"), q.p("key"))) hits.add(w.s("w_word"));
        return hits;
    }

    static Rec job(Req q, String id) {
        Rec j = Store.find(q.db.jobs, "id", id);
        if (j == null) throw new Fail("职位不存在");
        return j;
    }

    /** getJobDetail(jobId) -> JobDetailEntity (has_apply / is_favor for the logged-in user). */
    static Object getJobDetail(Req q) {
        Rec j = job(q, q.p("jobId")), c = q.db.jobCompany(j);
        String uid = q.user == null ? "" : q.user.s("uid");
        return q.db.jobItem(j, "id", "uid", "company_id", "jobs_name").set("nature_cn", q.db.label("jobs_nature", j.s("nature")))
                .set("district_cn", q.db.jobDistrictCn(j)).set("wage_cn", q.db.wageCn(j))
                .set("education_cn", q.db.label("education", j.s("education"))).set("experience_cn", q.db.label("experience", j.s("experience")))
                .set("money", j.s("money")).set("type", j.s("type")).set("settlement", j.s("settlement")).set("contents", j.s("contents"))
                .set("logo", c.s("logo")).set("companyname", c.s("companyname")).set("scale_cn", q.db.label("scale", c.s("scale")))
                .set("attr", q.db.label("nature", c.s("nature"))).set("trade_cn", q.db.label("trade", c.s("trade")))
                .set("address", j.s("address").isEmpty() ? c.s("address") : j.s("address"))
                .set("has_apply", Store.where(q.db.applies, "uid", uid, "jobs_id", j.s("id")).isEmpty() ? "0" : "1")
                .set("is_favor", Store.where(q.db.jobFavs, "uid", uid, "jobs_id", j.s("id")).isEmpty() ? 0 : 1);
    }

    /** getJobCompanyDetail(cid) -> CompanyEntity. */
    static Object getJobCompanyDetail(Req q) {
        Rec c = Store.find(q.db.companies, "id", q.p("cid"));
        if (c == null) throw new Fail("企业不存在");
        return CompanyApi.companyEntity(q.db, c);
    }

    /** sendResume(id): apply to the job. */
    static Object sendResume(Req q) {
        Rec u = q.me(), j = job(q, q.p("id"));
        if (!j.is("display", "1")) throw new Fail("该职位已关闭");
        if (!Store.where(q.db.applies, "uid", u.s("uid"), "jobs_id", j.s("id")).isEmpty()) throw new Fail("您已投递过该职位");
        q.db.applies.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "jobs_id", j.s("id"), "company_id", j.s("company_id"),
                "addtime", String.valueOf(Store.now())));
        return q.ok("投递成功", null);
    }

    /** addJobsFavorites(item_id = job id). */
    static Object addJobsFavorites(Req q) {
        Rec u = q.me(), j = job(q, q.p("item_id"));
        if (!Store.where(q.db.jobFavs, "uid", u.s("uid"), "jobs_id", j.s("id")).isEmpty()) throw new Fail("您已收藏过该职位");
        q.db.jobFavs.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "jobs_id", j.s("id"), "company_id", j.s("company_id"),
                "addtime", String.valueOf(Store.now())));
        return q.ok("收藏成功", null);
    }

    /** delFavoritesJobs(item_id = job id, or the favourite's id). */
    static Object delFavoritesJobs(Req q) {
        Rec u = q.me();
        String id = q.p("item_id");
        q.db.jobFavs.removeIf(f -> f.is("uid", u.s("uid")) && (f.is("jobs_id", id) || f.is("id", id)));
        return q.ok("已取消收藏", null);
    }

    /** jobsApply(token, sign, jobs_id = page) -> List<JobApplyEntity>. */
    static Object jobsApply(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec a : Store.page(Store.newest(Store.where(q.db.applies, "uid", q.me().s("uid")), "addtime"), q.page("jobs_id"))) {
            Rec j = job(q, a.s("jobs_id"));
            out.add(q.db.jobItem(j, "jobs_id", "jobs_name", "wage_cn", "education_cn", "experience_cn", "district_cn", "companyname")
                    .set("apply_addtime", Store.time(Store.ms(a, "addtime"))).set("audit_status", q.db.jobCompany(j).s("audit"))
                    .set("photo_img", q.db.jobCompany(j).s("logo")).set("contact", q.db.jobCompany(j).s("contact")));
        }
        return out;
    }

    /** jobsFavorites(token, sign, jobs_id = page) -> List<JobsFavoryEntity>. */
    static Object jobsFavorites(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec f : Store.page(Store.newest(Store.where(q.db.jobFavs, "uid", q.me().s("uid")), "addtime"), q.page("jobs_id"))) {
            Rec j = job(q, f.s("jobs_id"));
            Rec o = Rec.of("jobs_id", j.s("id"), "did", f.s("id"));
            o.putAll(q.db.jobItem(j, "jobs_name", "wage_cn", "education_cn", "experience_cn", "district_cn", "companyname"));
            out.add(o.set("addtime", Store.time(Store.ms(f, "addtime"))).set("audit_status", q.db.jobCompany(j).s("audit"))
                    .set("photo_img", q.db.jobCompany(j).s("logo")).set("contact", q.db.jobCompany(j).s("contact")));
        }
        return out;
    }

    /**
     * Splits interviews into {commingCount, passCount, comminglist, passlist}: coming = not refused and not yet past
     * (soonest first), the rest ended (latest first).
     */
    static Rec interviewLists(List<Rec> all, Function<Rec, Rec> item) {
        List<Rec> coming = new ArrayList<>(), passed = new ArrayList<>();
        long now = Store.now();
        for (Rec i : Store.newest(all, "time")) {
            if (!i.is("access", "2") && Store.ms(i, "time") >= now) coming.add(0, item.apply(i));
            else passed.add(item.apply(i));
        }
        return Rec.of("commingCount", String.valueOf(coming.size()), "passCount", String.valueOf(passed.size()),
                "comminglist", coming, "passlist", passed);
    }

    /** personalJobsInterview(token) -> PersonalInterviewListEntity. */
    static Object personalJobsInterview(Req q) {
        return interviewLists(Store.where(q.db.interviews, "uid", q.me().s("uid")), i -> {
            Rec j = job(q, i.s("jobs_id")), c = q.db.jobCompany(j);
            return Rec.of("did", i.s("id"), "resume_id", i.s("resume_id"), "jobs_id", j.s("id"), "jobs_name", j.s("jobs_name"),
                    "company_id", c.s("id"), "company_name", c.s("companyname"), "access_atatus", i.s("access"),
                    "wage_cn", q.db.wageCn(j), "interview_time", i.s("interview_time"), "photo_img", c.s("logo"));
        });
    }

    /** acceptInterview(id = invitation did, status 1 accept | 2 refuse); repeating the same answer is accepted again. */
    static Object acceptInterview(Req q) {
        Rec i = Store.find(q.db.interviews, "id", q.p("id"));
        if (i == null || !i.is("uid", q.me().s("uid"))) throw new Fail("面试邀请不存在");
        if (!q.p("status").equals("1") && !q.p("status").equals("2")) throw new Fail("参数错误");
        if (!i.is("access", "0") && !i.is("access", q.p("status"))) throw new Fail("该面试邀请已处理");
        i.set("access", q.p("status"));
        return q.ok(q.p("status").equals("1") ? "已接受面试" : "已拒绝面试", null);
    }
}
