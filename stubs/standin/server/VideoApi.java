/*
 * Stand-in backend server, DouPin short-video area: the feed per type ("2" job seekers, "1"
 * companies), likes, a user's works / liked videos, and publishing a video (already uploaded through /api/upload).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class VideoApi {

    static void register(Map<String, Handler> r) {
        r.put("getDouPinDynamicList", VideoApi::getDouPinDynamicList);
        r.put("collectDouPin", VideoApi::collectDouPin);
        r.put("getUserDynamicList", VideoApi::getUserDynamicList);
        r.put("publishDouPinDynamic", VideoApi::publishDouPinDynamic);
    }

    /** Author name and avatar: the company for type "1" videos, else the person. */
    private static String[] author(Req q, String uid, String utype) {
        Rec u = q.db.user(uid);
        if (u == null) return new String[]{"", ""};
        if ("1".equals(utype)) {
            Rec c = Store.find(q.db.companies, "uid", uid);
            if (c != null && !c.s("companyname").isEmpty()) return new String[]{c.s("companyname"), c.s("logo").isEmpty() ? u.s("avatars") : c.s("logo")};
        }
        return new String[]{q.db.personName(u), u.s("avatars")};
    }

    /** DouPinDynamicsEntity {id, utype, content, avatars, dianzan, is_dianzhan, username, position, cover, video_url}. */
    private static Rec item(Req q, Rec v) {
        String[] a = author(q, v.s("uid"), v.s("utype"));
        boolean liked = q.user != null && !Store.where(q.db.likes, "vid", v.s("id"), "uid", q.user.s("uid")).isEmpty();
        return v.pick("id", "utype", "content").set("avatars", a[1])
                .set("dianzan", String.valueOf(Store.where(q.db.likes, "vid", v.s("id")).size())).set("is_dianzhan", liked ? 1 : 0)
                .set("username", a[0]).set("position", v.s("position")).set("cover", v.s("cover")).set("video_url", v.s("video_url"));
    }

    private static List<Rec> items(Req q, List<Rec> videos) {
        List<Rec> out = new ArrayList<>();
        for (Rec v : Store.page(videos, q.page("page"))) out.add(item(q, v));
        return out;
    }

    /** getDouPinDynamicList(type, page): newest first, 10 a page. */
    static Object getDouPinDynamicList(Req q) {
        String type = q.p("type").isEmpty() ? "2" : q.p("type");
        return items(q, Store.newest(Store.where(q.db.videos, "utype", type), "addtime"));
    }

    /** collectDouPin(itemId, flag): like / unlike toggle. */
    static Object collectDouPin(Req q) {
        Rec u = q.me();
        if (Store.find(q.db.videos, "id", q.p("itemId")) == null) throw new Fail("视频不存在");
        List<Rec> mine = Store.where(q.db.likes, "vid", q.p("itemId"), "uid", u.s("uid"));
        if (!mine.isEmpty()) {
            q.db.likes.removeAll(mine);
            return q.ok("已取消点赞", null);
        }
        q.db.likes.add(Rec.of("vid", q.p("itemId"), "uid", u.s("uid"), "addtime", String.valueOf(Store.now())));
        return q.ok("点赞成功", null);
    }

    /**
     * getUserDynamicList(userId, type = utype, user_lat = "1" works | "2" liked, page) -> UserDouPinEntity
     * {count (size of that list), userInfo {username, avatars, intention_jobs, count (likes received)}, list}.
     */
    static Object getUserDynamicList(Req q) {
        String uid = q.p("userId"), type = q.p("type").isEmpty() ? "2" : q.p("type");
        Rec u = q.db.user(uid);
        if (u == null) throw new Fail("用户不存在");
        List<Rec> works = Store.newest(Store.where(q.db.videos, "uid", uid, "utype", type), "addtime"), list;
        if ("2".equals(q.p("user_lat"))) {
            list = new ArrayList<>();
            for (Rec l : Store.newest(Store.where(q.db.likes, "uid", uid), "addtime")) {
                Rec v = Store.find(q.db.videos, "id", l.s("vid"));
                if (v != null) list.add(v);
            }
        } else {
            list = works;
        }
        int received = 0;
        for (Rec v : works) received += Store.where(q.db.likes, "vid", v.s("id")).size();
        String[] a = author(q, uid, type);
        String intention;
        if ("1".equals(type)) {
            Rec c = Store.find(q.db.companies, "uid", uid);
            intention = c == null ? "" : q.db.label("trade", c.s("trade"));
        } else {
            Rec r = q.db.resume(uid);
            intention = r == null ? "" : r.s("intention_jobs");
        }
        return Rec.of("count", String.valueOf(list.size()),
                "userInfo", Rec.of("username", a[0], "avatars", a[1], "intention_jobs", intention, "count", String.valueOf(received)),
                "list", items(q, list));
    }

    /** publishDouPinDynamic{type, content, position, video_url, cover}. */
    static Object publishDouPinDynamic(Req q) {
        Rec u = q.me();
        if (q.p("video_url").isEmpty()) throw new Fail("视频地址不能为空");
        String type = q.p("type").isEmpty() ? u.s("utype") : q.p("type");
        q.db.videos.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "utype", type, "content", q.p("content"),
                "position", q.p("position"), "cover", q.p("cover"), "video_url", q.p("video_url"), "addtime", String.valueOf(Store.now())));
        return q.ok("发布成功", null);
    }
}
