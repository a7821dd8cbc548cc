/*
 * Stand-in backend server, partner and membership area (jobs J44-J55): the partner introduction and application,
 * the partner profile (invite code, inviter, balance), orders, team, withdrawal records, bank cards, and the
 * enterprise membership set meals / equity. Nothing is ever paid here: no membership, no paid orders, balance 0.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class PartnerApi {

    static void register(Map<String, Handler> r) {
        r.put("publicMembersPartner", q -> Rec.of("content", q.db.texts.s("partner_intro")));
        r.put("partnerApply", PartnerApi::partnerApply);
        r.put("partnerIndex", PartnerApi::partnerIndex);
        r.put("partnerOrder", q -> {
            q.me();
            return new ArrayList<Rec>();
        });
        r.put("partnerBranch", PartnerApi::partnerBranch);
        r.put("partnerWith", PartnerApi::partnerWith);
        r.put("partnerCardList", PartnerApi::partnerCardList);
        r.put("addPartnerCard", PartnerApi::addPartnerCard);
        r.put("companyServiceSetmeal", PartnerApi::companyServiceSetmeal);
        r.put("companyServiceConsume", q -> Rec.of("own", own(q).pick("avatars", "username", "is_open", "endtime")));
    }

    /** partnerApply{mobile, message, username, area, address}: the application goes under review ("2"). */
    static Object partnerApply(Req q) {
        Rec u = q.me();
        if (u.is("partner_audit", "1")) throw new Fail("您已是合伙人");
        if (u.is("partner_audit", "2")) throw new Fail("合伙人申请审核中，请耐心等待");
        for (String k : new String[]{"mobile", "username", "area", "address"}) if (q.p(k).isEmpty()) throw new Fail("请完整填写申请信息");
        u.set("partner_mobile", q.p("mobile")).set("partner_name", q.p("username")).set("partner_area", q.p("area"))
                .set("partner_address", q.p("address")).set("partner_message", q.p("message")).set("partner_audit", "2");
        return q.ok("提交成功，请等待审核", null);
    }

    /** partnerIndex(token) -> PartnerProfileEntity (end_time "": the partner fee is never paid here). */
    static Object partnerIndex(Req q) {
        Rec u = q.me(), parent = q.db.user(u.s("parent_uid"));
        String parentAvatar = parent == null ? "" : parent.s("avatars").isEmpty() ? "http://" + q.host + "/files/seed/avatar_default.png"
                : parent.s("avatars");
        return Rec.of("avatars", u.s("avatars"), "realname", name(q, u),
                "level_name", u.is("partner_audit", "1") ? "合伙人" : "", "end_time", "", "code", u.s("code"),
                "parent_avatars", parentAvatar, "parent_realname", parent == null ? "" : name(q, parent),
                "free_money", "0.00", "audit", u.s("partner_audit"));
    }

    /** A partner's name: the one given in the application, else the person's name. */
    private static String name(Req q, Rec u) {
        return u.s("partner_name").isEmpty() ? q.db.personName(u) : u.s("partner_name");
    }

    /** partnerBranch(distance = page) -> PartnerTeamEntity{list: users who registered with my invite code}. */
    static Object partnerBranch(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec t : Store.page(Store.newest(Store.where(q.db.users, "parent_uid", q.me().s("uid")), "reg_time"), q.page("distance"))) {
            out.add(Rec.of("username", q.db.personName(t), "mobile", t.s("mobile"), "avatars", t.s("avatars"), "reg_time", t.s("reg_time")));
        }
        return Rec.of("list", out);
    }

    /** partnerWith(set_meal_id = page, united_name = "yyyy-M") -> WithdrawalsRecordEntity of that month. */
    static Object partnerWith(Req q) {
        String[] ym = q.p("united_name").split("-");
        List<Rec> month = new ArrayList<>();
        double total = 0;
        Calendar cal = Calendar.getInstance();
        for (Rec w : Store.newest(Store.where(q.db.withdrawals, "uid", q.me().s("uid")), "add_time")) {
            cal.setTimeInMillis(Store.ms(w, "add_time"));
            if (ym.length == 2 && Store.num(ym[0]) == cal.get(Calendar.YEAR) && Store.num(ym[1]) == cal.get(Calendar.MONTH) + 1) {
                month.add(w.pick("add_time", "amount"));
                total += Double.parseDouble(w.s("amount"));
            }
        }
        return Rec.of("total_money", String.format(Locale.ROOT, "%.2f", total), "list", Store.page(month, q.page("set_meal_id")));
    }

    /** partnerCardList(token) -> List<SelectCardListEntity{id, card_name}>. */
    static Object partnerCardList(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : Store.where(q.db.cards, "uid", q.me().s("uid"))) {
            String num = c.s("card_num");
            out.add(Rec.of("id", c.s("id"), "card_name", c.s("card_type") + "(" + num.substring(Math.max(0, num.length() - 4)) + ")"));
        }
        return out;
    }

    /** addPartnerCard{belong, card_num, card_type, mobile, code (SMS code sent to mobile)}. */
    static Object addPartnerCard(Req q) {
        Rec u = q.me();
        String num = q.p("card_num").replace(" ", "");
        for (String k : new String[]{"belong", "card_num", "card_type", "mobile"}) if (q.p(k).isEmpty()) throw new Fail("请完整填写银行卡信息");
        if (!Store.where(q.db.cards, "uid", u.s("uid"), "card_num", num).isEmpty()) throw new Fail("该银行卡已添加");
        if (!q.db.useSms(q.p("code"), q.p("mobile"))) throw new Fail("验证码错误");
        q.db.cards.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "belong", q.p("belong"), "card_num", num,
                "card_type", q.p("card_type"), "mobile", q.p("mobile"), "addtime", String.valueOf(Store.now())));
        return q.ok("添加成功", null);
    }

    /** The enterprise member's own package: never opened (no payment), hence no set meal and no end time. */
    private static Rec own(Req q) {
        Rec u = q.me(), c = Store.find(q.db.companies, "uid", u.s("uid"));
        if (c == null) c = new Rec();
        return Rec.of("setmeal_id", "", "setmeal_name", "", "endtime", "", "contactnum", "0", "is_renew", "1", "is_open", "0",
                "uid", u.s("uid"), "username", c.s("companyname").isEmpty() ? q.db.personName(u) : c.s("companyname"),
                "avatars", c.s("logo").isEmpty() ? u.s("avatars") : c.s("logo"));
    }

    /** companyServiceSetmeal(token) -> MemberCenterEntity{own, vip: set meals}. */
    static Object companyServiceSetmeal(Req q) {
        return Rec.of("own", own(q), "vip", CouponApi.picks(q.db.vipSetmeal, "id", "setmeal_name", "expense", "contactnum"));
    }
}
