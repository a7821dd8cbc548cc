/*
 * Coupon, shop and merchant flows are driven through real activities. Each test logs in by SMS,
 * reaches screens from the home tabs or opens them directly with an "id" extra, and polls with
 * waitFor until the server's asynchronous answers reach the views. List rows are found by row(),
 * which scrolls a RecyclerView so each holder is bound before its texts are matched. Toasts and
 * dialogs are read through says() and dialog(). Gallery picks are answered by pick(), and the GPS
 * by gpsFix() through the LocationManager shadow. Anything the server must remember is checked by
 * opening a fresh screen for the same id.
 */
package com.telvafen.user.doudoulai.ui.coupon;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeCouponFragment;
import com.telvafen.user.doudoulai.ui.mine.SettledPaymentActivity;
import com.telvafen.user.doudoulai.ui.scan.QRCodeScanActivity;
import com.telvafen.user.doudoulai.ui.search.SearchSelectCityActivity;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.telvafen.user.doudoulai.widget.dialog.PayDialogUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J32-J43: coupons, shops and merchants, through the app's screens against the stand-in server. */
public class CouponJobsTest extends AppTest {

    /** J32: the coupon tab shows the ads and the nearby list (paged, sorted by the GPS distance, searched by keyword). */
    @Test
    public void j32_browseCoupons() {
        // The grant comes before login, so it is already in place when the home screen starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        gpsFix(22.5170, 113.9360);
        HomeCouponFragment f = couponTab(home);
        RecyclerView near = list(f, 1);
        // The first page holds exactly ten rows. Scrolling far down must then load more, so a
        // count above ten shows paging.
        waitFor(() -> count(near) == 10);
        assertTrue(texts(f.getView()).contains("惠联盟 好店优惠天天领"));
        near.scrollBy(0, 100000);
        waitFor(() -> count(near) > 10);
        search(f, "套餐");
        // An empty text matches the first bound row, since every string contains it. The nearest
        // result must show whole metres and a farther one kilometres.
        View first = row(near, "");
        assertEquals("芝士奶盖双杯套餐", text(first, R.id.tv_coupon_name));
        assertTrue(text(first, R.id.range_tv).matches("\\d+m"));
        assertTrue(text(row(near, "四人聚餐套餐"), R.id.range_tv).matches("[\\d.]+km"));
    }

    /** J32: with another city chosen on the coupon tab the list holds that city's coupons, so none of 深圳's shops. */
    @Test
    public void j32_couponsOfTheChosenCity() {
        HomeCouponFragment f = couponTab(newPhone());
        RecyclerView near = search(f, "套餐");
        click(f.getView().findViewById(R.id.tv_city));
        SearchSelectCityActivity c = next(SearchSelectCityActivity.class);
        RecyclerView cities = c.findViewById(R.id.cp_city_recyclerview);
        waitFor(() -> count(cities) > 10);
        click(row(cities, "广州").findViewById(R.id.city_tv));
        // The city choice goes back to the home activity as an activity result. The keyword list
        // then empties because no matching coupon is in the chosen city.
        back(f.getActivity(), c);
        waitFor(() -> count(near) == 0);
    }

    /** J33: 领取 in the list and in the detail (shop coupons, recommendations) flips to 已领取; the server remembers it. */
    @Test
    public void j33_receiveCoupon() {
        RecyclerView near = search(couponTab(newPhone()), "宫保鸡丁");
        // Clicking the status label receives the coupon; clicking the row itself, further down,
        // opens the detail.
        click(row(near, "宫保鸡丁").findViewById(R.id.tv_coupon_status));
        says("领取成功");
        assertEquals("已领取", status(row(near, "宫保鸡丁")));
        click(row(near, "宫保鸡丁"));
        RecyclerView rv = rv(next(CouponGoodsDetailActivity.class), R.id.recycler_view);
        waitFor(() -> count(rv) > 2);
        // The detail is a new activity, so its 已领取 state for the coupon received in the list comes
        // from the server.
        assertEquals("已领取", status(row(rv, "立减8元")));
        assertEquals("领取", status(row(rv, "满100减30")));
        // Toasts are reset before each receive, so says() cannot match the previous 领取成功.
        ShadowToast.reset();
        click(row(rv, "满100减30").findViewById(R.id.tv_coupon_status));
        says("领取成功");
        assertEquals("已领取", status(row(rv, "满100减30")));
        // The other coupon is the first bound row with an image view. Its name is read from the
        // screen rather than fixed, then used to find the row again.
        String other = text(row(rv, v -> v.findViewById(R.id.iv_coupon_img) != null), R.id.tv_coupon_name);
        ShadowToast.reset();
        click(row(rv, other).findViewById(R.id.tv_coupon_status));
        says("领取成功");
        assertEquals("已领取", status(row(rv, other)));
    }

    /** J34: the product detail shows the coupon, its shop and groups; favouriting it sticks on the server. */
    @Test
    public void j34_goodsDetailFavourite() {
        loginByCode(newPhone(), HomeActivity.class);
        CouponGoodsDetailActivity d = goods("414");
        RecyclerView rv = rv(d, R.id.recycler_view);
        String head = texts(row(rv, "水煮鱼"));
        assertTrue(head, head.contains("老街川菜馆") && head.contains("¥58") && head.contains("深圳市福田区华强北路88号")
                && head.contains("图片1/2"));
        // These lookups are assertions in themselves: row throws if no bound row contains the
        // text.
        row(rv, "商品优惠券");
        row(rv, "套餐8折");
        row(rv, "优惠券推荐");
        assertFalse(d.findViewById(R.id.iv_collect).isSelected());
        click(d, R.id.iv_collect);
        says("收藏成功");
        assertTrue(d.findViewById(R.id.iv_collect).isSelected());
        // A second, freshly opened detail of the same product must show the favourite, so the
        // state was stored on the server.
        assertTrue(goods("414").findViewById(R.id.iv_collect).isSelected());
    }

    /** J35: the shop card of a product opens the shop's detail; favouriting the shop. */
    @Test
    public void j35_shopDetailFavourite() {
        loginByCode(newPhone(), HomeActivity.class);
        click(row(rv(goods("418"), R.id.recycler_view), "悦动健身工作室").findViewById(R.id.layout_shop_info));
        CouponShopDetailActivity s = next(CouponShopDetailActivity.class);
        // The name is polled because the shop arrives from the server after the screen is set up.
        waitFor(() -> text(s, R.id.tv_shop_name).equals("悦动健身工作室"));
        assertEquals("私教课程、团课与自助健身。", text(s, R.id.tv_shop_brief));
        assertEquals("深圳市宝安区新安街道宝城68区", text(s, R.id.tv_shop_address));
        assertEquals("图片1/1", text(s, R.id.tv_indicator));
        click(s, R.id.iv_collect);
        says("收藏成功");
        assertTrue(s.findViewById(R.id.iv_collect).isSelected());
    }

    /** J36: 优惠券推荐 opens the recommended coupons; receiving one there. */
    @Test
    public void j36_recommendedCoupons() {
        loginByCode(newPhone(), HomeActivity.class);
        click(row(rv(goods("411"), R.id.recycler_view), "优惠券推荐").findViewById(R.id.tv_title));
        RecyclerView rv = rv(next(ShopRecommendActivity.class), R.id.shop_rec_rv);
        waitFor(() -> count(rv) >= 10);
        // A row containing "¥" is taken as the first priced coupon. Its name then identifies that
        // row again after the receive rebinds the list.
        String first = text(row(rv, "¥"), R.id.tv_coupon_name);
        click(row(rv, first).findViewById(R.id.tv_coupon_status));
        says("领取成功");
        assertEquals("已领取", status(row(rv, first)));
    }

    /** J37: receiving on the coupon screen shows the QR code with the server's redemption parameters. */
    @Test
    public void j37_receivedCouponQr() throws Exception {
        String qr = claimQr(newPhone(), "412");
        // The decoded text must carry a numeric coupons_id, shop_id 401, and a good_id equal to
        // the id the coupon screen was opened with.
        assertTrue(qr, qr.matches("type=coupon&coupons_id=\\d+&shop_id=401&good_id=412"));
    }

    /** J38: my coupons lists favourite shops, products and received coupons; un-favouring removes them on the server. */
    @Test
    public void j38_myCouponsAndFavourites() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        CouponGoodsDetailActivity d = goods("419");
        click(d, R.id.iv_collect);
        says("收藏成功");
        click(row(rv(d, R.id.recycler_view), "月卡立减100").findViewById(R.id.tv_coupon_status));
        says("领取成功");
        CouponShopDetailActivity s = shop("403");
        click(s, R.id.iv_collect);
        says("收藏成功");
        tab(home, 4);
        click(home, R.id.youhuiquan_rl);
        MyCouponActivity my = next(MyCouponActivity.class);
        // The tab indexes follow the rows looked up in each: 2 holds received coupons, 1 favourite
        // products and 0 favourite shops.
        assertTrue(texts(myTab(my, 2, "月卡立减100")).contains("已领取"));
        View product = myTab(my, 1, "月卡");
        // Price and compare price are joined into one string, so one assertion checks both.
        assertEquals("299|399", text(product, R.id.money_tv) + "|" + text(product, R.id.compare_tv));
        click(product.findViewById(R.id.cancel_tv));
        // Each favourites list held only the item added in this test, so un-favouring must empty
        // it.
        waitFor(() -> count(myList(my)) == 0);
        assertEquals("已取消收藏", toast());
        click(myTab(my, 0, "悦动健身工作室").findViewById(R.id.cancel_tv));
        waitFor(() -> count(myList(my)) == 0);
        // Freshly opened screens confirm both favourites were removed on the server, not only from
        // the list.
        assertFalse(goods("419").findViewById(R.id.iv_collect).isSelected());
        assertFalse(shop("403").findViewById(R.id.iv_collect).isSelected());
    }

    /** J39: a user applies from 惠联盟's add-shop button with photos, address and intro; approved, the shop is theirs. */
    @Test
    public void j39_applyMerchant() {
        String phone = newPhone();
        HomeCouponFragment f = couponTab(phone);
        click(f.getView().findViewById(R.id.iv_add_shop));
        EntryInstructionsActivity intro = next(EntryInstructionsActivity.class);
        waitFor(() -> text(intro, R.id.content_tv).contains("如何成为商家"));
        click(intro, R.id.commit_tv);
        EntryInformationFillInActivity form = next(EntryInformationFillInActivity.class);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The licence image and the logo each go through a chooser dialog, whose location_upload
        // entry leads to a one-image pick.
        for (int id : new int[]{R.id.certificate_iv, R.id.logo_iv}) {
            click(form, id);
            upload(form, () -> {
                click(ShadowDialog.getLatestDialog().findViewById(R.id.location_upload));
                pick(form, 1);
            });
        }
        // The photo grid is opened from its add cell. Picking two images here leaves three adapter
        // items, as asserted next.
        upload(form, () -> {
            click(row(rv(form, R.id.img_rv), "添加图片(5)"));
            pick(form, 2);
        });
        assertEquals(3, count(rv(form, R.id.img_rv)));
        type(form, R.id.business_name_et, "椰林海鲜排档");
        type(form, R.id.telephone_et, "0755-26660000");
        type(form, R.id.business_time_et, "17:00-02:00");
        click(form, R.id.address_tv);
        ShopAddressActivity address = next(ShopAddressActivity.class);
        click(address, R.id.address_ly);
        // The region picker is a dialog holding a ListView. Its first entry, once loaded, gives
        // the 广东省深圳 prefix seen in the address assertion.
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.widget_address_city);
        waitFor(() -> cities.getCount() > 0);
        shadowOf(cities).performItemClick(0);
        type(address, R.id.detail_address_et, "南山区蛇口渔港8号");
        click(address, R.id.commit_tv);
        // back() delivers ShopAddressActivity's result to the form, which shows region and detail
        // joined.
        back(form, address);
        assertEquals("广东省深圳南山区蛇口渔港8号", text(form, R.id.address_tv));
        click(form, R.id.desc_tv);
        BriefIntroductionOfStoreActivity brief = next(BriefIntroductionOfStoreActivity.class);
        type(brief, R.id.et_content, "每日新鲜海鲜，现点现做。");
        click(brief, R.id.commit_tv);
        back(form, brief);
        click(form, R.id.commit_tv);
        // gpsFix polls until AppCacheInfo holds a latitude within 0.01 of 22.4850, so the fix is
        // stored before the success toast is awaited.
        gpsFix(22.4850, 113.9100);
        says("提交成功，请等待审核");
        assertTrue(form.isFinishing() && intro.isFinishing());
        // The home activity never saw the screens above it close, so resume() replays pause and
        // resume to let it refresh.
        HomeActivity home = resume((HomeActivity) f.getActivity());
        tab(home, 4);
        // With the application pending, the cached business flag reads "2"; myShop waits for "1"
        // instead.
        waitFor(() -> "2".equals(AppCacheInfo.getBusiness()));
        click(home, R.id.shangjia_rl);
        waitFor(() -> dialog().contains("您提交的商家入驻申请正在审核中"));
        // Approval happens on the server's side. The user then logs in again so the app loads the
        // merchant state.
        assertTrue(StandInServer.approveBusiness(phone));
        ShopCouponActivity mine = myShop(loginByCode(phone, HomeActivity.class));
        assertEquals("椰林海鲜排档", text(mine, R.id.tv_shop_name));
        assertEquals("广东省深圳南山区蛇口渔港8号", text(mine, R.id.tv_shop_address));
        assertTrue(texts(mine).contains("图片1/2"));
    }

    /** J40: an approved merchant's 商家 entry shows the own shop and its coupons; a coupon opens in merchant mode. */
    @Test
    public void j40_manageMyShop() {
        // A fixed, already approved merchant account is used, whose shop data the assertions below
        // name.
        ShopCouponActivity shop = myShop(loginByCode("13900000022", HomeActivity.class));
        assertEquals("老街川菜馆", text(shop, R.id.tv_shop_name));
        assertEquals("营业时间 11:00-21:30", text(shop, R.id.tv_shop_work_time));
        View coupon = row(rv(shop, R.id.rv_coupon), "满100减30");
        assertTrue(texts(coupon).contains("人已领"));
        click(coupon);
        CouponReceiveDetailActivity r = next(CouponReceiveDetailActivity.class);
        waitFor(() -> text(r, R.id.title_tv).equals("满100减30"));
        assertTrue(texts(r).contains("修改"));
    }

    /** J41: a merchant publishes a coupon with images, edits it, and it shows in the own shop and in 惠联盟. */
    @Test
    public void j41_publishCoupon() {
        HomeActivity home = loginByCode("13900000023", HomeActivity.class);
        ShopCouponActivity shop = myShop(home);
        click(shop, R.id.bt_publish_coupon);
        PostCouponsActivity post = next(PostCouponsActivity.class);
        // Product images and detail images live in separate grids, whose add cells show 5 and 6.
        upload(post, () -> {
            click(row(rv(post, R.id.product_img_rv), "添加图片(5)"));
            pick(post, 1);
        });
        upload(post, () -> {
            click(row(rv(post, R.id.product_detail_img_rv), "添加图片(6)"));
            pick(post, 1);
        });
        type(post, R.id.coupon_title_et, "拳击私教课");
        type(post, R.id.coupon_range_et, "首课立减50");
        type(post, R.id.coupon_des_et, "新会员专享");
        type(post, R.id.origin_price_et, "200");
        type(post, R.id.discount_price_et, "150");
        click(post, R.id.commit_tv);
        says("发布成功");
        assertTrue(post.isFinishing());
        // resume() lets the shop screen reload after the post screen has finished. waitRow polls
        // because the new coupon only appears once that reload is answered.
        click(waitRow(rv(resume(shop), R.id.rv_coupon), "首课立减50"));
        CouponReceiveDetailActivity detail = next(CouponReceiveDetailActivity.class);
        // 修改 is found by its exact text inside the activity's titleBar.
        click(find(detail.titleBar, "修改"));
        PostCouponsActivity edit = next(PostCouponsActivity.class);
        // The edit screen is filled from the server. Waiting on the title keeps the typed change
        // from being overwritten by that fill.
        waitFor(() -> text(edit, R.id.coupon_title_et).equals("拳击私教课"));
        type(edit, R.id.coupon_range_et, "首课立减60");
        click(edit, R.id.commit_tv);
        says("修改成功");
        HomeCouponFragment f = couponTab(home);
        // The public coupon tab shows the edited range, so the change reached the shared list and
        // not just the merchant's own.
        assertTrue(texts(row(search(f, "拳击私教课"), "拳击私教课")).contains("首课立减60"));
    }

    /** J42: the merchant scans a customer's QR code; the coupon is redeemed and shows as used to the customer; a second scan is refused. */
    @Test
    public void j42_redeemScannedCoupon() throws Exception {
        String customer = newPhone();
        // The customer claims the coupon under their own login; the merchant then logs in on the
        // same app.
        String qr = claimQr(customer, "413");
        click(myShop(loginByCode("13900000021", HomeActivity.class)), R.id.bt_use_coupon);
        QRCodeScanActivity scan = next(QRCodeScanActivity.class);
        // No camera decoding runs: the scan view's private mDelegate is handed the decoded text
        // directly, as a successful scan would deliver it.
        QRCodeView view = scan.findViewById(R.id.zbarview);
        ((QRCodeView.Delegate) ReflectionHelpers.getField(view, "mDelegate")).onScanQRCodeSuccess(qr);
        waitFor(() -> dialog().contains("优惠券已使用！"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.widget_tips_ok));
        assertTrue(scan.isFinishing());
        // A new scan activity is started directly to scan the same code a second time.
        QRCodeScanActivity again = start(QRCodeScanActivity.class);
        ((QRCodeView.Delegate) ReflectionHelpers.getField(again.findViewById(R.id.zbarview), "mDelegate")).onScanQRCodeSuccess(qr);
        says("该优惠券已使用");
        loginByCode(customer, HomeActivity.class);
        // Back as the customer, the coupon's detail must show the used mark once it has loaded.
        CouponReceiveDetailActivity r = open(CouponReceiveDetailActivity.class, "413");
        waitFor(() -> r.findViewById(R.id.yishiyong_iv).getVisibility() == View.VISIBLE);
    }

    /** J43: 立即续费 lists the server's set meals; choosing one and a payment way pays nothing. */
    @Test
    public void j43_renewMembership() {
        HomeActivity home = loginByCode("13900000021", HomeActivity.class);
        click(myShop(home), R.id.immediate_payment_tv);
        SettledPaymentActivity pay = next(SettledPaymentActivity.class);
        RecyclerView meals = rv(pay, R.id.vip_rv);
        // The server offers exactly three set meals.
        waitFor(() -> count(meals) == 3);
        click(row(meals, "商家入驻季卡"));
        click(pay, R.id.sure_tv);
        Dialog payDialog = ShadowDialog.getLatestDialog();
        // The amount is read from the dialog's decor view, where tv_pay_money sits.
        assertEquals("597", text(payDialog.getWindow().getDecorView(), R.id.tv_pay_money));
        click(payDialog.findViewById(R.id.ll_wx_pay));
        // Choosing WeChat pay and confirming only closes the dialog. Nothing is paid, as the empty
        // settling time at the end shows.
        click(payDialog.findViewById(R.id.sure_tv));
        assertFalse(payDialog.isShowing());
        int[] chosen = {0};
        // The pay dialog is shown again directly to capture the way it reports. Confirming without
        // choosing must report 1.
        PayDialogUtil.showPayDialog(pay, "597", way -> chosen[0] = way);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_tv));
        assertEquals(1, chosen[0]);
        assertEquals("", text(myShop(home), R.id.settling_time_tv));
    }

    /** Input checks of the merchant forms: an empty field's toast. */
    @Test
    public void checks_emptyFieldsToasted() {
        loginByCode(newPhone(), HomeActivity.class);
        // Each form is started fresh and committed empty. The toast names the first field its
        // check rejects.
        click(start(EntryInformationFillInActivity.class), R.id.commit_tv);
        says("营业执照不能为空");
        click(start(ShopAddressActivity.class), R.id.commit_tv);
        says("所在地区不能为空");
        click(start(BriefIntroductionOfStoreActivity.class), R.id.commit_tv);
        says("门店简介不能为空");
        click(start(PostCouponsActivity.class), R.id.commit_tv);
        says("优惠卷产品图不能为空");
    }

    /** Refusals shown to the user: a coupon received twice, a shop screen for a user who is no merchant. */
    @Test
    public void errors_refusedByServer() {
        loginByCode(newPhone(), HomeActivity.class);
        CouponReceiveDetailActivity first = open(CouponReceiveDetailActivity.class, "420");
        // Both screens for the same coupon open before any receive, so the stale one still offers
        // receiving after the first has taken the coupon; the server must refuse that second try.
        CouponReceiveDetailActivity stale = open(CouponReceiveDetailActivity.class, "420");
        waitFor(() -> stale.findViewById(R.id.receive_iv).getVisibility() == View.VISIBLE);
        click(first, R.id.receive_iv);
        says("领取成功");
        click(stale, R.id.receive_iv);
        says("您已领取过该优惠券");
        // A fresh user who is no merchant gets a dialog on the shop screen, and confirming it
        // finishes the screen.
        ShopCouponActivity notMine = start(ShopCouponActivity.class);
        waitFor(() -> dialog().contains("您尚未认证商家，请提交商家入驻申请资料~~"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.widget_tips_ok));
        assertTrue(notMine.isFinishing());
    }

    private static HomeCouponFragment couponTab(String phone) {
        return couponTab(loginByCode(phone, HomeActivity.class));
    }

    /**
     * Tab 3 is expected to show HomeCouponFragment. The first visible fragment is cast to it, so a
     * different fragment there fails with a ClassCastException.
     */
    private static HomeCouponFragment couponTab(HomeActivity home) {
        tab(home, 3);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return (HomeCouponFragment) f;
        return null;
    }

    /**
     * The coupon fragment's child fragments are told apart by their "type" argument, and the tests
     * use type 1 as the nearby list. Null comes back if no child has that type.
     */
    private static RecyclerView list(HomeCouponFragment f, int type) {
        for (Fragment x : f.getChildFragmentManager().getFragments()) {
            if (x.getArguments().getInt("type") == type) return x.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    /**
     * Setting the search text queries only after a delay, so 500 ms of looper time pass first. The
     * list must hold at least ten rows before the search and fewer than ten after it, so a keyword
     * matching ten or more coupons times out.
     */
    private static RecyclerView search(HomeCouponFragment f, String keyword) {
        RecyclerView near = list(f, 1);
        waitFor(() -> count(near) >= 10);
        ((TextView) f.getView().findViewById(R.id.tv_search_text)).setText(keyword);
        pass(500);
        waitFor(() -> count(near) < 10);
        return near;
    }

    /**
     * The mine tab must first cache the business flag as "1" before the 商家 entry is clicked. A
     * non-empty shop name then marks the shop as loaded.
     */
    private static ShopCouponActivity myShop(HomeActivity home) {
        tab(home, 4);
        waitFor(() -> "1".equals(AppCacheInfo.getBusiness()));
        click(home, R.id.shangjia_rl);
        ShopCouponActivity shop = next(ShopCouponActivity.class);
        waitFor(() -> !text(shop, R.id.tv_shop_name).isEmpty());
        return shop;
    }

    private static RecyclerView myList(MyCouponActivity my) {
        // coupon_rv is a RefreshRecyclerView wrapper; the adapter sits on its inner RecyclerView.
        return ((RefreshRecyclerView) my.findViewById(R.id.coupon_rv)).getRecyclerView();
    }

    private static View myTab(MyCouponActivity my, int i, String text) {
        click(((TabLayout) my.findViewById(R.id.tab_layout)).getTabAt(i).view);
        // coupon_rv is looked up on every poll and may still be absent right after the tab click,
        // hence the null check before counting.
        waitFor(() -> my.findViewById(R.id.coupon_rv) != null && count(myList(my)) > 0);
        return row(myList(my), text);
    }

    private static <A extends Activity> A open(Class<A> cls, String id) {
        // Opens the screen directly, skipping navigation, with the id as the "id" string extra.
        return start(cls, new Intent(app(), cls).putExtra("id", id));
    }

    private static CouponGoodsDetailActivity goods(String id) {
        CouponGoodsDetailActivity d = open(CouponGoodsDetailActivity.class, id);
        waitFor(() -> count(rv(d, R.id.recycler_view)) > 2);
        return d;
    }

    private static CouponShopDetailActivity shop(String id) {
        CouponShopDetailActivity s = open(CouponShopDetailActivity.class, id);
        waitFor(() -> !text(s, R.id.tv_shop_name).isEmpty());
        return s;
    }

    /** A customer receives the coupon on its screen; returns what the QR code shown says. */
    private static String claimQr(String phone, String cid) throws Exception {
        loginByCode(phone, HomeActivity.class);
        CouponReceiveDetailActivity r = open(CouponReceiveDetailActivity.class, cid);
        waitFor(() -> r.findViewById(R.id.receive_iv).getVisibility() == View.VISIBLE);
        click(r, R.id.receive_iv);
        says("领取成功");
        ImageView qr = r.findViewById(R.id.zxing_iv);
        waitFor(() -> qr.getDrawable() != null);
        // The QR bitmap's pixels are copied into an int array for ZXing's RGBLuminanceSource.
        // PURE_BARCODE tells the reader the image holds nothing but the code.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    /** The phone's GPS reports this fix until the app's location request has taken it (the app stores it). */
    private static void gpsFix(double lat, double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Each poll sends a new fix stamped with the current time, so a location request made
        // after the first send still receives one. The loop ends when the cached latitude is
        // within 0.01 of lat; for example, 22.517 stored for 22.5170 passes.
        waitFor(() -> {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setAccuracy(5);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
            String got = AppCacheInfo.getLocationLatitude();
            return !got.isEmpty() && Math.abs(Double.parseDouble(got) - lat) < 0.01;
        });
    }

    /** Runs the picking steps (the gallery ignores a pick within 0.8 s of the last), then waits for the upload. */
    private static void upload(Activity a, Runnable picking) {
        // Toasts are reset so the awaited 上传成功 belongs to this upload. The wall-clock sleep clears
        // the gallery's 0.8 s guard since the previous pick.
        ShadowToast.reset();
        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        picking.run();
        says("上传成功");
    }

    /** The gallery (PictureSelector) answers the screen's pending request with n new image files. */
    private static void pick(Activity a, int n) {
        ShadowActivity.IntentForResult req;
        // Started-for-result requests are consumed until one targets PictureSelectorActivity; any
        // others before it are dropped. An empty queue yields null and fails with a
        // NullPointerException.
        do req = shadowOf(a).getNextStartedActivityForResult(); while (!req.intent.getComponent().getClassName().endsWith("PictureSelectorActivity"));
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            try {
                File f = File.createTempFile("img", ".jpg");
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // Each file gets distinct content from its own temp name.
                    out.write(("image " + f.getName()).getBytes());
                }
                LocalMedia m = new LocalMedia();
                m.setPath(f.getPath());
                media.add(m);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The media list is packed into the result intent by PictureSelector.putIntentResult and
        // delivered to the screen as RESULT_OK.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    /** The user is back on this screen (the one above it has finished). */
    /** Waits (letting main-looper time pass: some toasts are posted late) for the toast with this text. */
    private static void says(String text) {
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms before reading the toast, on top of
            // waitFor's own idle and 10 ms sleep, for at most 1500 polls.
            pass(100);
            return text.equals(toast());
        });
    }

    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog reads as empty text, so contains() checks just keep
        // polling.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    private static RecyclerView rv(Activity a, int id) {
        return a.findViewById(id);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String status(View row) {
        return text(row, R.id.tv_coupon_status);
    }

    private static View row(RecyclerView rv, String text) {
        // Matches a row if any visible text under it contains the given text.
        return row(rv, v -> texts(v).contains(text));
    }

    private static View row(RecyclerView rv, Predicate<View> which) {
        // Scrolling to each position and passing 50 ms binds its holder. Rows are tested in
        // adapter order and the first match wins; a miss fails with the list's visible texts in
        // the message.
        for (int i = 0; i < count(rv); i++) {
            rv.scrollToPosition(i);
            pass(50);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && which.test(h.itemView)) return h.itemView;
        }
        throw new AssertionError("no such row in " + texts(rv));
    }

    private static View waitRow(RecyclerView rv, String text) {
        View[] r = new View[1];
        // row() throws AssertionError while the row is absent, so the error is caught and the
        // lookup retried until waitFor's limit.
        waitFor(() -> {
            try {
                r[0] = row(rv, text);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return r[0];
    }

    private static View find(View root, String text) {
        // Unlike texts(), this needs an exact text match and ignores visibility. It returns the
        // first match in depth-first order, or null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
