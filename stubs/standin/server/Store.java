/*
 * Stand-in backend server (replaces the app's unavailable PHP backend): the shared in-memory state, the seed loading
 * (seed.json) and the small lookups every handler area uses (users, tokens, dictionaries, areas, resume figures, paging).
 * Records are plain ordered maps (Rec); ids of all records come from one counter, user ids from another.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    /** One record: an ordered map that serialises as a JSON object. */
    static final class Rec extends LinkedHashMap<String, Object> {
        String s(String k) {
            Object v = get(k);
            return v == null ? "" : String.valueOf(v);
        }

        boolean is(String k, String v) {
            return s(k).equals(v);
        }

        Rec set(String k, Object v) {
            put(k, v == null ? "" : v);
            return this;
        }

        @SuppressWarnings("unchecked")
        List<Rec> list(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                v = new ArrayList<Rec>();
                put(k, v);
            }
            return (List<Rec>) v;
        }

        /** A new record with just these keys ("" where absent). */
        Rec pick(String... keys) {
            Rec r = new Rec();
            for (String k : keys) r.set(k, s(k));
            return r;
        }

        static Rec of(Object... kv) {
            Rec r = new Rec();
            for (int i = 0; i < kv.length; i += 2) r.set((String) kv[i], kv[i + 1]);
            return r;
        }
    }

    static final int PAGE = 10;

    final Random rnd = new SecureRandom();
    final Rec texts = new Rec();
    final Map<String, Rec> dict = new HashMap<>();
    final List<Rec> provinces, districts, hotWords, ads, focus, businessAds, businessSetmeal, vipSetmeal;
    final List<Rec> users, companies, jobs, resumes, shops, coupons, videos, likes;
    final List<Rec> applies = new ArrayList<>(), jobFavs = new ArrayList<>(), interviews = new ArrayList<>(),
            resumeFavs = new ArrayList<>(), claims = new ArrayList<>(), shopFavs = new ArrayList<>(),
            goodsFavs = new ArrayList<>(), cards = new ArrayList<>(), withdrawals = new ArrayList<>(),
            messages = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();      // login token -> uid
    final Map<String, String> sms = new HashMap<>();         // phone -> valid code
    final Map<String, String> lastSms = new HashMap<>();     // phone -> last code issued
    final Set<String> smsRefused = new HashSet<>();          // phones the SMS gateway refuses
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1000, nextUid = 10001;

    Store(int port) {
        JsonObject seed = JsonParser.parseString(readSeed().replace("{files}", "http://127.0.0.1:" + port + "/files"))
                .getAsJsonObject();
        for (String k : new String[]{"agreement", "privacy", "business_intro", "partner_intro", "service_phone"}) {
            texts.set(k, seed.get(k).getAsString());
        }
        Rec d = (Rec) plain(seed.get("dict"));
        for (String k : d.keySet()) dict.put(k, (Rec) d.get(k));
        provinces = table(seed, "provinces");
        districts = table(seed, "districts");
        hotWords = table(seed, "hot_positions");
        ads = table(seed, "ads");
        focus = table(seed, "focus");
        businessAds = table(seed, "business_ads");
        businessSetmeal = table(seed, "business_setmeal");
        vipSetmeal = table(seed, "vip_setmeal");
        users = table(seed, "users");
        companies = table(seed, "companies");
        jobs = table(seed, "jobs");
        resumes = table(seed, "resumes");
        shops = table(seed, "shops");
        coupons = table(seed, "coupons");
        videos = table(seed, "videos");
        likes = table(seed, "likes");
        long now = now();
        for (Rec u : users) {
            nextUid = Math.max(nextUid, Integer.parseInt(u.s("uid")) + 1);
            initUser(u, now);
        }
        for (List<Rec> t : java.util.Arrays.asList(companies, jobs, resumes, shops, coupons, videos)) {
            for (int i = 0; i < t.size(); i++) {
                Rec r = t.get(i);
                nextId = Math.max(nextId, Integer.parseInt(r.s("id")) + 1);
                if (r.s("addtime").isEmpty()) r.set("addtime", String.valueOf(now - (i + 1) * 3600_000L));
                if (r.s("refreshtime").isEmpty()) r.set("refreshtime", r.s("addtime"));
            }
        }
        for (Rec j : jobs) if (j.s("display").isEmpty()) j.set("display", "1");
        for (Rec c : companies) if (c.s("tag").isEmpty()) c.set("tag", labels("jobtag", c.s("tag_id")));
    }

    private static String readSeed() {
        try {
            InputStream in = StandInServer.class.getResourceAsStream("seed.json");
            if (in == null) in = new FileInputStream(new File("stubs/standin/server/seed.json"));
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read seed.json", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Rec> table(JsonObject seed, String k) {
        return seed.has(k) ? (List<Rec>) plain(seed.get(k)) : new ArrayList<Rec>();
    }

    private static Object plain(JsonElement e) {
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x));
            return l;
        }
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), plain(x.getValue()));
            return r;
        }
        return e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- ids, time, text ----

    String newId() {
        return String.valueOf(nextId++);
    }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static long ms(Rec r, String k) {
        try {
            return Long.parseLong(r.s(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean has(String text, String word) {
        return text != null && text.contains(word);
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- tables ----

    static Rec find(List<Rec> t, String k, String v) {
        for (Rec r : t) if (r.is(k, v)) return r;
        return null;
    }

    /** Records whose fields equal the given key/value pairs. */
    static List<Rec> where(List<Rec> t, String... kv) {
        List<Rec> out = new ArrayList<>();
        outer:
        for (Rec r : t) {
            for (int i = 0; i < kv.length; i += 2) if (!r.is(kv[i], kv[i + 1])) continue outer;
            out.add(r);
        }
        return out;
    }

    /** Newest first by the given millis field. */
    static List<Rec> newest(List<Rec> t, String k) {
        List<Rec> out = new ArrayList<>(t);
        out.sort((a, b) -> Long.compare(ms(b, k), ms(a, k)));
        return out;
    }

    // ---- users ----

    private void initUser(Rec u, long now) {
        if (u.s("im_username").isEmpty()) u.set("im_username", u.s("uid"));
        if (u.s("im_password").isEmpty()) u.set("im_password", hex(6));
        for (String k : new String[]{"password", "avatars", "invite_code", "parent_uid", "code"}) if (!u.containsKey(k)) u.set(k, "");
        for (String k : new String[]{"auth_audit", "partner_audit"}) if (u.s(k).isEmpty()) u.set(k, "0");
        if (u.s("utype").isEmpty()) u.set("utype", "2");
        if (u.s("reg_time").isEmpty()) u.set("reg_time", String.valueOf(now));
    }

    Rec newUser(String mobile) {
        Rec u = Rec.of("uid", String.valueOf(nextUid++), "mobile", mobile, "utype", "2");
        initUser(u, now());
        users.add(u);
        return u;
    }

    Rec user(String uid) {
        return find(users, "uid", uid);
    }

    Rec userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    Rec userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    String issueToken(Rec u) {
        String t = hex(16);
        tokens.put(t, u.s("uid"));
        return t;
    }

    String issueSms(String phone) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[sms] " + phone + " " + code);
        return code;
    }

    /** Checks (and on success uses up) the SMS code last sent to one of the phones. */
    boolean useSms(String code, String... phones) {
        for (String p : phones) {
            if (!code.isEmpty() && code.equals(sms.get(p))) {
                sms.remove(p);
                return true;
            }
        }
        return false;
    }

    /** Name shown for a person: resume name, else the masked phone number. */
    String personName(Rec u) {
        Rec r = resume(u.s("uid"));
        if (r != null && !r.s("fullname").isEmpty()) return r.s("fullname");
        String m = u.s("mobile");
        return m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m;
    }

    Rec company(Rec u) {
        Rec c = find(companies, "uid", u.s("uid"));
        if (c == null) {
            c = Rec.of("id", newId(), "uid", u.s("uid"), "audit", "0", "telephone", u.s("mobile"), "addtime", String.valueOf(now()));
            companies.add(c);
        }
        return c;
    }

    Rec shopOf(String uid) {
        return find(shops, "uid", uid);
    }

    Rec resume(String uid) {
        return find(resumes, "uid", uid);
    }

    // ---- dictionaries and areas ----

    String label(String dictName, String id) {
        Rec d = dict.get(dictName);
        return d == null ? "" : d.s(id);
    }

    String labels(String dictName, String ids) {
        StringBuilder b = new StringBuilder();
        for (String id : ids.split(",")) {
            String l = label(dictName, id.trim());
            if (!l.isEmpty()) b.append(b.length() == 0 ? "" : ",").append(l);
        }
        return b.toString();
    }

    private Rec city(String id) {
        for (Rec p : provinces) for (Rec c : p.list("city")) if (c.is("id", id)) return c;
        return null;
    }

    /** Display name of a province, city ("深圳") or district ("深圳/南山区") id; "" when unknown. */
    String area(String id) {
        if (id.isEmpty()) return "";
        Rec d = find(districts, "id", id);
        if (d != null) {
            Rec c = city(d.s("parentid"));
            return (c == null ? "" : c.s("categoryname") + "/") + d.s("categoryname");
        }
        Rec c = city(id);
        if (c != null) return c.s("categoryname");
        Rec p = find(provinces, "id", id);
        return p == null ? "" : p.s("categoryname");
    }

    /** City name of a district or city id; "" when unknown. */
    String cityOf(String id) {
        Rec d = find(districts, "id", id);
        Rec c = city(d == null ? id : d.s("parentid"));
        return c == null ? "" : c.s("categoryname");
    }

    static String distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
            double m = 2 * 6371000 * Math.asin(Math.sqrt(h));
            return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---- resume figures ----

    private static int[] yearMonth(String s) {
        String[] p = s.trim().split("[.\\-/年月]");
        try {
            int y = Integer.parseInt(p[0]);
            int m = p.length > 1 && !p[1].isEmpty() ? Integer.parseInt(p[1]) : 1;
            return y > 1900 ? new int[]{y, m} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Age in years from birthdate "yyyy.M"; "" when unknown. */
    static String age(Rec r) {
        int[] b = r == null ? null : yearMonth(r.s("birthdate"));
        if (b == null) return "";
        Calendar c = Calendar.getInstance();
        int a = c.get(Calendar.YEAR) - b[0] - (c.get(Calendar.MONTH) + 1 < b[1] ? 1 : 0);
        return String.valueOf(Math.max(a, 0));
    }

    /** Experience dictionary id from join_work "yyyy-M"; "" when no resume / no date. */
    static String experienceId(Rec r) {
        if (r == null || r.s("join_work").isEmpty()) return "";
        int[] j = yearMonth(r.s("join_work"));
        if (j == null) return "74";
        Calendar c = Calendar.getInstance();
        int months = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) + 1 - (j[0] * 12 + j[1]);
        if (months <= 0) return "74";
        int y = months / 12;
        return y < 1 ? "75" : y < 3 ? "76" : y < 5 ? "77" : y < 10 ? "78" : "79";
    }

    String experienceCn(Rec r) {
        return label("experience", experienceId(r));
    }

    /** Highest education of the resume's education entries. */
    String educationCn(Rec r) {
        String best = "";
        if (r != null) for (Rec e : r.list("education_list")) if (num(e.s("education")) > num(best)) best = e.s("education");
        return label("education", best);
    }

    // ---- jobs ----

    String wageCn(Rec j) {
        if (j.is("nature", "63")) return j.s("money") + j.s("type");
        if (j.is("negotiable", "1") || j.s("minwage").isEmpty() || j.is("minwage", "0")) return "面议";
        return j.s("minwage") + "-" + j.s("maxwage");
    }

    Rec jobCompany(Rec j) {
        Rec c = find(companies, "id", j.s("company_id"));
        return c == null ? new Rec() : c;
    }

    String jobDistrictCn(Rec j) {
        return area(j.s("district").isEmpty() ? jobCompany(j).s("district") : j.s("district"));
    }

    String jobCity(Rec j) {
        return cityOf(j.s("district").isEmpty() ? jobCompany(j).s("district") : j.s("district"));
    }

    /** The list-item fields shared by job lists (ids, name, pay, education, experience, district). */
    Rec jobItem(Rec j, String... keys) {
        Rec o = new Rec();
        boolean part = j.is("nature", "63");
        for (String k : keys) {
            switch (k) {
                case "wage_cn": o.set(k, wageCn(j)); break;
                case "education_cn": o.set(k, part ? j.s("settlement") : label("education", j.s("education"))); break;
                case "experience_cn": o.set(k, part ? j.s("period") : label("experience", j.s("experience"))); break;
                case "district_cn": o.set(k, jobDistrictCn(j)); break;
                case "companyname": o.set(k, jobCompany(j).s("companyname")); break;
                case "audit_status": o.set(k, jobCompany(j).s("audit")); break;
                case "contact": o.set(k, jobCompany(j).s("contact")); break;
                case "jobs_id": o.set(k, j.s("id")); break;
                default: o.set(k, j.s(k));
            }
        }
        return o;
    }

    // ---- reviews (admin) ----

    /** Approves (pass) or rejects an application under review; returns an error text or null. */
    String review(String kind, String mobile, boolean pass) {
        Rec u = userByMobile(mobile);
        if (u == null) return "no user with mobile " + mobile;
        Rec target;
        String key = "audit";
        switch (kind) {
            case "personal": target = u; key = "auth_audit"; break;
            case "partner": target = u; key = "partner_audit"; break;
            case "business": target = shopOf(u.s("uid")); break;
            case "company": target = find(companies, "uid", u.s("uid")); break;
            default: return "unknown kind " + kind + " (personal, business, partner, company)";
        }
        if (target == null || !target.is(key, "2")) return kind + " of " + mobile + " is not under review";
        target.set(key, pass ? "1" : "3");
        if (pass && kind.equals("partner")) {
            String code;
            do code = hex(3).toUpperCase(); while (find(users, "code", code) != null);
            u.set("code", code).set("partner_time", String.valueOf(now()));
        }
        return null;
    }
}
