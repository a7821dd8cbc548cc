/*
 * Stand-in backend server, coupon area: business ads, the coupon list (nearby / most received /
 * popular), coupon and shop detail, recommendations, receiving a coupon, the received coupon with its QR payload,
 * shop / product favourites and "my coupons", the merchant application, the merchant's own shop, publishing coupons,
 * redeeming a scanned coupon, and the settlement set meals (never paid here).
 * A coupon is also the "product" (goods) of the app; received coupons are "claims" (status "2" unused, "1" used).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Rec;

final class CouponApi {

    static void register(Map<String, Handler> r) {
        r.put("getBusinessAD", q -> JobApi.ads(q.db.businessAds));
        r.put("getBusinessList", CouponApi::getBusinessList);
        r.put("getBusinessDetail", CouponApi::getBusinessDetail);
        r.put("getBusinessShopDetail", CouponApi::getBusinessShopDetail);
        r.put("getRecommendShop", CouponApi::getRecommendShop);
        r.put("businessGetCoupon", CouponApi::businessGetCoupon);
        r.put("businessCouponDetail", CouponApi::businessCouponDetail);
        r.put("collectCouponShop", CouponApi::collectCouponShop);
        r.put("collectCouponGoods", CouponApi::collectCouponGoods);
        r.put("businessFavorShopList", CouponApi::businessFavorShopList);
        r.put("businessFavorProductList", CouponApi::businessFavorProductList);
        r.put("businessCouponList", CouponApi::businessCouponList);
        r.put("publicMembersBusiness", q -> Rec.of("content", q.db.texts.s("business_intro")));
        r.put("businessApply", CouponApi::businessApply);
        r.put("businessOwnshop", CouponApi::businessOwnshop);
        r.put("businessAddCoupon", CouponApi::businessAddCoupon);
        r.put("businessUserCoupon", CouponApi::businessUserCoupon);
        r.put("businessSetMeal", q -> picks(q.db.businessSetmeal, "id", "setmeal_name", "expense", "acexpense"));
    }

    static List<Rec> picks(List<Rec> t, String... keys) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : t) out.add(r.pick(keys));
        return out;
    }

    private static Rec shop(Req q, Rec coupon) {
        Rec s = Store.find(q.db.shops, "id", coupon.s("shop_id"));
        return s == null ? new Rec() : s;
    }

    private static Rec coupon(Req q, String id) {
        Rec c = Store.find(q.db.coupons, "id", id);
        if (c == null) throw new Fail("优惠券不存在");
        return c;
    }

    /** Coupons of approved shops. */
    private static List<Rec> live(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : Store.newest(q.db.coupons, "addtime")) if (shop(q, c).is("audit", "1")) out.add(c);
        return out;
    }

    private static int received(Req q, Rec c) {
        return Store.where(q.db.claims, "cid", c.s("id")).size();
    }

    private static int favoured(Req q, Rec c) {
        return Store.where(q.db.goodsFavs, "cid", c.s("id")).size();
    }

    private static boolean got(Req q, Rec c) {
        return q.user != null && !Store.where(q.db.claims, "cid", c.s("id"), "uid", q.user.s("uid")).isEmpty();
    }

    private static String image(Req q, Rec c) {
        return c.s("product_img").isEmpty() ? shop(q, c).s("logo") : c.s("product_img").split(",")[0].trim();
    }

    /** CouponShopEntity {cid, logo, coupon_title, origin_price, discount_price, coupon_range, is_get, distance}. */
    private static Rec item(Req q, Rec c, String lat, String lng) {
        Rec s = shop(q, c);
        return Rec.of("cid", c.s("id"), "logo", image(q, c), "coupon_title", c.s("coupon_title"), "origin_price", c.s("origin_price"),
                "discount_price", c.s("discount_price"), "coupon_range", c.s("coupon_range"), "is_get", got(q, c) ? 1 : 0,
                "distance", Store.distance(lat, lng, s.s("lat"), s.s("lng")));
    }

    private static double meters(String d) {
        if (d.isEmpty()) return Double.MAX_VALUE;
        return d.endsWith("km") ? Double.parseDouble(d.substring(0, d.length() - 2)) * 1000 : Double.parseDouble(d.substring(0, d.length() - 1));
    }

    /**
     * getBusinessList{page, type 1 nearby | 2 most received | 3 most favoured, city, [lat, lng], [keyword]}: coupons of
     * approved shops; shops without a city match every city.
     */
    static Object getBusinessList(Req q) {
        String city = q.p("city"), kw = q.p("keyword"), lat = q.p("lat"), lng = q.p("lng");
        List<Rec> hits = new ArrayList<>();
        for (Rec c : live(q)) {
            Rec s = shop(q, c);
            if (!city.isEmpty() && !s.s("city").isEmpty() && !city.contains(s.s("city")) && !s.s("city").contains(city)) continue;
            if (!kw.isEmpty() && !Store.has(c.s("coupon_title"), kw) && !Store.has(c.s("coupon_range"), kw)
                    && !Store.has(s.s("business_name"), kw)) continue;
            hits.add(c);
        }
        if ("1".equals(q.p("type"))) {
            hits.sort((a, b) -> Double.compare(meters(Store.distance(lat, lng, shop(q, a).s("lat"), shop(q, a).s("lng"))),
                    meters(Store.distance(lat, lng, shop(q, b).s("lat"), shop(q, b).s("lng")))));
        } else if ("2".equals(q.p("type"))) {
            hits.sort((a, b) -> received(q, b) - received(q, a));
        } else if ("3".equals(q.p("type"))) {
            hits.sort((a, b) -> favoured(q, b) + received(q, b) - favoured(q, a) - received(q, a));
        }
        List<Rec> out = new ArrayList<>();
        for (Rec c : Store.page(hits, q.page("page"))) out.add(item(q, c, lat, lng));
        return out;
    }

    /** getBusinessDetail(bid = coupon id, lat1, lon1) -> CouponGoodsDetailEntity. */
    static Object getBusinessDetail(Req q) {
        Rec c = coupon(q, q.p("bid")), s = shop(q, c);
        List<Rec> coupons = new ArrayList<>(), recommend = new ArrayList<>();
        for (Rec x : Store.where(q.db.coupons, "shop_id", s.s("id"))) {
            coupons.add(Rec.of("cid", x.s("id"), "coupon_range", x.s("coupon_range"), "coupon_des", x.s("coupon_des"), "is_get", got(q, x) ? 1 : 0));
        }
        List<Rec> others = new ArrayList<>();
        for (Rec x : live(q)) if (!x.is("shop_id", s.s("id"))) others.add(x);
        others.sort((a, b) -> received(q, b) + favoured(q, b) - received(q, a) - favoured(q, a));
        for (Rec x : others.subList(0, Math.min(4, others.size()))) recommend.add(item(q, x, q.p("lat1"), q.p("lon1")));
        boolean favour = q.user != null && !Store.where(q.db.goodsFavs, "cid", c.s("id"), "uid", q.user.s("uid")).isEmpty();
        return Rec.of("coupon_title", c.s("coupon_title"), "origin_price", c.s("origin_price"), "discount_price", c.s("discount_price"),
                "logo", s.s("logo"), "business_name", s.s("business_name"), "business_time", s.s("business_time"),
                "distance", Store.distance(q.p("lat1"), q.p("lon1"), s.s("lat"), s.s("lng")), "address", s.s("address"),
                "telephone", s.s("telephone"), "product_img", c.s("product_img"), "product_detail_img", c.s("product_detail_img"),
                "coupon_range", c.s("coupon_range"), "coupon_des", c.s("coupon_des"), "is_favor", favour ? 1 : 0,
                "couponList", coupons, "recommendShop", recommend,
                "shopId", s.s("id"));
    }

    /** A shop by shop id, or by one of its coupons' ids (the goods screen opens the shop with the coupon id). */
    private static Rec shopById(Req q, String id) {
        Rec s = Store.find(q.db.shops, "id", id);
        if (s == null) {
            Rec c = Store.find(q.db.coupons, "id", id);
            if (c != null) s = Store.find(q.db.shops, "id", c.s("shop_id"));
        }
        if (s == null) throw new Fail("商家不存在");
        return s;
    }

    private static List<String> thumbs(Rec s) {
        List<String> out = new ArrayList<>();
        for (String t : s.s("thumb").split(",")) if (!t.trim().isEmpty()) out.add(t.trim());
        return out;
    }

    /** getBusinessShopDetail(sid, lat1, lon1) -> CouponShopDetailEntity. */
    static Object getBusinessShopDetail(Req q) {
        Rec s = shopById(q, q.p("sid"));
        boolean favour = q.user != null && !Store.where(q.db.shopFavs, "bid", s.s("id"), "uid", q.user.s("uid")).isEmpty();
        return s.pick("business_name", "business_time", "telephone").set("distance", Store.distance(q.p("lat1"), q.p("lon1"), s.s("lat"), s.s("lng")))
                .set("address", s.s("address")).set("desc", s.s("desc")).set("is_favor", favour ? "1" : "0").set("logo", s.s("logo"))
                .set("thumb", thumbs(s));
    }

    /** getRecommendShop(token): the ten most received / favoured coupons. */
    static Object getRecommendShop(Req q) {
        List<Rec> all = live(q), out = new ArrayList<>();
        all.sort((a, b) -> received(q, b) + favoured(q, b) - received(q, a) - favoured(q, a));
        for (Rec c : all.subList(0, Math.min(Store.PAGE, all.size()))) out.add(item(q, c, "", ""));
        return out;
    }

    /** businessGetCoupon(coupon_id): receive a coupon once. */
    static Object businessGetCoupon(Req q) {
        Rec u = q.me(), c = coupon(q, q.p("coupon_id"));
        if (!shop(q, c).is("audit", "1")) throw new Fail("该优惠券暂不可领取");
        if (got(q, c)) throw new Fail("您已领取过该优惠券");
        q.db.claims.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "cid", c.s("id"), "shop_id", c.s("shop_id"), "status", "2",
                "addtime", String.valueOf(Store.now())));
        return q.ok("领取成功", null);
    }

    /**
     * businessCouponDetail(coupon_id) -> CouponReceiveDetailEntity; param (shown as QR "type=coupon&" + param) is
     * "coupons_id=<claim id>&shop_id=<shop id>&good_id=<coupon id>", the three values businessUserCoupon takes.
     */
    static Object businessCouponDetail(Req q) {
        Rec c = coupon(q, q.p("coupon_id")), s = shop(q, c);
        Rec claim = q.user == null ? null : Store.find(Store.where(q.db.claims, "cid", c.s("id")), "uid", q.user.s("uid"));
        return Rec.of("logo", s.s("logo"), "business_name", s.s("business_name"), "coupon_range", c.s("coupon_range"),
                "coupon_des", c.s("coupon_des"), "is_get", claim == null ? 0 : 1, "status", claim == null ? "0" : claim.s("status"),
                "param", claim == null ? "" : "coupons_id=" + claim.s("id") + "&shop_id=" + s.s("id") + "&good_id=" + c.s("id"),
                "business_time", s.s("business_time"));
    }

    /** collectCouponShop(cid = shop id, or a coupon id meaning its shop): favourite toggle. */
    static Object collectCouponShop(Req q) {
        Rec u = q.me(), s = shopById(q, q.p("cid"));
        List<Rec> mine = Store.where(q.db.shopFavs, "bid", s.s("id"), "uid", u.s("uid"));
        if (!mine.isEmpty()) {
            q.db.shopFavs.removeAll(mine);
            return q.ok("已取消收藏", null);
        }
        q.db.shopFavs.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "bid", s.s("id"), "addtime", String.valueOf(Store.now())));
        return q.ok("收藏成功", null);
    }

    /** collectCouponGoods(good_id = coupon id): favourite toggle. */
    static Object collectCouponGoods(Req q) {
        Rec u = q.me(), c = coupon(q, q.p("good_id"));
        List<Rec> mine = Store.where(q.db.goodsFavs, "cid", c.s("id"), "uid", u.s("uid"));
        if (!mine.isEmpty()) {
            q.db.goodsFavs.removeAll(mine);
            return q.ok("已取消收藏", null);
        }
        q.db.goodsFavs.add(Rec.of("id", q.db.newId(), "uid", u.s("uid"), "cid", c.s("id"), "addtime", String.valueOf(Store.now())));
        return q.ok("收藏成功", null);
    }

    private static List<Rec> mine(Req q, List<Rec> t) {
        return Store.page(Store.newest(Store.where(t, "uid", q.me().s("uid")), "addtime"), q.page("offset"));
    }

    /** businessFavorShopList(offset = page) -> List<MyFavorShopEntity{bid, logo, business_name}>. */
    static Object businessFavorShopList(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec f : mine(q, q.db.shopFavs)) {
            Rec s = Store.find(q.db.shops, "id", f.s("bid"));
            out.add(Rec.of("bid", s.s("id"), "logo", s.s("logo"), "business_name", s.s("business_name")));
        }
        return out;
    }

    /** businessFavorProductList(offset = page) -> List<MyFavorProductEntity{pid, logo, coupon_title, origin_price, discount_price, favor}>. */
    static Object businessFavorProductList(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec f : mine(q, q.db.goodsFavs)) {
            Rec c = coupon(q, f.s("cid"));
            out.add(Rec.of("pid", c.s("id"), "logo", image(q, c), "coupon_title", c.s("coupon_title"), "origin_price", c.s("origin_price"),
                    "discount_price", c.s("discount_price"), "favor", String.valueOf(favoured(q, c))));
        }
        return out;
    }

    /** businessCouponList(offset = page) -> List<MyFavorCouponEntity{cid, coupon_range, coupon_des, status}> (received coupons). */
    static Object businessCouponList(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec claim : mine(q, q.db.claims)) {
            Rec c = coupon(q, claim.s("cid"));
            out.add(Rec.of("cid", c.s("id"), "coupon_range", c.s("coupon_range"), "coupon_des", c.s("coupon_des"), "status", claim.s("status")));
        }
        return out;
    }

    /** businessApply{id, is_pay, is_cert, certificate_img, logo, thumb, business_name, telephone, business_time, address, desc, lat, lng}. */
    static Object businessApply(Req q) {
        Rec u = q.me(), s = q.db.shopOf(u.s("uid"));
        if (s != null && s.is("audit", "1")) throw new Fail("您已是认证商家");
        if (s != null && s.is("audit", "2")) throw new Fail("入驻申请审核中，请耐心等待");
        if (q.p("business_name").isEmpty()) throw new Fail("商家名称不能为空");
        if (s == null) {
            s = Rec.of("id", q.db.newId(), "uid", u.s("uid"), "city", "", "addtime", String.valueOf(Store.now()));
            q.db.shops.add(s);
        }
        for (String k : new String[]{"is_pay", "is_cert", "certificate_img", "logo", "thumb", "business_name", "telephone",
                "business_time", "address", "desc", "lat", "lng"}) {
            if (q.f.containsKey(k)) s.set(k, q.p(k));
        }
        s.set("audit", "2");
        return q.ok("提交成功，请等待审核", null);
    }

    /** businessOwnshop(token) -> MyShopCouponEntity; settlement never paid here: endtime "", is_renew 1. */
    static Object businessOwnshop(Req q) {
        Rec u = q.me(), s = q.db.shopOf(u.s("uid"));
        if (s == null) s = Rec.of("audit", "0");
        List<Rec> list = new ArrayList<>();
        for (Rec c : Store.newest(Store.where(q.db.coupons, "shop_id", s.s("id")), "addtime")) {
            list.add(Rec.of("id", c.s("id"), "coupon_range", c.s("coupon_range"), "coupon_des", c.s("coupon_des"),
                    "count", String.valueOf(received(q, c))));
        }
        return Rec.of("thumb", thumbs(s), "endtime", "", "is_renew", 1, "business_name", s.s("business_name"),
                "business_time", s.s("business_time"), "address", s.s("address"), "logo", s.s("logo"), "audit", s.s("audit"),
                "couponList", list);
    }

    /** businessAddCoupon{id ("" = new), product_img, product_detail_img, coupon_title, coupon_range, coupon_des, origin_price, discount_price}. */
    static Object businessAddCoupon(Req q) {
        Rec u = q.me(), s = q.db.shopOf(u.s("uid")), c;
        if (s == null || !s.is("audit", "1")) throw new Fail("请先完成商家入驻");
        boolean created = q.p("id").isEmpty();
        if (created) {
            c = Rec.of("id", q.db.newId(), "shop_id", s.s("id"), "addtime", String.valueOf(Store.now()));
            q.db.coupons.add(c);
        } else {
            c = coupon(q, q.p("id"));
            if (!c.is("shop_id", s.s("id"))) throw new Fail("优惠券不存在");
        }
        for (String k : Arrays.asList("product_img", "product_detail_img", "coupon_title", "coupon_range", "coupon_des",
                "origin_price", "discount_price")) {
            if (q.f.containsKey(k)) c.set(k, q.p(k));
        }
        return q.ok(created ? "发布成功" : "修改成功", null);
    }

    /** businessUserCoupon(coupons_id = claim id, shop_id, good_id = coupon id): the merchant redeems a scanned coupon. */
    static Object businessUserCoupon(Req q) {
        Rec u = q.me(), s = q.db.shopOf(u.s("uid"));
        if (s == null || !s.is("audit", "1")) throw new Fail("您还不是认证商家");
        Rec claim = Store.find(q.db.claims, "id", q.p("coupons_id"));
        if (claim == null || !claim.is("cid", q.p("good_id")) || !claim.is("shop_id", s.s("id")) || !s.is("id", q.p("shop_id"))) {
            throw new Fail("无效的优惠券");
        }
        if (claim.is("status", "1")) throw new Fail("该优惠券已使用");
        claim.set("status", "1").set("usetime", String.valueOf(Store.now()));
        return q.ok("核销成功", null);
    }
}
