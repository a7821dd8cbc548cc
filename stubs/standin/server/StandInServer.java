/*
 * Stand-in backend server for the app (replaces its unavailable PHP backend, the Qiniu upload host and the Easemob
 * IM sign-in check). Plain JDK com.sun.net.httpserver + Gson, in-memory state (Store, seeded from seed.json).
 *   POST /api/<HttpService method>   form fields as in HttpService, token from field "token" or header "token";
 *                                    answers {"status":0|n,"msg":"...","data":...} (see the *Api handler classes)
 *   POST /api/upload?key=&token=     raw body = file bytes (token from getUploadToken) -> {"key":"<key>"}
 *   GET  /files/<key>                the uploaded bytes
 *   POST /admin/approve?kind=personal|business|partner|company&mobile=...[&pass=0]   finish a review
 *   GET  /admin/sms?mobile=...       last SMS code sent to a phone
 * Static hooks for tests: start(port), stop(), smsCode(phone), refuseSms(phone), approve...(mobile), reject(kind, mobile).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import standin.server.Store.Rec;

/**
 * Uploads follow Qiniu only loosely. An upload token counts if getUploadToken issued it and never
 * expires, whereas a Qiniu upload token is signed and carries a deadline. The upload answer holds
 * only the key, where Qiniu's default answer also gives the file's hash.
 */
public final class StandInServer {

    /** One endpoint: takes the parsed request, returns the "data" of the answer (or throws Fail). */
    interface Handler {
        Object handle(Req q);
    }

    /** A failure answer: status (1 = refused, 401 = not logged in, 403 = bad sign, 404 = no such method; 500 = bug) + Chinese msg. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A parsed API request. */
    static final class Req {
        final Map<String, String> f;
        final Rec user;
        final String token;
        final String host;
        final Store db;
        String msg = "操作成功";

        Req(Map<String, String> f, Rec user, String token, String host, Store db) {
            this.f = f;
            this.user = user;
            this.token = token;
            this.host = host;
            this.db = db;
        }

        /** A field, "" when absent. */
        String p(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        /** The logged-in user, or a "请先登录" failure. */
        Rec me() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        int page(String k) {
            return Math.max(1, Store.num(p(k)));
        }

        Object ok(String message, Object data) {
            msg = message;
            return data;
        }
    }

    /** sign = upper-case hex MD5(token + NAME) for the methods that send one. */
    private static final Map<String, String> SIGNS = new HashMap<>();

    static {
        String[] s = {"userLogout", "logout", "missionMessage", "message", "servicePhone", "servicePhone",
                "personalIndex", "index", "companyArea", "area", "switchUType", "switch_utype", "jobsApply", "jobs_apply",
                "jobsFavorites", "jobs_favorites", "companyFocus", "company_focus", "getCompanyInfo", "com_info",
                "personalResumeShow", "resume_show", "personalResumeAdd", "resume_add", "getPersonalAuth", "personal_auth",
                "getCompanyJobsEdit", "jobs_edit", "getCompanyJobsList", "jobs_edit"};
        for (int i = 0; i < s.length; i += 2) SIGNS.put(s[i], s[i + 1]);
    }

    /** 1x1 PNG served for the seed's placeholder images (/files/seed/*.png|jpg). */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGO4e/cuAAUyApjDDfqPAAAAAElFTkSuQmCC");

    private static StandInServer running;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    final Store db;
    final int port;
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port) throws IOException {
        this.port = port;
        db = new Store(port);
        routes.put("getUploadToken", StandInServer::getUploadToken);
        AccountApi.register(routes);
        JobApi.register(routes);
        ResumeApi.register(routes);
        VideoApi.register(routes);
        CouponApi.register(routes);
        PartnerApi.register(routes);
        CompanyApi.register(routes);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    // ---- static hooks ----

    /** Starts the server on the port, or returns the one already running in this classloader. */
    public static synchronized StandInServer start(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: cannot listen on port " + port, e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The last SMS code issued to the phone (null if none). */
    public static String smsCode(String phone) {
        Store db = db();
        synchronized (db) {
            return db.lastSms.get(phone);
        }
    }

    /** The SMS gateway refuses to send codes to the phone from now on (getSmsVCode answers a failure). */
    public static void refuseSms(String phone) {
        Store db = db();
        synchronized (db) {
            db.smsRefused.add(phone);
        }
    }

    public static boolean approvePersonalAuth(String mobile) {
        return review("personal", mobile, true);
    }

    public static boolean approveBusiness(String mobile) {
        return review("business", mobile, true);
    }

    public static boolean approvePartner(String mobile) {
        return review("partner", mobile, true);
    }

    public static boolean approveCompany(String mobile) {
        return review("company", mobile, true);
    }

    /** Records a withdrawal of the user's, made now (the app itself has no withdrawal call). */
    public static void addWithdrawal(String mobile, String amount) {
        Store db = db();
        synchronized (db) {
            db.withdrawals.add(Rec.of("uid", db.userByMobile(mobile).s("uid"), "amount", amount, "add_time", String.valueOf(Store.now())));
        }
    }

    /** Rejects an application under review (kind: personal, business, partner, company). */
    public static boolean reject(String kind, String mobile) {
        return review(kind, mobile, false);
    }

    private static boolean review(String kind, String mobile, boolean pass) {
        Store db = db();
        synchronized (db) {
            String err = db.review(kind, mobile, pass);
            if (err != null) System.out.println("[standin] review refused: " + err);
            return err == null;
        }
    }

    private static synchronized Store db() {
        if (running == null) throw new IllegalStateException("stand-in server not started");
        return running.db;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/api/");
    }

    // ---- HTTP plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> f = form(ex.getRequestURI().getRawQuery());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else if (path.equals("/api/upload")) {
                upload(ex, f);
            } else {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct == null || !ct.startsWith("multipart/")) f.putAll(form(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8)));
                if (path.startsWith("/api/")) api(ex, path.substring("/api/".length()), f);
                else if (path.startsWith("/admin/")) admin(ex, path.substring("/admin/".length()), f);
                else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String name, Map<String, String> f) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (db) {
            String token = f.get("token");
            if (token == null || token.isEmpty()) token = ex.getRequestHeaders().getFirst("token");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req q = new Req(f, db.userByToken(token), token, host == null ? "127.0.0.1:" + port : host, db);
            try {
                Handler h = routes.get(name);
                if (h == null) throw new Fail(404, "接口不存在：" + name);
                String signName = SIGNS.get(name);
                if (signName != null) {
                    q.me();
                    if (!Store.md5(token + signName).equals(q.p("sign"))) throw new Fail(403, "签名错误");
                }
                Object data = h.handle(q);
                answer.put("status", 0);
                answer.put("msg", q.msg);
                answer.put("data", data);
            } catch (Fail e) {
                answer.put("status", e.status);
                answer.put("msg", e.getMessage());
                answer.put("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer.put("status", 500);
                answer.put("msg", "服务器错误：" + e);
                answer.put("data", null);
            }
        }
        System.out.println("[standin] " + name + " -> " + answer.get("status") + " " + answer.get("msg"));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** getUploadToken(token) -> {token, url}: url = this host + "/files" (no scheme; the app prepends http://). */
    private static Object getUploadToken(Req q) {
        q.me();
        String t = q.db.hex(16);
        q.db.uploadTokens.add(t);
        return Rec.of("token", t, "url", q.host + "/files");
    }

    private void upload(HttpExchange ex, Map<String, String> f) throws IOException {
        byte[] body = read(ex.getRequestBody());
        String key = f.get("key"), answer;
        int code;
        synchronized (db) {
            if (!db.uploadTokens.contains(f.get("token"))) {
                code = 401;
                answer = "{\"error\":\"invalid upload token\"}";
            } else if (key == null || key.isEmpty()) {
                code = 400;
                answer = "{\"error\":\"missing key\"}";
            } else {
                db.files.put(key, body);
                code = 200;
                answer = gson.toJson(Rec.of("key", key));
            }
        }
        System.out.println("[standin] upload " + key + " (" + body.length + " bytes) -> " + code);
        send(ex, code, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        key = decode(key);
        byte[] b;
        synchronized (db) {
            b = db.files.get(key);
        }
        String k = key.toLowerCase();
        if (b == null && k.startsWith("seed/") && (k.endsWith(".png") || k.endsWith(".jpg"))) b = PLACEHOLDER;
        if (b == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = b == PLACEHOLDER || k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".mp4") ? "video/mp4" : k.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        send(ex, 200, type, b);
    }

    private void admin(HttpExchange ex, String what, Map<String, String> f) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int code = 200;
        synchronized (db) {
            if (what.equals("approve")) {
                String err = db.review(String.valueOf(f.get("kind")), String.valueOf(f.get("mobile")), !"0".equals(f.get("pass")));
                answer.put("ok", err == null);
                if (err != null) {
                    answer.put("error", err);
                    code = 409;
                }
            } else if (what.equals("sms")) {
                answer.put("code", db.lastSms.get(f.get("mobile")));
            } else {
                answer.put("error", "unknown admin call " + what);
                code = 404;
            }
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String part : s.split("&")) {
            int i = part.indexOf('=');
            if (i < 0) m.put(decode(part), "");
            else m.put(decode(part.substring(0, i)), decode(part.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
