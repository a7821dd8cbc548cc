/*
 * Tests reach each screen the way a user would: login signs in through the SMS screens, row taps a
 * row of the home screen's fifth tab, and next hands over the activity each tap opens. Partner
 * applications are built from apply and fill, then approved directly on StandInServer so the
 * profile, withdraw and record screens can be reached. The boss and partner phones are created
 * lazily by partner() and reused by later tests, the partner having registered with the boss's
 * invite code. Dialog content is always read from the latest Robolectric ShadowDialog.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.ui.coupon.ShopAddressActivity;
import com.telvafen.user.doudoulai.ui.login.LoginActivity;
import com.telvafen.user.doudoulai.ui.login.LoginSmsValidateActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner, wallet, membership and account book jobs (J44-J55) through the app's screens against the stand-in server. */
public class PartnerWalletJobsTest extends AppTest {
    /**
     * BOSS names the inviting partner and NAME every other applicant and card holder; J45 expects
     * the inviter line to read BOSS, two spaces, then 推荐人.
     */
    static final String BOSS = "王大伙", NAME = "李小伙";
    /**
     * Phones of the two shared partners, null until partner() creates them and set back to null
     * once the server is stopped.
     */
    static String boss, partner;

    /**
     * Signs in as phone: the SMS screen gets the invite code (empty for none) and the code
     * StandInServer issued for that phone, and the home activity of the given class is returned.
     */
    static <A extends Activity> A login(String phone, String invite, Class<A> home) {
        // Clearing the cached partner value keeps row's wait honest: it can only pass once the tab
        // has loaded the value again for the user just signed in.
        AppCacheInfo.setPartner("");
        LoginActivity l = start(LoginActivity.class);
        type(l, R.id.phone_edit, phone);
        click(l, R.id.get_code_bt);
        LoginSmsValidateActivity s = next(LoginSmsValidateActivity.class);
        type(s, R.id.invite_code_edit, invite);
        type(s, R.id.widget_code_edit, StandInServer.smsCode(phone));
        return next(home);
    }

    /**
     * Reopens HomeActivity for whoever is signed in, clearing the cache for the same reason as
     * login.
     */
    static HomeActivity home() {
        AppCacheInfo.setPartner("");
        return start(HomeActivity.class);
    }

    static void row(Activity home, int id) {
        // The tab layout's first child holds the tab views, so index 4 is the fifth tab.
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.tl_commen)).getChildAt(0)).getChildAt(4));
        // The row's reaction depends on the partner status, so the click waits until the tab's
        // request has filled the cache.
        waitFor(() -> !AppCacheInfo.getPartner().isEmpty());
        click(home, id);
    }

    static Dialog dialog() {
        // The newest dialog created in the run, which may already be dismissed; later calls see
        // whichever dialog opened last.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTexts() {
        return texts(dialog().getWindow().getDecorView());
    }

    static void pick(int listId, int pos) {
        ListView l = dialog().findViewById(listId);
        // Lists in dialogs fill asynchronously; pick(list, 4) waits for at least five entries,
        // then clicks position 4 with 4 as id and no view.
        waitFor(() -> l.getCount() > pos);
        l.performItemClick(null, pos, pos);
    }

    static View item(RecyclerView rv, int pos) {
        // The adapter can know an item before layout has made its view, so both counts are
        // awaited; getChildAt indexes laid-out children, which matches pos while the list starts
        // at its first item.
        waitFor(() -> rv.getAdapter().getItemCount() > pos && rv.getChildCount() > pos);
        return rv.getChildAt(pos);
    }

    /**
     * Depth-first search for the first TextView whose text equals t exactly; contentEquals
     * compares any CharSequence, and null comes back when nothing matches.
     */
    static TextView byText(View v, String t) {
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView r = byText(((ViewGroup) v).getChildAt(i), t);
            if (r != null) return r;
        }
        return null;
    }

    static String clip() {
        // Text of the first item of the primary clip; with nothing copied the clip is null and the
        // call throws, failing the test.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void settle() {
        // Toasts shown before settle are forgotten, so a later assertNull(toast()) covers only
        // what appeared during the wait.
        ShadowToast.reset();
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) pass(20);
    }

    /**
     * Fills the application form, choosing the first city in the address screen's dialog and a
     * fixed detail address, then submits.
     */
    static void fill(PartnerFillInActivity f, String name, String phone) {
        type(f, R.id.name_et, name);
        type(f, R.id.contact_et, phone);
        click(f, R.id.region_tv);
        ShopAddressActivity a = next(ShopAddressActivity.class);
        click(a, R.id.address_ly);
        pick(R.id.widget_address_city, 0);
        type(a, R.id.detail_address_et, "科技园1号");
        click(a, R.id.commit_tv);
        // Robolectric does not deliver a finished activity's result by itself, so the address
        // screen's result is handed to the form here.
        shadowOf(f).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The first city entry yields 广东省深圳; partnerApplyChecks shows entry 1 yielding 广东省广州.
        assertEquals("广东省深圳", text(f, R.id.region_tv));
        assertEquals("科技园1号", text(f, R.id.live_address_tv));
        click(f, R.id.commit_tv);
    }

    static HomeActivity apply(String phone, String invite, String name) {
        HomeActivity home = login(phone, invite, HomeActivity.class);
        row(home, R.id.hehuoren_rl);
        PartnerDescriptionActivity d = next(PartnerDescriptionActivity.class);
        // The commit button is pressed only after the description has loaded from the server.
        waitFor(() -> text(d, R.id.des_tv).startsWith("成为都都来合伙人"));
        click(d, R.id.commit_tv);
        PartnerFillInActivity f = next(PartnerFillInActivity.class);
        fill(f, name, phone);
        waitForToast("提交成功，请等待审核");
        // A successful submission finishes both the form and the description screen.
        assertTrue(f.isFinishing());
        assertTrue(d.isFinishing());
        return home;
    }

    /**
     * Builds the shared pair once: the boss applies with no invite code and is approved, and only
     * then does its profile show an invite code for the partner to register with.
     */
    static String partner() {
        if (boss == null) {
            apply(boss = newPhone(), "", BOSS);
            assertTrue(StandInServer.approvePartner(boss));
        }
        if (partner == null) {
            PartnerProfileActivity p = profile(boss);
            // Registering with the boss's code makes the boss the partner's inviter, which J45 and
            // J48 check.
            apply(partner = newPhone(), text(p, R.id.tv_my_invite_code), NAME);
            assertTrue(StandInServer.approvePartner(partner));
        }
        return partner;
    }

    /**
     * Signs phone in again and opens the partner row; for an approved partner the row opens the
     * profile, whereas under review it shows a dialog (J44).
     */
    static PartnerProfileActivity profile(String phone) {
        row(login(phone, "", HomeActivity.class), R.id.hehuoren_rl);
        PartnerProfileActivity p = next(PartnerProfileActivity.class);
        // The invite code is the last field awaited, so callers can read it at once.
        waitFor(() -> !text(p, R.id.tv_my_invite_code).isEmpty());
        return p;
    }

    /**
     * An approved partner of its own with no inviter, for tests that add cards or withdrawals
     * without touching the shared partner.
     */
    static String fresh() {
        String phone = newPhone();
        apply(phone, "", NAME);
        assertTrue(StandInServer.approvePartner(phone));
        return phone;
    }

    static CrashWithdrawActivity withdraw(String phone) {
        PartnerProfileActivity p = profile(phone);
        click(p, R.id.tv_withdraw);
        CrashWithdrawActivity w = next(CrashWithdrawActivity.class);
        // New partners have earned nothing, so the balance always starts at zero.
        assertEquals("可提现金额：¥0.00", text(w, R.id.balance_tv));
        return w;
    }

    /**
     * Adds a card through both steps; entry is the card field while no card exists, or the
     * picker's add row afterwards.
     */
    static void addCard(CrashWithdrawActivity w, View entry, String phone, String bank, String num) {
        click(entry);
        AddBankCardActivity a = next(AddBankCardActivity.class);
        type(a, R.id.name_et, NAME);
        type(a, R.id.card_et, num);
        click(a, R.id.next_tv);
        AddBankCardActivity2 b = next(AddBankCardActivity2.class);
        type(b, R.id.card_name_tv, bank);
        click(b, R.id.get_code_tv);
        waitForToast("验证码已发送");
        type(b, R.id.code_et, StandInServer.smsCode(phone));
        click(b, R.id.sure_tv);
        waitForToast("添加成功");
        assertTrue(a.isFinishing() && b.isFinishing());
        // Runs w's resume path again after the card screens finish; the waits on card_tv that
        // follow depend on the withdraw screen refreshing then.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(w);
    }

    /** J44: a new user applies from 我的; under review the row only says so; once approved it opens the profile. */
    @Test
    public void j44_applyToBecomePartner() {
        String phone = newPhone();
        apply(phone, "", "赵申请");
        // Still under review, the row answers with a dialog instead of opening the profile.
        row(home(), R.id.hehuoren_rl);
        assertTrue(dialogTexts().contains("您提交的合伙人申请正在审核中"));
        assertTrue(StandInServer.approvePartner(phone));
        // After approval the same row opens the profile, whose name loads asynchronously.
        row(home(), R.id.hehuoren_rl);
        PartnerProfileActivity p = next(PartnerProfileActivity.class);
        waitFor(() -> text(p, R.id.tv_user_name).equals("赵申请"));
    }

    /** J45: the approved partner's profile shows name, level, invite code, inviter and balance; the code copies. */
    @Test
    public void j45_partnerProfileAndInviteCode() {
        PartnerProfileActivity p = profile(partner());
        String code = text(p, R.id.tv_my_invite_code);
        // The code must be six characters of digits or capital A to F; the code itself is the
        // failure message.
        assertTrue(code, code.matches("[0-9A-F]{6}"));
        assertEquals(NAME, text(p, R.id.tv_user_name));
        assertEquals("合伙人", text(p, R.id.tv_partner_level));
        assertEquals(BOSS + "  推荐人", text(p, R.id.tv_recommend_user_name));
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_recommend_user_name).getVisibility());
        // No orders are paid, so the withdrawable amount is zero.
        assertEquals("0.00", text(p, R.id.tv_withdraw_crash));
        click(p, R.id.tv_copy_invite_code);
        assertEquals("复制成功", toast());
        assertEquals(code, clip());
    }

    /** J46: the invite screen shows the partner's code and copies it. */
    @Test
    public void j46_inviteOthers() {
        PartnerProfileActivity p = profile(partner());
        click(p, R.id.tv_partner_invite);
        InvitationActivity i = next(InvitationActivity.class);
        // The invitation screen shows the same code the profile shows.
        assertEquals(text(p, R.id.tv_my_invite_code), text(i, R.id.invitation_num_tv));
        click(i, R.id.copy_tv);
        assertEquals(text(p, R.id.tv_my_invite_code), clip());
    }

    /** J47: the order list asks the server; nothing is ever paid, so the partner has no orders. */
    @Test
    public void j47_partnerOrders() {
        click(profile(partner()), R.id.tv_partner_order);
        OrderListActivity o = next(OrderListActivity.class);
        // A failed request would show a toast, so an empty list and no toast after settling mean
        // the server answered with no orders.
        settle();
        assertEquals(0, ((RefreshRecyclerView) o.findViewById(R.id.order_rv)).getRecyclerView().getAdapter().getItemCount());
        assertNull(toast());
    }

    /** J48: a user who registered with the partner's invite code is in the partner's team. */
    @Test
    public void j48_partnerTeam() {
        // Only called for its side effect of creating the pair; the boss's team must then list the
        // partner's phone.
        partner();
        click(profile(boss), R.id.tv_partner_team);
        PartnerTeamActivity t = next(PartnerTeamActivity.class);
        waitFor(() -> texts(t).contains(partner));
    }

    /** J49: the records of this month, then of a month picked in the year/month dialog. */
    @Test
    public void j49_withdrawalRecordsByMonth() {
        click(profile(partner()), R.id.tv_withdraw_record);
        WithdrawalsRecordActivity r = next(WithdrawalsRecordActivity.class);
        // The first load is awaited, then the total is blanked so the wait at the end can only
        // pass once the month change has loaded it again.
        waitFor(() -> text(r, R.id.money_num_tv).equals("0.00"));
        ((TextView) r.findViewById(R.id.money_num_tv)).setText("");
        click(r, R.id.month_tv);
        // Picks the second year and the fifth month, giving the year and month text asserted next.
        pick(R.id.widget_select_first, 1);
        pick(R.id.widget_select_second, 4);
        click(dialog().findViewById(R.id.widget_select_sure));
        assertEquals("2021-5", text(r, R.id.year_tv) + "-" + text(r, R.id.month_tv));
        waitFor(() -> text(r, R.id.money_num_tv).equals("0.00"));
    }

    /** J49: a month without withdrawals lists no records, not those of the month shown before. */
    @Test
    public void j49_monthWithoutRecords() {
        String phone = fresh();
        // One withdrawal in the current month, so the first load shows exactly one record.
        StandInServer.addWithdrawal(phone, "100.00");
        click(profile(phone), R.id.tv_withdraw_record);
        WithdrawalsRecordActivity r = next(WithdrawalsRecordActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) r.findViewById(R.id.record_rv)).getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        click(r, R.id.month_tv);
        pick(R.id.widget_select_first, 1);
        pick(R.id.widget_select_second, 4);
        click(dialog().findViewById(R.id.widget_select_sure));
        waitFor(() -> text(r, R.id.money_num_tv).equals("0.00"));
        // After switching months the earlier record must be gone, not kept beside the new total.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** J50: the balance from the profile; a second card added from the picker; the picked card; no withdrawal call exists. */
    @Test
    public void j50_withdrawToBankCard() {
        String phone = fresh();
        CrashWithdrawActivity w = withdraw(phone);
        addCard(w, w.findViewById(R.id.card_tv), phone, "招商银行", "6222021234567890");
        // The label is the bank plus the card's last four digits: 6222021234567890 gives (7890).
        waitFor(() -> text(w, R.id.card_tv).equals("招商银行(7890)"));
        // With a card saved, the field opens a picker dialog whose add row starts the second card.
        click(w, R.id.card_tv);
        addCard(w, dialog().findViewById(R.id.add_card_ly), phone, "建设银行", "6217001234561234");
        settle();
        click(w, R.id.card_tv);
        RecyclerView rv = dialog().findViewById(R.id.dialog_rv);
        // The second entry of the picker is the card added last; confirming puts its label into
        // the field.
        click(item(rv, 1));
        click(dialog().findViewById(R.id.sure_tv));
        assertEquals("建设银行(1234)", text(w, R.id.card_tv));
        // All fills in the whole balance, which is zero here.
        click(w, R.id.all_tv);
        assertEquals("0.00", text(w, R.id.money_et));
        click(w, R.id.commit_tv);
        // Submitting answers only with a toast that withdrawal is not open.
        assertEquals("提现功能暂未开放", toast());
    }

    /** J51: a card added through both steps (SMS code of scene bind) lists on the withdraw screen. */
    @Test
    public void j51_addBankCard() {
        String phone = fresh();
        CrashWithdrawActivity w = withdraw(phone);
        // The number is typed with spaces, yet the label still ends in its last four digits, 0001.
        addCard(w, w.findViewById(R.id.card_tv), phone, "工商银行", "6212 2612 3456 0001");
        waitFor(() -> text(w, R.id.card_tv).equals("工商银行(0001)"));
    }

    /** J52: the wallet loads the set meals and the consumption as far as its code goes (answers unused, no failure). */
    @Test
    public void j52_myWallet() {
        row(loginByCode(newPhone(), HomeActivity.class), R.id.qianbao_rl);
        MyWalletActivity m = next(MyWalletActivity.class);
        // The wallet's requests get a second; no toast means none failed.
        settle();
        assertTrue(texts(m).contains("充值金额"));
        assertNull(toast());
    }

    /** J53: an employer's equity shows the company and no membership (nothing is paid); the button opens the member centre. */
    @Test
    public void j53_myEquity() {
        // A fixed employer phone signs into the enterprise home, and the equity screen loads the
        // company name from the server.
        row(loginByCode("13900000001", EnterpriseHomeActivity.class), R.id.quanyi_rl);
        MyEquityActivity e = next(MyEquityActivity.class);
        waitFor(() -> text(e, R.id.name).equals("深圳前海云智科技有限公司"));
        // Nothing is paid, so the employer is not a member and the button offers to open
        // membership.
        assertEquals("您还不是VIP会员", text(e, R.id.vip_tag));
        assertEquals("立即开通", text(e, R.id.sure_tv));
        click(e, R.id.sure_tv);
        next(MemberCenterActivity.class);
    }

    /** J54: the member centre lists the server's packages; the one picked goes to the pay dialog, which pays nothing. */
    @Test
    public void j54_memberCentre() {
        row(loginByCode("13900000002", EnterpriseHomeActivity.class), R.id.kt_vip);
        MemberCenterActivity m = next(MemberCenterActivity.class);
        RecyclerView rv = m.findViewById(R.id.vip_rv);
        // Picks the second package, which the pay dialog must then price at 499.
        click(item(rv, 1));
        assertTrue(texts(m).contains("VIP月度会员\n¥199\nVIP季度会员\n¥499\nVIP年度会员\n¥1599"));
        assertEquals("广州味道餐饮管理有限公司", text(m, R.id.name_tv));
        click(m, R.id.sure_tv);
        assertEquals("499", ((TextView) dialog().findViewById(R.id.tv_pay_money)).getText().toString());
        click(dialog().findViewById(R.id.sure_tv));
        // Confirming closes the pay dialog without paying, so the member tag stays unchanged.
        assertFalse(dialog().isShowing());
        assertEquals("您还不是VIP会员", text(m, R.id.vip_tag_tv));
    }

    /** J55: the empty account book opens 记一笔 with its 支出/收入 tabs and amount field (nothing is recorded by the code). */
    @Test
    public void j55_accountBook() {
        // Started directly: the empty book needs no sign-in to show its placeholder.
        MyAccountBookActivity b = start(MyAccountBookActivity.class);
        assertTrue(texts(b).contains("还没有记账记录"));
        click(b, R.id.add_tv);
        MyAccountBookEditActivity e = next(MyAccountBookEditActivity.class);
        assertTrue(texts(e).contains("记一笔\n支出\n收入"));
        TextView in = byText(e.findViewById(R.id.magic_indicator), "收入");
        click(in);
        // The picked tab is scaled above 1 while the other stays at 1.
        assertTrue(in.getScaleX() > 1 && byText(e.findViewById(R.id.magic_indicator), "支出").getScaleX() == 1);
        type(e, R.id.et_money, "25.5");
        assertEquals("25.5", text(e, R.id.et_money));
    }

    /** J44's checks: empty fields, the address screen's own checks, then the server refusing a second application. */
    @Test
    public void partnerApplyChecks() {
        String phone = newPhone();
        loginByCode(phone, HomeActivity.class);
        PartnerFillInActivity f = start(PartnerFillInActivity.class);
        // Fields are checked in a fixed order: contact phone, then name, then region.
        click(f, R.id.commit_tv);
        assertEquals("手机号不能为空", toast());
        type(f, R.id.contact_et, phone);
        click(f, R.id.commit_tv);
        assertEquals("用户名不能为空", toast());
        type(f, R.id.name_et, "钱检查");
        click(f, R.id.commit_tv);
        assertEquals("代理区域不能为空", toast());
        click(f, R.id.live_address_tv);
        ShopAddressActivity a = next(ShopAddressActivity.class);
        assertEquals("请填写您的居住地址", text(a, R.id.tips_tv));
        // The address screen checks its region before its detail address.
        click(a, R.id.commit_tv);
        assertEquals("所在地区不能为空", toast());
        click(a, R.id.address_ly);
        pick(R.id.widget_address_city, 1);
        assertEquals("广东省广州", text(a, R.id.address_tv));
        click(a, R.id.commit_tv);
        assertEquals("详细地址不能为空", toast());
        fill(f, "钱检查", phone);
        waitForToast("提交成功，请等待审核");
        // A second application from the same phone is refused by the server, and the form stays
        // open.
        PartnerFillInActivity g = start(PartnerFillInActivity.class);
        fill(g, "钱检查", phone);
        waitForToast("合伙人申请审核中，请耐心等待");
        assertFalse(g.isFinishing());
    }

    /** J44: the call icon offers the service phone when the phone permission is granted and the others are refused. */
    @Test
    public void partnerCallWithOtherPermissionsRefused() {
        // Only the call permission is granted; the others the icon asks for are refused below.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        PartnerFillInActivity f = start(PartnerFillInActivity.class);
        click(f.titleBar.getRightLayout().getChildAt(0));
        // The empty arrays reply to the permission screen's request as if nothing else had been
        // granted.
        next(UtilsTransActivity.class).onRequestPermissionsResult(1, new String[0], new int[0]);
        // The service phone dialog must still appear, checked by a fragment of its text.
        assertTrue(dialogTexts().contains("-5451"));
    }

    /** J50/J51's checks: amount and card on the withdraw screen, the two card steps' fields, a wrong SMS code refused. */
    @Test
    public void bankCardAndWithdrawChecks() {
        CrashWithdrawActivity w = withdraw(partner());
        // The withdraw screen checks the amount before the card.
        click(w, R.id.commit_tv);
        assertEquals("请输入提现金额", toast());
        type(w, R.id.money_et, "10");
        click(w, R.id.commit_tv);
        assertEquals("请选择银行卡", toast());
        // With no card yet the field opens the add-card screen directly.
        click(w, R.id.card_tv);
        AddBankCardActivity a = next(AddBankCardActivity.class);
        click(a, R.id.next_tv);
        assertEquals("姓名不能为空", toast());
        type(a, R.id.name_et, NAME);
        click(a, R.id.next_tv);
        assertEquals("银行卡号不能为空", toast());
        type(a, R.id.card_et, "6222020000000001");
        click(a, R.id.next_tv);
        AddBankCardActivity2 b = next(AddBankCardActivity2.class);
        click(b, R.id.sure_tv);
        assertEquals("银行名称不能为空", toast());
        type(b, R.id.card_name_tv, "农业银行");
        click(b, R.id.sure_tv);
        assertEquals("请输入验证码", toast());
        type(b, R.id.code_et, "123");
        click(b, R.id.sure_tv);
        // A code must have six characters before it goes to the server.
        assertEquals("验证码必须为6位", toast());
        type(b, R.id.code_et, "000000");
        click(b, R.id.sure_tv);
        // A six-digit code that the server did not issue is refused, and the screen stays open.
        waitForToast("验证码错误");
        assertFalse(b.isFinishing());
        // With the server stopped, the next confirm can only fail.
        StandInServer.stop();
        boss = partner = null; // the next test's server starts without them
        click(b, R.id.sure_tv);
        // The loading dialog opened by that request must close again once the request fails.
        Dialog loading = dialog();
        waitFor(() -> !loading.isShowing());
    }
}
