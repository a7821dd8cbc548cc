/*
 * Stand-in backend server, account area and the "me" dashboards: SMS codes, login, logout, passwords,
 * phone, avatar, identity switch, real-name auth, agreement/privacy, service phone, messages, personalIndex,
 * companyIndex, the personal dictionaries, and the IM sign-in check used by the Easemob stand-in.
 */
package standin.server;

import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class AccountApi {

    static void register(Map<String, Handler> r) {
        r.put("getSmsVCode", AccountApi::getSmsVCode);
        r.put("userLogin", AccountApi::userLogin);
        r.put("userLogout", AccountApi::userLogout);
        r.put("userGetPassword", AccountApi::userGetPassword);
        r.put("userResetPassword", AccountApi::userResetPassword);
        r.put("userModifyPassword", AccountApi::userModifyPassword);
        r.put("userModifyPhone", AccountApi::userModifyPhone);
        r.put("userModifyAvatar", AccountApi::userModifyAvatar);
        r.put("switchUType", AccountApi::switchUType);
        r.put("getMemberAgreement", q -> Rec.of("content", q.db.texts.s("agreement")));
        r.put("getMemberPrivacy", q -> Rec.of("content", q.db.texts.s("privacy")));
        r.put("servicePhone", q -> Rec.of("phone", q.db.texts.s("service_phone")));
        r.put("missionMessage", AccountApi::missionMessage);
        r.put("getPersonalAuth", q -> Rec.of("audit", q.me().s("auth_audit")));
        r.put("personalAuth", AccountApi::personalAuth);
        r.put("personalIndex", AccountApi::personalIndex);
        r.put("companyIndex", AccountApi::companyIndex);
        r.put("personalPerCategory", AccountApi::personalPerCategory);
        r.put("imLogin", AccountApi::imLogin);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
    }

    /** getSmsVCode(use_to, sms_scene): a new 6-digit code for the phone (any scene), unless the gateway refuses the phone. */
    static Object getSmsVCode(Req q) {
        checkPhone(q.p("use_to"));
        if (q.db.smsRefused.contains(q.p("use_to"))) throw new Fail("短信发送失败，请稍后再试");
        q.db.issueSms(q.p("use_to"));
        return q.ok("验证码已发送", null);
    }

    /** userLogin{mobile, type 1 password | 2 SMS code, password | code, [invite_code]}: SMS login registers new phones. */
    static Object userLogin(Req q) {
        String mobile = q.p("mobile");
        checkPhone(mobile);
        Rec u = q.db.userByMobile(mobile);
        if ("2".equals(q.p("type"))) {
            if (!q.db.useSms(q.p("code"), mobile)) throw new Fail("验证码错误");
            if (u == null) u = q.db.newUser(mobile);
        } else {
            if (u == null) throw new Fail("该手机号未注册");
            if (u.s("password").isEmpty()) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!u.is("password", q.p("password"))) throw new Fail("密码错误");
        }
        String invite = q.p("invite_code");
        if (!invite.isEmpty() && u.s("invite_code").isEmpty()) {
            u.set("invite_code", invite);
            Rec parent = Store.find(q.db.users, "code", invite);
            if (parent != null && parent != u) u.set("parent_uid", parent.s("uid"));
        }
        Rec info = Rec.of("uid", u.s("uid"), "utype", u.s("utype"), "mobile", u.s("mobile"), "avatars", u.s("avatars"),
                "im_username", u.s("im_username"), "im_password", u.s("im_password"));
        return q.ok("登录成功", Rec.of("token", q.db.issueToken(u), "userinfo", info));
    }

    static Object userLogout(Req q) {
        q.me();
        q.db.tokens.remove(q.token);
        return q.ok("退出成功", null);
    }

    /** userGetPassword(phone, password_type, vcode): only checks the recovery code (the app drops the password). */
    static Object userGetPassword(Req q) {
        String phone = q.p("phone");
        if (q.db.userByMobile(phone) == null) throw new Fail("该手机号未注册");
        String code = q.p("vcode");
        if (code.isEmpty() || !code.equals(q.db.sms.get(phone))) throw new Fail("验证码错误");
        return q.ok("验证成功", null);
    }

    /** userResetPassword(tphone, veri_code, new_pass). */
    static Object userResetPassword(Req q) {
        Rec u = q.db.userByMobile(q.p("tphone"));
        if (u == null) throw new Fail("该手机号未注册");
        if (q.p("new_pass").isEmpty()) throw new Fail("新密码不能为空");
        if (!q.db.useSms(q.p("veri_code"), q.p("tphone"))) throw new Fail("验证码错误");
        u.set("password", q.p("new_pass"));
        return q.ok("密码重置成功", null);
    }

    /** userModifyPassword(password, new_pass, new_pass2); an account without a password may set one. */
    static Object userModifyPassword(Req q) {
        Rec u = q.me();
        if (!u.s("password").isEmpty() && !u.is("password", q.p("password"))) throw new Fail("旧密码错误");
        if (q.p("new_pass").isEmpty()) throw new Fail("新密码不能为空");
        if (!q.p("new_pass").equals(q.p("new_pass2"))) throw new Fail("两次输入的新密码不同");
        u.set("password", q.p("new_pass"));
        return q.ok("密码修改成功", null);
    }

    /** userModifyPhone(tphone = old phone, veri_code = new phone, password = SMS code sent to the new or old phone). */
    static Object userModifyPhone(Req q) {
        Rec u = q.me();
        String oldPhone = q.p("tphone"), newPhone = q.p("veri_code");
        if (!u.is("mobile", oldPhone)) throw new Fail("旧手机号码不正确");
        checkPhone(newPhone);
        Rec other = q.db.userByMobile(newPhone);
        if (other != null && other != u) throw new Fail("该手机号已被注册");
        if (!q.db.useSms(q.p("password"), newPhone, oldPhone)) throw new Fail("验证码错误");
        u.set("mobile", newPhone);
        return q.ok("手机号修改成功", null);
    }

    static Object userModifyAvatar(Req q) {
        if (q.p("thumb").isEmpty()) throw new Fail("头像不能为空");
        q.me().set("avatars", q.p("thumb"));
        return q.ok("头像修改成功", null);
    }

    /**
     * switchUType(utype = target, sign) -> {audit_status}. To enterprise ("1") only with an approved company: then
     * audit_status "1"; otherwise the company's audit ("0" none, "2" reviewing, "3" failed) and the app opens the
     * certification screen. Back to personal ("2") always succeeds.
     */
    static Object switchUType(Req q) {
        Rec u = q.me();
        if ("1".equals(q.p("utype"))) {
            String audit = q.db.company(u).s("audit");
            if (!"1".equals(audit)) {
                return q.ok("2".equals(audit) ? "企业认证审核中，请耐心等待" : "请先完成企业认证", Rec.of("audit_status", audit));
            }
            u.set("utype", "1");
        } else {
            u.set("utype", "2");
        }
        return q.ok("切换成功", Rec.of("audit_status", "1"));
    }

    /** missionMessage(token, sign, uid, realname = message text, id_card = contact phone): a message to customer service. */
    static Object missionMessage(Req q) {
        Rec u = q.me();
        if (q.p("realname").isEmpty()) throw new Fail("留言内容不能为空");
        if (q.p("id_card").isEmpty()) throw new Fail("联系方式不能为空");
        q.db.messages.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "content", q.p("realname"), "contact", q.p("id_card"),
                "addtime", String.valueOf(Store.now())));
        return q.ok("留言成功，我们会尽快与您联系", null);
    }

    /** personalAuth{realname, id_number, id_front, id_back}: real-name auth goes under review ("2"). */
    static Object personalAuth(Req q) {
        Rec u = q.me();
        if (u.is("auth_audit", "1")) throw new Fail("您已通过实名认证");
        if (u.is("auth_audit", "2")) throw new Fail("实名认证审核中，请耐心等待");
        for (String k : new String[]{"realname", "id_number", "id_front", "id_back"}) {
            if (q.p(k).isEmpty()) throw new Fail("请完整填写认证信息");
        }
        u.set("realname", q.p("realname")).set("id_number", q.p("id_number")).set("id_front", q.p("id_front"))
                .set("id_back", q.p("id_back")).set("auth_audit", "2");
        return q.ok("提交成功，请等待审核", null);
    }

    static String businessAudit(Req q, Rec u) {
        Rec shop = q.db.shopOf(u.s("uid"));
        return shop == null ? "0" : shop.s("audit");
    }

    /** personalIndex -> PersonalInfoEntity. */
    static Object personalIndex(Req q) {
        Rec u = q.me();
        String uid = u.s("uid");
        Rec resume = q.db.resume(uid);
        String business = businessAudit(q, u), partner = u.s("partner_audit");
        return Rec.of("id", resume == null ? "" : resume.s("id"), "uid", uid, "utype", u.s("utype"),
                "fullname", q.db.personName(u), "avatars", u.s("avatars"),
                "countapply", String.valueOf(Store.where(q.db.applies, "uid", uid).size()),
                "countinterview", String.valueOf(Store.where(q.db.interviews, "uid", uid).size()),
                "countfavor", String.valueOf(Store.where(q.db.jobFavs, "uid", uid).size()),
                "audit_status", u.s("auth_audit"), "business", "1".equals(business) ? "1" : "0",
                "partner", "1".equals(partner) ? "1" : "0", "business_audit", business, "partner_audit", partner);
    }

    /** companyIndex -> EnterprisePersonalInfoEntity. */
    static Object companyIndex(Req q) {
        Rec u = q.me();
        Rec c = q.db.company(u);
        String business = businessAudit(q, u), partner = u.s("partner_audit");
        String contact = !c.s("contact").isEmpty() ? c.s("contact") : !c.s("companyname").isEmpty() ? c.s("companyname") : q.db.personName(u);
        return Rec.of("business_audit", business, "partner_audit", partner, "uid", u.s("uid"), "contact", contact,
                "photo_img", c.s("logo").isEmpty() ? u.s("avatars") : c.s("logo"), "type", u.s("utype"),
                "resumecount", String.valueOf(Store.where(q.db.applies, "company_id", c.s("id")).size()),
                "interviewcount", String.valueOf(Store.where(q.db.interviews, "company_id", c.s("id")).size()),
                "favocount", String.valueOf(Store.where(q.db.resumeFavs, "company_id", c.s("id")).size()),
                "business", "1".equals(business) ? 1 : 0, "partner", "1".equals(partner) ? 1 : 0);
    }

    static Object personalPerCategory(Req q) {
        Rec out = new Rec();
        for (String k : new String[]{"trade", "current", "language", "language_level", "resumetag", "wage", "experience",
                "education", "jobs_nature"}) {
            out.put(k, q.db.dict.get(k));
        }
        return out;
    }

    /** imLogin(username, password): status 0 only for an IM account this server issued. */
    static Object imLogin(Req q) {
        Rec u = Store.find(q.db.users, "im_username", q.p("username"));
        if (u == null || !u.is("im_password", q.p("password"))) throw new Fail("IM用户名或密码错误");
        return q.ok("登录成功", null);
    }
}
