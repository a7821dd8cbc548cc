/*
 * Drives the job seeker's position screens from end to end: it logs in, opens lists, search and
 * detail screens, taps views and waits until list contents match the data the server returns.
 * Static helpers turn the UI into plain values. frag finds a fragment anywhere in nested fragment
 * managers, and rows flattens each adapter item of a RecyclerView into one line of text that all,
 * has and row then search. Because of this, the tests assert on text rather than on view
 * positions. invite and display log in as employers and seeker logs in again, so each step acts
 * under whatever login came last.
 */
package com.telvafen.user.doudoulai.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseDetailActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseInvitationInterviewActivity;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseJobDetailActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.HomePositionListFragment;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabFragment;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabOrderFragment;
import com.telvafen.user.doudoulai.ui.mine.CollectResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.OrderResumeActivity;
import com.telvafen.user.doudoulai.ui.search.SearchKeyActivity;
import com.telvafen.user.doudoulai.ui.search.SearchSelectCityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J12-J19 of the job seeker: positions, search, applying, favourites and interviews. */
public class PositionJobsTest extends AppTest {
    /**
     * This is a depth-first search in which each fragment is tested before its children. A child
     * manager is walked only when the fragment is added, because asking an unattached fragment for
     * its child manager can throw. The unchecked casts rely on c.isInstance having been checked
     * first. The result is the first match in that order, or null, so callers that call getView on
     * it fail with a NullPointerException rather than an assertion.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F frag(FragmentManager fm, Class<F> c, Predicate<F> p) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && p.test((F) f)) return (F) f;
            F in = f.isAdded() ? frag(f.getChildFragmentManager(), c, p) : null;
            if (in != null) return in;
        }
        return null;
    }

    /**
     * Picks the fragment whose arguments bundle holds arg under key; j12 uses position_type 0 for
     * its first list and 1 for the part-time list. A fragment of class c without arguments makes
     * getArguments return null, and the predicate then throws.
     */
    static <F extends Fragment> F frag(FragmentActivity a, Class<F> c, int arg, String key) {
        return frag(a.getSupportFragmentManager(), c, f -> f.getArguments().getInt(key) == arg);
    }

    /**
     * Returns the first view in pre-order that is a TextView whose whole text equals text; a
     * partial match does not count. Subclasses of TextView such as Button also match, and the
     * result is null when nothing does.
     */
    static View view(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = view(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    static RecyclerView rv(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Builds one string per adapter item rather than per laid-out child, so items off screen are
     * included through row. texts ends each text with a newline, as the last assertion of j12
     * shows. Newlines become spaces here, so every row string ends in a space, which is why j13
     * and j14 look for entries with a trailing space. When the adapter is missing, the result is
     * an empty list.
     */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; a != null && i < a.getItemCount(); i++) out.add(texts(row(rv, i)).replace('\n', ' '));
        return out;
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (h == null) {
            h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
            rv.getAdapter().bindViewHolder(h, i);
        }
        return h.itemView;
    }

    /**
     * Returns the first row whose flattened text contains text, so a job title alone matches a row
     * that also shows salary and place. The AssertionError lists every row, to show what was there
     * instead.
     */
    static View row(RecyclerView rv, String text) {
        List<String> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return row(rv, i);
        throw new AssertionError(text + " not in " + rows);
    }

    /**
     * True only when there is at least one row and every row contains text. Without the emptiness
     * check, allMatch would pass on an empty list, and waitFor would succeed before any data
     * arrived.
     */
    static boolean all(RecyclerView rv, String text) {
        List<String> rows = rows(rv);
        return !rows.isEmpty() && rows.stream().allMatch(r -> r.contains(text));
    }

    /**
     * False on an empty list, so waitFor keeps polling until a matching row has loaded.
     */
    static boolean has(RecyclerView rv, String text) {
        return rows(rv).stream().anyMatch(r -> r.contains(text));
    }

    /**
     * Opens the filter screen from the tapped chip and picks, by text, a row in the first list
     * (only when first is not null) and a row in the second list. It then confirms with sure_tv
     * and goes back to list. The experience filter in j12 passes null because only its second list
     * is used.
     */
    static void filter(Activity list, View chipsOwner, String first, String second) {
        click(chipsOwner);
        ActivityScreenPosition s = next(ActivityScreenPosition.class);
        if (first != null) click(row(rv(s.getWindow().getDecorView(), R.id.first_rv), first));
        click(row(rv(s.getWindow().getDecorView(), R.id.second_rv), second));
        click(s, R.id.sure_tv);
        back(list, s);
    }

    /**
     * Each call logs in a new job seeker. j14 counts exactly three history rows after three
     * searches, which depends on the history being empty when this returns.
     */
    static SearchKeyActivity searchScreen() {
        click(loginByCode(newPhone(), HomeActivity.class), R.id.toolbar);
        return next(SearchKeyActivity.class);
    }

    /**
     * Fires the IME search action on the field directly, as the keyboard's search key would.
     * checks_searchInputAndClosedPosition passes blank text to show that no search then runs.
     */
    static void search(SearchKeyActivity s, String key) {
        type(s, R.id.et_search, key);
        ((TextView) s.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the ListPopupWindow that Robolectric saw created last, or null before any exists.
     * j14 polls it until the suggestion popup shows its first item.
     */
    static ListPopupWindow suggestion() {
        return ShadowListPopupWindow.getLatestListPopupWindow();
    }

    /**
     * Opens a position's detail screen by job_id without going through a list. It returns once the
     * name field is filled, which the callers take as the sign that the detail data has arrived.
     */
    static EnterpriseJobDetailActivity job(String id) {
        Intent i = new Intent(app(), EnterpriseJobDetailActivity.class).putExtra("job_id", id);
        EnterpriseJobDetailActivity d = start(EnterpriseJobDetailActivity.class, i);
        waitFor(() -> !text(d, R.id.tv_job_name).isEmpty());
        return d;
    }

    /** Taps the favourite icon; waits for the answer and for the icon of the new state (a reload begun earlier may land first). */
    static void favour(EnterpriseJobDetailActivity d, String answer) {
        // The favourite icon is the first child of the title bar's right layout, and the same
        // child is read back below.
        click(d.titleBar.getRightLayout().getChildAt(0));
        waitForToast(answer);
        // Only the success answer expects the selected icon; any other answer, such as the cancel
        // toast in j15, expects the plain one.
        int shown = "收藏成功".equals(answer) ? R.mipmap.icon_collect_selected : R.mipmap.icon_collect;
        // getCreatedFromResId reports which mipmap the current drawable was inflated from, and
        // waitFor repeats the check until it names the expected icon.
        waitFor(() -> shadowOf(((ImageView) d.titleBar.getRightLayout().getChildAt(0)).getDrawable()).getCreatedFromResId() == shown);
    }

    /** Home tab 职位: banner, ticker, paged full-time list, then each list follows the filter screen's choice. */
    @Test
    public void j12_browseAndFilterPositions() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        // Tab 4 is visited before tab 0. The banner, ticker and list of the position tab are then
        // expected to be filled after coming back to it.
        tab(home, 4);
        tab(home, 0);
        BGABanner banner = home.findViewById(R.id.banner);
        ViewGroup ticker = home.findViewById(R.id.new_pager_tv);
        // position_type 0 is the list shown first, which the experience filter below acts on.
        View full = frag(home, HomePositionListFragment.class, 0, "position_type").getView();
        RecyclerView list = rv(full, R.id.recycler_view);
        // Ten rows make the first page; after the scroll below, any count above 10 shows that a
        // further page was appended.
        waitFor(() -> banner.getItemCount() > 0 && ticker.getChildCount() > 0 && rows(list).size() == 10);
        StringBuilder news = new StringBuilder();
        for (int i = 0; i < ticker.getChildCount(); i++) news.append(((TextView) ticker.getChildAt(i)).getText()).append('\n');
        assertTrue(news.toString(), news.toString().contains("完善简历可获得更多面试邀请"));
        // Scrolling far past the end makes the list load more.
        list.scrollBy(0, 100000);
        waitFor(() -> rows(list).size() > 10);
        // null first: the experience filter picks only in the second list.
        filter(home, full.findViewById(R.id.experience_tv), null, "无经验");
        waitFor(() -> all(list, "无经验") && has(list, "行政文员"));
        assertEquals("无经验", text(home, R.id.experience_tv));
        click(view(home.findViewById(R.id.magic_indicator), "兼职"));
        View part = frag(home, HomePositionListFragment.class, 1, "position_type").getView();
        RecyclerView parts = rv(part, R.id.recycler_view);
        waitFor(() -> has(parts, "元/"));
        // Both lists are used this time. Every row must then contain the second pick, a space from
        // the flattened newline, and the first pick, in that order; a row known to lack them must
        // be gone.
        filter(home, part.findViewById(R.id.experience_tv), "休息日", "日结");
        waitFor(() -> all(parts, "日结 休息日") && has(parts, "活动促销员") && !has(parts, "分拣临时工"));
        // Choosing the catch-all entry in both lists clears the filter, so the row that was
        // excluded comes back.
        filter(home, part.findViewById(R.id.experience_tv), "不限", "不限");
        waitFor(() -> has(parts, "分拣临时工"));
        // Each chip's texts ends in a newline, so the sex chip and the experience chip together
        // read as two lines.
        assertEquals("不限\n不限\n", texts(part.findViewById(R.id.sex_tv)) + texts(part.findViewById(R.id.experience_tv)));
    }

    /** A job seeker last located in 广州 gets 广州's positions on the home tab. */
    @Test
    public void j12_positionsOfTheLocatedCity() {
        // The city is set before login, so the first list request already uses it. Requiring that
        // no row of another city appears shows the list is filtered, not just mixed.
        AppCacheInfo.setLocationCity("广州");
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        RecyclerView list = rv(frag(home, HomePositionListFragment.class, 0, "position_type").getView(), R.id.recycler_view);
        waitFor(() -> has(list, "广州/") && !has(list, "深圳/"));
    }

    /** The city screen lists the server's cities pinyin-sorted; the chosen one returns to the search and drives it. */
    @Test
    public void j13_chooseCity() {
        SearchKeyActivity s = searchScreen();
        click(s, R.id.city_bt);
        SearchSelectCityActivity c = next(SearchSelectCityActivity.class);
        RecyclerView cities = rv(c.getWindow().getDecorView(), R.id.cp_city_recyclerview);
        waitFor(() -> rows(cities).size() > 10);
        List<String> rows = rows(cities);
        // The first row is the located-city header, ahead of the alphabetical entries.
        assertTrue(rows.get(0), rows.get(0).startsWith("定位城市"));
        // Rows flatten to initial letter, city and a trailing space. Comparing their indexes shows
        // the cities are ordered by pinyin initial.
        assertTrue(rows.toString(), rows.indexOf("B 北京 ") < rows.indexOf("G 广州 ") && rows.indexOf("G 广州 ") < rows.indexOf("S 深圳 "));
        // The click goes to the city_tv view inside the row rather than to the row itself.
        click(row(cities, "广州").findViewById(R.id.city_tv));
        back(s, c);
        assertEquals("广州", text(s, R.id.tv_city));
        search(s, "餐厅");
        // Result rows show city and district together, so the chosen city must appear in the
        // results of the search.
        waitFor(() -> has(rv(s.getWindow().getDecorView(), R.id.widget_recycler_view), "广州/天河区"));
    }

    /** Search by hot word, typed keyword and suggestion; the words are kept in the history, which clears; results page on swiping. */
    @Test
    public void j14_searchPositionsByKeyword() {
        SearchKeyActivity s = searchScreen();
        View root = s.getWindow().getDecorView();
        RecyclerView hot = rv(root, R.id.hot_rv), history = rv(root, R.id.history_rv), found = rv(root, R.id.widget_recycler_view);
        waitFor(() -> has(hot, "Java开发"));
        click(row(hot, "Java开发"));
        // Tapping a hot word runs a search for it, and a title outside that search must not
        // appear.
        waitFor(() -> has(found, "Java开发工程师") && !has(found, "行政文员"));
        search(s, "仓库");
        waitFor(() -> has(found, "仓库管理员") && !has(found, "Java开发工程师"));
        type(s, R.id.et_search, "司");
        // The popup adapter's first item is compared with a plain String, so the adapter must hold
        // the suggested word itself.
        waitFor(() -> suggestion() != null && suggestion().isShowing() && "司机".equals(suggestion().getListView().getAdapter().getItem(0)));
        suggestion().performItemClick(0);
        waitFor(() -> has(found, "货车司机") && !has(found, "仓库管理员"));
        // Clearing the field brings back the scroll_view with the hot words and history in place
        // of the results.
        type(s, R.id.et_search, "");
        assertTrue(root.findViewById(R.id.scroll_view).isShown());
        // One search by each route (hot word, typed keyword, suggestion) adds one history entry
        // each. The expected strings end in a space because rows replaces newlines.
        assertEquals(3, rows(history).size());
        assertTrue(rows(history).containsAll(Arrays.asList("Java开发 ", "仓库 ", "司机 ")));
        click(s, R.id.clear_tv);
        assertEquals(0, rows(history).size());
        search(s, "公司");
        // The server holds 14 positions for this keyword: 10 arrive on the first page and 4 after
        // the scroll.
        waitFor(() -> rows(found).size() == 10);
        found.scrollBy(0, 100000);
        waitFor(() -> rows(found).size() > 10);
        assertEquals(14, rows(found).size());
    }

    /** A position from the results: details, apply, favourite and unfavour, chat with its recruiter. */
    @Test
    public void j15_viewApplyFavourChat() {
        SearchKeyActivity s = searchScreen();
        RecyclerView found = rv(s.getWindow().getDecorView(), R.id.widget_recycler_view);
        search(s, "Android开发");
        waitFor(() -> has(found, "Android开发工程师"));
        click(row(found, "Android开发工程师"));
        EnterpriseJobDetailActivity d = next(EnterpriseJobDetailActivity.class);
        waitFor(() -> text(d, R.id.tv_job_name).equals("Android开发工程师"));
        assertTrue(texts(d), texts(d).contains("14k-22k") && texts(d).contains("全职"));
        // The button reads as not yet applied before the tap.
        assertEquals("投递", text(d, R.id.bt_deliver));
        click(d, R.id.bt_deliver);
        waitForToast("投递成功");
        // Favouring and then unfavouring checks both toasts and both icon states in turn.
        favour(d, "收藏成功");
        favour(d, "已取消收藏");
        // The applied state survives the favourite toggles: the label has changed and the button
        // is disabled.
        assertEquals("已投递", text(d, R.id.bt_deliver));
        assertFalse(d.findViewById(R.id.bt_deliver).isEnabled());
        click(d, R.id.bt_chat);
        // The chat is opened with the recruiter's uid, which the test expects to be 10001.
        assertEquals("10001", next(ChatActivity.class).getIntent().getStringExtra("uid"));
    }

    /** The company card of a position opens the company homepage, read-only for a job seeker. */
    @Test
    public void j16_viewCompanyHomepage() {
        loginByCode(newPhone(), HomeActivity.class);
        EnterpriseJobDetailActivity d = job("112");
        click(d, R.id.layout_company_info);
        EnterpriseDetailActivity c = next(EnterpriseDetailActivity.class);
        waitFor(() -> !text(c, R.id.tv_company_name).isEmpty());
        assertEquals(text(d, R.id.tv_company_name), text(c, R.id.tv_company_name));
        assertEquals(text(d, R.id.tv_company_scope), text(c, R.id.tv_company_scope));
        // Contact person and welfare, which the job detail does not repeat, must still be filled
        // on the company page.
        assertFalse(text(c, R.id.tv_company_link_user).isEmpty() || text(c, R.id.tv_company_welfare).isEmpty());
        // The edit icon stays hidden because the viewer is a job seeker.
        assertFalse(c.findViewById(R.id.iv_modify_company).isShown());
    }

    /** A position applied to is listed under 已投职位 and opens as already applied. */
    @Test
    public void j17_myAppliedPositions() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        EnterpriseJobDetailActivity d = job("103");
        click(d, R.id.bt_deliver);
        waitForToast("投递成功");
        tab(home, 4);
        click(home, R.id.receive_ly);
        CollectResumeActivity c = next(CollectResumeActivity.class);
        RecyclerView list = rv(c.getWindow().getDecorView(), R.id.widget_recycler_view);
        // A new user has applied only once, so exactly one row is expected.
        waitFor(() -> rows(list).size() == 1);
        assertTrue(rows(list).toString(), has(list, "前端开发工程师") && has(list, "12k-20k") && has(list, "周女士"));
        click(row(list, 0));
        EnterpriseJobDetailActivity again = next(EnterpriseJobDetailActivity.class);
        // Reopened from the list, the position still reads as applied once its data loads.
        waitFor(() -> text(again, R.id.bt_deliver).equals("已投递"));
    }

    /** A favoured position is listed under 收藏职位 and in the message tab 我的收藏. */
    @Test
    public void j18_myFavouritePositions() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        favour(job("104"), "收藏成功");
        tab(home, 4);
        click(home, R.id.collect_ly);
        CollectResumeActivity c = next(CollectResumeActivity.class);
        RecyclerView list = rv(c.getWindow().getDecorView(), R.id.widget_recycler_view);
        waitFor(() -> rows(list).size() == 1 && has(list, "产品经理") && has(list, "周女士"));
        tab(home, 1);
        // tab_type 2 selects the favourites list inside the message tab.
        RecyclerView msgs = rv(frag(home, MessageTabFragment.class, 2, "tab_type").getView(), R.id.widget_recycler_view);
        waitFor(() -> rows(msgs).size() == 1 && has(msgs, "产品经理"));
    }

    /**
     * Logs in as the employer and sends an invitation for the given job to the given user. The
     * date is written straight into the field as the next day in yyyy-MM-dd (86400000 ms is one
     * day), so it lies after the test's clock. The employer's login stays current afterwards, so
     * callers must log back in as the seeker, as j19 does.
     */
    static void invite(String employer, String job, String uid) {
        loginByCode(employer, EnterpriseHomeActivity.class);
        Intent i = new Intent(app(), EnterpriseInvitationInterviewActivity.class).putExtra("job_id", job).putExtra("resume_id", uid);
        EnterpriseInvitationInterviewActivity a = start(EnterpriseInvitationInterviewActivity.class, i);
        ((TextView) a.findViewById(R.id.tv_interview_data)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)));
        ((TextView) a.findViewById(R.id.tv_interview_time)).setText("10:00");
        type(a, R.id.et_interview_dec, "带上简历");
        click(a, R.id.tv_send_interview);
        waitForToast("邀请成功");
    }

    /**
     * Logs in with the phone and reads the user id from the cache; invite sends it as resume_id.
     */
    static String seeker(String phone) {
        loginByCode(phone, HomeActivity.class);
        return AppCacheInfo.getUserId();
    }

    /**
     * Finds the button with the given id in the first row that mentions job.
     */
    static View answer(RecyclerView rv, String job, int button) {
        return row(rv, job).findViewById(button);
    }

    /** Invitations two employers sent: accepted in 面试预约 of 我的, refused in the message tab. */
    @Test
    public void j19_interviewInvitations() {
        // The uid is read before the employers log in, because their logins replace the cached
        // user.
        String phone = newPhone(), uid = seeker(phone);
        invite("13900000001", "101", uid);
        invite("13900000003", "108", uid);
        HomeActivity home = loginByCode(phone, HomeActivity.class);
        tab(home, 4);
        click(home, R.id.order_ly);
        OrderResumeActivity o = next(OrderResumeActivity.class);
        RecyclerView waiting = rv(o.getWindow().getDecorView(), R.id.wait_rv);
        // Two invitations from two employers make the waiting count 2, and every row offers
        // acceptance.
        waitFor(() -> text(o, R.id.wait_tv).equals("待面试(2)") && all(waiting, "接受面试"));
        // Accepting one row changes only that row's state; the other invitation stays waiting.
        click(answer(waiting, "Java开发工程师", R.id.interview_tv));
        waitForToast("已接受面试");
        waitFor(() -> texts(row(waiting, "Java开发工程师")).contains("即将面试"));
        assertTrue(has(waiting, "仓库管理员"));
        tab(home, 1);
        // tab_type 1 is the interview list inside the message tab, which shows the same
        // invitations.
        View orders = frag(home, MessageTabOrderFragment.class, 1, "tab_type").getView();
        RecyclerView waiting2 = rv(orders, R.id.wait_rv);
        waitFor(() -> has(waiting2, "仓库管理员"));
        click(answer(waiting2, "仓库管理员", R.id.un_accept_tv));
        waitForToast("已拒绝面试");
        // Refusing moves the row from waiting to finished. The accepted invitation is still
        // counted as waiting, so both counts read 1.
        waitFor(() -> texts(orders).contains("待面试(1)") && texts(orders).contains("已结束(1)"));
        assertTrue(has(rv(orders, R.id.finish_rv), "仓库管理员"));
    }

    /**
     * Logs in as the employer and taps the first right-hand title bar button on a job detail
     * opened with job_type. With closed 0 the answer is the closing toast, and with 1 the
     * reopening toast. The check below uses both, closing position 114 and then reopening it at
     * its end.
     */
    static void display(String employer, String job, int closed, String answer) {
        loginByCode(employer, EnterpriseHomeActivity.class);
        EnterpriseJobDetailActivity d = start(EnterpriseJobDetailActivity.class,
                new Intent(app(), EnterpriseJobDetailActivity.class).putExtra("job_id", job).putExtra("job_type", closed));
        click(d.titleBar.getRightLayout().getChildAt(0));
        waitForToast(answer);
    }

    /** A blank keyword does not search, an unknown one finds nothing, a closed position refuses the application. */
    @Test
    public void checks_searchInputAndClosedPosition() {
        SearchKeyActivity s = searchScreen();
        RecyclerView found = rv(s.getWindow().getDecorView(), R.id.widget_recycler_view);
        // A blank keyword is the case being tested: a second later the hot-word scroll view is
        // still shown, so no search replaced it.
        search(s, "  ");
        pass(1000);
        assertTrue(s.findViewById(R.id.scroll_view).isShown());
        search(s, "量子计算");
        // An unknown word shows the result list, but empty, unlike the blank case where the list
        // never appears.
        waitFor(() -> found.isShown() && rows(found).isEmpty());
        display("13900000002", "114", 0, "职位已关闭");
        loginByCode(newPhone(), HomeActivity.class);
        EnterpriseJobDetailActivity d = job("114");
        click(d, R.id.bt_deliver);
        waitForToast("该职位已关闭");
        // A refused application leaves the button label unchanged.
        assertEquals("投递", text(d, R.id.bt_deliver));
        display("13900000002", "114", 1, "职位已开启");
    }
}
