/*
 * Drives the employer side of the app end to end under Robolectric. Each test first seeds users,
 * resumes, companies and jobs by posting signed form requests straight to the API, then works the
 * app's own activities and dialogs and checks what they show, toast or start. The static api()
 * helper and its builders user, seeker, employer and job share the TOKENS and UIDS maps, so a
 * phone must pass through user(), or have a token stored by the test, before api() can sign for
 * it. The UI helpers build on AppTest's click, type, text, texts, waitFor, pass, next, back,
 * resume and tab, and on ShadowDialog and the shadow application's queue of started intents. Tests
 * that change account sign in again with hr() or loginByCode; one test stops and restarts
 * StandInServer and another stops it.
 */
package com.telvafen.user.doudoulai.ui.enterprise;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.base.BaseActivity;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.telvafen.user.doudoulai.ui.coupon.ShopAddressActivity;
import com.telvafen.user.doudoulai.ui.main.ActivityScreenPosition;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseMessageFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePositionFragment;
import com.telvafen.user.doudoulai.ui.mine.CollectResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.EditPhoneActivity;
import com.telvafen.user.doudoulai.ui.mine.OrderResumeActivity;
import com.telvafen.user.doudoulai.ui.mine.ResumeDetailActivity;
import com.telvafen.user.doudoulai.ui.mine.SelectIndustryActivity;
import com.telvafen.user.doudoulai.ui.search.SearchKeyActivity;
import com.telvafen.user.doudoulai.widget.RefreshRecyclerView;
import com.telvafen.user.doudoulai.widget.SearchEditText;
import com.zyyoona7.picker.ex.OtherWheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The employer's jobs J56-J69, each through the app's own screens against the stand-in server. */
public class EmployerJobsTest extends AppTest {
    /**
     * Phone of a shared employer account that several tests sign in with through hr(); the
     * invitation tests also type it as a contact phone. It is never created through user(), and no
     * api() call is made with it.
     */
    private static final String HR = "13900000001";
    /**
     * TOKENS maps a phone to the session token its API login returned, and UIDS maps it to the uid
     * from the same reply. Both are static, so entries persist across the tests of this class;
     * j64to66 and j67 overwrite a token with the one the app itself holds.
     */
    private static final Map<String, String> TOKENS = new HashMap<>(), UIDS = new HashMap<>();

    /**
     * kv is read as key/value pairs, so an odd length fails with an index error on its last key.
     * The token is empty when phone is null and otherwise comes from TOKENS. When sign is given, a
     * sign field is added holding the uppercase MD5 hex of token + sign; token "t1" with sign
     * "logout" hashes "t1logout". The reply must be JSON with status 0, or the assertion fails
     * with the whole reply as its message. IO errors are rethrown unchecked, so callers need no
     * throws clause.
     */
    private static JsonObject api(String method, String phone, String sign, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        String token = phone == null ? "" : TOKENS.get(phone);
        if (sign != null) b.add("sign", EncryptUtils.encryptMD5ToString(token + sign).toUpperCase());
        try {
            Request r = new Request.Builder().url(app().getString(R.string.api_base_url) + method).header("token", token)
                    .post(b.build()).build();
            JsonObject o = JsonParser.parseString(new OkHttpClient().newCall(r).execute().body().string()).getAsJsonObject();
            assertEquals(o.toString(), 0, o.get("status").getAsInt());
            return o;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers and signs in a fresh phone purely through the API. It requests an SMS code, reads
     * that code back from StandInServer, logs in with it and stores the returned token and uid for
     * later api() calls.
     */
    private static String user() {
        String phone = newPhone();
        api("getSmsVCode", null, null, "use_to", phone, "sms_scene", "");
        JsonObject d = api("userLogin", null, null, "mobile", phone, "type", "2", "code", StandInServer.smsCode(phone)).getAsJsonObject("data");
        TOKENS.put(phone, d.get("token").getAsString());
        UIDS.put(phone, d.getAsJsonObject("userinfo").get("uid").getAsString());
        return phone;
    }

    /**
     * Display name the tests look for on a seeker's resume: a fixed prefix plus the phone without
     * its first three characters. An 11-digit phone therefore contributes its last 8 digits, and
     * distinct phones give distinct names.
     */
    private static String name(String phone) {
        return "候选" + phone.substring(3);
    }

    /**
     * The work start is set one month before `years` whole years ago, so experience is slightly
     * over `years` years. With 2 it falls in the 1~3年 bucket that j56 filters on, and with 6 it
     * falls outside it. The month is sent without zero padding, as year-month. The second call
     * fills the basic section, including the intention 测试工程师 that j58 looks for.
     */
    private static String seeker(String sex, int years) {
        String phone = user();
        java.time.LocalDate joined = java.time.LocalDate.now().minusYears(years).minusMonths(1);
        api("personalResumeAdd", phone, "resume_add", "fullname", name(phone), "sex", sex, "birthdate", "1996.5",
                "join_work", joined.getYear() + "-" + joined.getMonthValue());
        api("personalAjaxSaveBasic", phone, null, "intention_jobs_id", "测试工程师", "wage", "5", "district", "440305");
        return phone;
    }

    /**
     * The company name and credit code are made unique from the phone's last four and last eight
     * digits. Each extra key/value pair in `more` is appended after the fixed ones, which lets
     * tests add contents or tag. With approved true, StandInServer must report that the approval
     * was done; with false no approval is requested.
     */
    private static String employer(boolean approved, String... more) {
        String phone = user();
        String[] kv = {"companyname", "云测科技" + phone.substring(7), "credi_code", "91440300MA" + phone.substring(3),
                "law_person", "林测", "law_number", "440301199001011234", "registered", "500", "reg_time", "2018.01.01"};
        // Copy-then-arraycopy keeps the fixed pairs first; `more` must have even length or api()
        // fails.
        String[] all = Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        api("submitCompanyInfo", phone, null, all);
        assertTrue(!approved || StandInServer.approveCompany(phone));
        return phone;
    }

    /**
     * Shorthand for an approved company.
     */
    private static String employer(String... more) {
        return employer(true, more);
    }

    /**
     * An empty id makes this a new post with fixed pay, education, experience and schedule fields.
     * Its id is then found by listing the company's posts of the same nature and matching the
     * title. Only data.operation.list is searched, and the first equal title wins, so titles
     * should be unique per company and the post must still be listed there. If nothing matches,
     * the title is thrown as an AssertionError.
     */
    private static String job(String phone, String nature, String title) {
        api("companyAddjobs", phone, null, "id", "", "nature", nature, "jobs_name", title, "minwage", "8k", "maxwage", "12k",
                "education", "70", "experience", "76", "money", "150", "type", "元/天", "settlement", "日结", "period", "任意",
                "contents", "测试职位", "address", "科技园");
        // This list call signs with jobs_edit and also sends the token as a form field.
        for (JsonElement j : api("getCompanyJobsList", phone, "jobs_edit", "token", TOKENS.get(phone), "nature", nature)
                .getAsJsonObject("data").getAsJsonObject("operation").getAsJsonArray("list")) {
            if (j.getAsJsonObject().get("jobs_name").getAsString().equals(title)) return j.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError(title);
    }

    /**
     * Signs in through the app's own login screen; TOKENS is not touched.
     */
    private static EnterpriseHomeActivity hr(String phone) {
        return loginByCode(phone, EnterpriseHomeActivity.class);
    }

    /**
     * Calls pass(20) before reading with texts(); every check on list content goes through here.
     */
    private static String shown(View v) {
        pass(20);
        return texts(v);
    }

    /**
     * Polls through shown(), so each poll also calls pass(20).
     */
    private static void waitShown(View v, String text) {
        waitFor(() -> shown(v).contains(text));
    }

    /**
     * A RefreshRecyclerView is unwrapped to its inner RecyclerView; any other view must itself be
     * a RecyclerView, or the cast fails.
     */
    private static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof RefreshRecyclerView ? ((RefreshRecyclerView) v).getRecyclerView() : (RecyclerView) v;
    }

    private static RecyclerView list(Activity a, int id) {
        return list(a.getWindow().getDecorView(), id);
    }

    /**
     * Waits for the text anywhere under the list, then clicks the first direct child row whose
     * texts contain it. Matching is by substring, so a title that is a prefix of another can hit
     * the longer row if that row comes first.
     */
    private static void tapRow(ViewGroup list, String text) {
        waitShown(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Drains the shadow application's queue of started activities until one matches: a null cls
     * accepts the first intent, and otherwise the component class name must equal cls. Intents
     * taken off the queue before the match are discarded. waitFor keeps polling until a match
     * arrives, and the one-element array lets the lambda hand the intent out.
     */
    private static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (cls == null || cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
                if (found[0] != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /**
     * After pass(20), returns the latest dialog known to ShadowDialog; callers must have opened
     * the dialog first.
     */
    private static Dialog dialog() {
        pass(20);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Picks value on the wheel of the latest dialog and confirms with sure_tv. Positions are
     * stepped from 0 upward until the selected item equals value, and each set position is
     * asserted to stick. A value at index 2 sets 0, 1 and 2 and stops, while a value already
     * selected sets nothing. The suppression covers the generic wheel type.
     */
    @SuppressWarnings("unchecked")
    private static void wheel(String value) {
        Dialog d = dialog();
        OtherWheelView<String> w = d.findViewById(R.id.wv_other);
        for (int i = 0; !value.equals(w.getSelectedItemData()); i++) {
            w.setSelectedItemPosition(i);
            assertEquals(value, i, w.getSelectedItemPosition());
        }
        click(d.findViewById(R.id.sure_tv));
    }

    /**
     * Waits until the list has items, then clicks the first whose adapter item equals text, so the
     * items must be strings. performItemClick gets a null view, with position and id both i.
     */
    private static void pickRow(ListView l, String text) {
        waitFor(() -> l.getCount() > 0);
        for (int i = 0; i < l.getCount(); i++) {
            if (text.equals(l.getItemAtPosition(i))) {
                l.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * The dialog kind is told by whether it has a city list. The area picker uses its province and
     * city lists and gets no confirm click here. The general two-column picker uses its first and
     * second lists and is confirmed with its sure button.
     */
    private static void pickTwo(View opener, String first, String second) {
        click(opener);
        Dialog d = dialog();
        boolean area = d.findViewById(R.id.widget_address_city) != null;
        pickRow(d.findViewById(area ? R.id.widget_address_province : R.id.widget_select_first), first);
        pickRow(d.findViewById(area ? R.id.widget_address_city : R.id.widget_select_second), second);
        if (!area) click(d.findViewById(R.id.widget_select_sure));
    }

    /**
     * Taps the day whose tile tag equals CalendarDay.from(day). If that tile is missing, one click
     * on the third child of the calendar's first child is made first, and the day must then be
     * present, since only that single click is tried.
     */
    private static void pickDay(View opener, LocalDate day) {
        click(opener);
        MaterialCalendarView cal = dialog().findViewById(R.id.widget_calendar_view);
        if (cal.findViewWithTag(CalendarDay.from(day)) == null) click(((ViewGroup) cal.getChildAt(0)).getChildAt(2));
        click(cal.findViewWithTag(CalendarDay.from(day)));
    }

    /**
     * Address screens need province and city picked before the detail text, so those pickers run
     * first for the two address classes. After saving, back() then resume() return control to a,
     * whose fields the callers then read.
     */
    private static <A extends Activity> void subScreen(Activity a, int opener, Class<A> cls, int field, String text, int save) {
        click(a, opener);
        A s = next(cls);
        if (s instanceof JobAddressSettingActivity) pickTwo(s.findViewById(R.id.tv_job_address), "广东省", "深圳");
        if (s instanceof ShopAddressActivity) pickTwo(s.findViewById(R.id.address_ly), "广东省", "深圳");
        type(s, field, text);
        click(s, save);
        back(a, s);
        resume(a);
    }

    /**
     * Answers a picture dialog the caller has already opened. Permissions are granted before the
     * upload option is clicked. The first started intent of any class is taken as the picker
     * request, and activity a gets it back with RESULT_OK and one LocalMedia pointing at a small
     * temp file. That file's png suffix is what j67 later checks on the stored certificate image.
     */
    private static void pickPicture(Activity a) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog().findViewById(R.id.location_upload));
        Intent gallery = started(null);
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /**
     * First view in the title bar's right area. It serves as the favourite icon on the resume and
     * job details, and as the close/open text on the employer's job detail; the activity must be a
     * BaseActivity.
     */
    private static View titleAction(Activity a) {
        return ((BaseActivity) a).titleBar.getRightLayout().getChildAt(0);
    }

    /**
     * Resource id the title action's image was created from, read through Robolectric's drawable
     * shadow; comparing it with the mipmap ids tells the favourite state.
     */
    private static int icon(Activity a) {
        return shadowOf(((ImageView) titleAction(a)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first walk that clicks every TextView whose whole text equals text, not just the first
     * one, and calls pass(20) at each node it visits.
     */
    private static void tapText(View root, String text) {
        pass(20);
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /**
     * Among the activity's fragments of type tab, finds the child fragment whose arguments hold
     * value under key, and returns that child's view. An AssertionError names the tab and value
     * when none matches.
     */
    private static View page(FragmentActivity home, Class<? extends Fragment> tab, String key, int value) {
        for (Fragment t : home.getSupportFragmentManager().getFragments()) {
            if (!tab.isInstance(t)) continue;
            for (Fragment f : t.getChildFragmentManager().getFragments()) if (f.getArguments().getInt(key) == value) return f.getView();
        }
        throw new AssertionError(tab + " " + value);
    }

    /**
     * Opens tab 1 and taps the indicator label for the page: the first label for 0, the second for
     * any other value. It then returns the page whose position_type equals page.
     */
    private static View posts(FragmentActivity home, int page) {
        tab(home, 1);
        tapText(home.findViewById(R.id.magic_indicator), page == 0 ? "全职" : "兼职");
        return page(home, EnterprisePositionFragment.class, "position_type", page);
    }

    /**
     * Goes from tab 4 through the company detail to the editor, waiting at each screen until its
     * company name is filled, so the editor returned has its record loaded.
     */
    private static EnterpriseDetailEditActivity editor(EnterpriseHomeActivity home) {
        tab(home, 4);
        click(home, R.id.gongs_rl);
        EnterpriseDetailActivity detail = next(EnterpriseDetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_company_name).isEmpty());
        click(detail, R.id.iv_modify_company);
        EnterpriseDetailEditActivity edit = next(EnterpriseDetailEditActivity.class);
        waitFor(() -> !text(edit, R.id.tv_company_name).isEmpty());
        return edit;
    }

    /**
     * Sets the text, then fires the IME search action on the field, as the keyboard's search key
     * would.
     */
    private static void search(SearchKeyActivity s, String key) {
        SearchEditText et = s.findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** J56: the talent tab lists resumes page by page and applies the sex / experience filter. */
    @Test
    public void j56_browseAndFilterTalent() {
        // Each of the three named seekers differs in one filter: her passes both, him fails on
        // sex, and older fails on experience.
        String her = name(seeker("2", 2)), him = name(seeker("1", 2)), older = name(seeker("2", 6));
        // Four more seekers add to the count so the talent list has more than one page.
        for (int i = 0; i < 4; i++) seeker("1", 6);
        EnterpriseHomeActivity home = hr(HR);
        RecyclerView rv = list(home, R.id.resume_rv);
        // The first load must hold exactly 10 resumes; a scroll far past the end must then make
        // the list grow beyond 10.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() > 10);
        click(home, R.id.sex_tv);
        ActivityScreenPosition screen = next(ActivityScreenPosition.class);
        tapRow(list(screen, R.id.first_rv), "女");
        tapRow(list(screen, R.id.second_rv), "1~3年");
        click(screen, R.id.sure_tv);
        // back() then resume() return to home, which must then show the chosen filter labels.
        back(home, screen);
        resume(home);
        assertEquals("女", text(home, R.id.sex_tv));
        assertEquals("1~3年", text(home, R.id.experience_tv));
        waitShown(rv, her);
        // Absence is checked only after her row appears, so the check runs on the filtered list.
        assertFalse(shown(rv).contains(him) || shown(rv).contains(older));
    }

    /** J57: the resume search shows hot words, finds resumes by keyword twice in a row, and keeps the keywords. */
    @Test
    public void j57_searchResumes() {
        String a = name(seeker("1", 3)), b = name(seeker("2", 3));
        EnterpriseHomeActivity home = hr(HR);
        click(home, R.id.resume_title_search_iv);
        SearchKeyActivity s = next(SearchKeyActivity.class);
        // Hot words are awaited before any search is run.
        waitShown(list(s, R.id.hot_rv), "Java开发");
        RecyclerView rv = list(s, R.id.refresh_recycler_view);
        search(s, a);
        waitShown(rv, a);
        search(s, b);
        waitShown(rv, b);
        // After the second search only b's resume is listed, so results replace rather than
        // append.
        assertEquals(1, rv.getAdapter().getItemCount());
        // A fresh instance started from the same intent still lists a in its history, and tapping
        // it searches again.
        SearchKeyActivity again = start(SearchKeyActivity.class, s.getIntent());
        tapRow(list(again, R.id.history_rv), a);
        waitShown(list(again, R.id.refresh_recycler_view), a);
    }

    /** J58: a candidate's resume from the talent list, with its work, project and education; favourite and unfavourite it; the chat opens with the candidate. */
    @Test
    public void j58_viewResumeFavouriteChat() {
        String phone = seeker("1", 3), name = name(phone);
        // Work, project and education entries are added by API, so each section has something to
        // show.
        api("personalAjaxSaveWork", phone, null, "companyname", "旧东家", "jobs", "测试员", "startyear", "2020", "startmonth", "1", "todate", "1");
        api("personalAjaxSaveProject", phone, null, "projectname", "测试平台", "role", "组长", "startyear", "2021", "startmonth", "3", "todate", "1");
        api("personalAjaxSaveEducation", phone, null, "school", "深圳大学", "startyear", "2014", "startmonth", "9", "endyear", "2018", "endmonth", "6");
        EnterpriseHomeActivity home = hr(HR);
        tapRow(list(home, R.id.resume_rv), name);
        ResumeDetailActivity d = next(ResumeDetailActivity.class);
        waitShown(list(d, R.id.recycler_view), name);
        RecyclerView rv = list(d, R.id.recycler_view);
        String resume = "";
        // Only visible rows are laid out, so texts are gathered over 8 scroll steps of 250 pixels
        // and concatenated; repeated rows do not affect contains().
        for (int i = 0; i < 8; i++, rv.scrollBy(0, 250)) resume += shown(rv);
        assertTrue(resume, resume.contains("测试工程师") && resume.contains("旧东家") && resume.contains("测试平台") && resume.contains("深圳大学"));
        // The icon starts unset, turns selected after one tap and returns to unset after another.
        assertEquals(R.mipmap.icon_collect, icon(d));
        click(titleAction(d));
        waitFor(() -> icon(d) == R.mipmap.icon_collect_selected);
        click(titleAction(d));
        waitFor(() -> icon(d) == R.mipmap.icon_collect);
        click(d, R.id.bt_chat);
        // The chat must start with uid equal to the id the resume detail was started with.
        assertEquals(d.getIntent().getStringExtra("id"), started(ChatActivity.class).getStringExtra("uid"));
    }

    /** J59: an interview invitation for one of the company's jobs; the candidate then finds it among their interviews and refuses it (J19). */
    @Test
    public void j59_inviteToInterview() {
        // A fresh company gets its own post, so the position list in the invitation holds a known
        // title.
        String hr = employer(), seeker = seeker("2", 3);
        job(hr, "62", "测试主管");
        EnterpriseHomeActivity home = hr(hr);
        tapRow(list(home, R.id.resume_rv), name(seeker));
        ResumeDetailActivity d = next(ResumeDetailActivity.class);
        waitShown(list(d, R.id.recycler_view), name(seeker));
        click(d, R.id.bt_invite);
        EnterpriseInvitationInterviewActivity inv = next(EnterpriseInvitationInterviewActivity.class);
        click(inv, R.id.tv_interview_job_type);
        // The job type is picked before the job list opens; employerInputChecks shows the prompt
        // when it is not.
        wheel("全职");
        click(inv, R.id.tv_interview_job);
        EnterpriseInterviewSelectPositionActivity sel = next(EnterpriseInterviewSelectPositionActivity.class);
        tapRow(list(sel, R.id.select_position_rv), "测试主管");
        click(sel, R.id.sure_tv);
        back(inv, sel);
        resume(inv);
        assertEquals("测试主管", text(inv, R.id.tv_interview_job));
        // The seeker's list later shows this date in ISO form followed by the chosen time.
        pickDay(inv.findViewById(R.id.tv_interview_data), LocalDate.now().plusDays(1));
        click(inv, R.id.tv_interview_time);
        wheel("14:00");
        type(inv, R.id.et_contact_name, "周女士");
        type(inv, R.id.et_contact_phone, "13900000001");
        type(inv, R.id.et_interview_dec, "请带简历");
        // The address field joins province, city and the typed detail without separators.
        subScreen(inv, R.id.tv_interview_address, JobAddressSettingActivity.class, R.id.et_job_address_detail, "科技园1号", R.id.tv_save);
        assertEquals("广东省深圳科技园1号", text(inv, R.id.tv_interview_address));
        click(inv, R.id.tv_send_interview);
        waitForToast("邀请成功");
        // A successful send finishes the invitation screen.
        assertTrue(inv.isFinishing());
        // From here the test runs as the seeker, in the same app.
        loginByCode(seeker, HomeActivity.class);
        OrderResumeActivity mine = start(OrderResumeActivity.class);
        waitShown(list(mine, R.id.wait_rv), "测试主管");
        assertTrue(shown(list(mine, R.id.wait_rv)).contains(LocalDate.now().plusDays(1) + " 14:00"));
        // Refuses the first waiting interview, the only one this fresh seeker has.
        click(list(mine, R.id.wait_rv).getChildAt(0).findViewById(R.id.un_accept_tv));
        waitForToast("已拒绝面试");
        // Both the count label and the list must drop the invitation.
        waitFor(() -> text(mine, R.id.wait_tv).equals("待面试(0)") && !shown(list(mine, R.id.wait_rv)).contains("测试主管"));
    }

    /** J60: the job-posts tab lists open and closed posts of each kind; a closed post opens its detail as closed. */
    @Test
    public void j60_manageJobPosts() {
        String hr = employer();
        job(hr, "62", "前端开发");
        // The second post is closed by API right after creation, so the page must report it under
        // 已结束(1).
        api("companyJobClose", hr, null, "jobId", job(hr, "62", "旧职位"), "status", "1");
        job(hr, "63", "周末促销");
        EnterpriseHomeActivity home = hr(hr);
        View full = posts(home, 0);
        waitShown(full, "招聘中(1)");
        assertTrue(shown(full).contains("前端开发") && shown(full).contains("已结束(1)") && shown(full).contains("旧职位"));
        tapRow(list(full, R.id.refresh_recycler_view), "旧职位");
        // Tapping the closed post starts its detail with job_type 1; the default of 0 makes a
        // missing extra fail the assertion.
        assertEquals(1, started(EnterpriseJobDetailActivity.class).getIntExtra("job_type", 0));
        View part = posts(home, 1);
        waitShown(part, "周末促销");
        // The part-time row joins money and unit with one space and adds the settlement after two,
        // built from job()'s fixed 150, 元/天 and 日结.
        assertTrue(shown(part).contains("150 元/天  日结"));
    }

    /** J61: a full-time post from the publish tab lists among the company's posts and, for job seekers, on the positions tab (J12). */
    @Test
    public void j61_publishFullTimeJob() {
        // The title ends with the phone's last four digits, so the seeker's home can be checked
        // for this exact post.
        String hr = employer("contents", "做测试的公司"), title = "架构师" + hr.substring(7);
        EnterpriseHomeActivity home = hr(hr);
        tab(home, 2);
        click(home, R.id.layout_job_type1);
        EnterprisePublishActivity p = next(EnterprisePublishActivity.class);
        type(p, R.id.et_job_position, title);
        // The two-column picker takes minimum and maximum, which the list later shows as 20k-30k.
        pickTwo(p.findViewById(R.id.tv_job_salary), "20k", "30k");
        click(p, R.id.tv_job_education);
        wheel("本科");
        click(p, R.id.tv_job_experience);
        wheel("5~10年");
        subScreen(p, R.id.tv_job_brief, JobBriefEditActivity.class, R.id.et_job_brief, "负责系统架构", R.id.tv_save);
        subScreen(p, R.id.tv_job_address, JobAddressSettingActivity.class, R.id.et_job_address_detail, "科技园2号", R.id.tv_save);
        click(p, R.id.bt_publish);
        waitForToast("发布成功");
        assertTrue(p.isFinishing());
        View full = posts(home, 0);
        // home is resumed after the publish screen finishes; waitShown then polls until the new
        // title appears.
        resume(home);
        waitShown(full, title);
        assertTrue(shown(full).contains("20k-30k") && shown(full).contains("本科") && shown(full).contains("5~10年"));
        // Any new seeker account serves: the post must appear on the seeker home without any
        // filter.
        HomeActivity seekerHome = loginByCode(newPhone(), HomeActivity.class);
        waitShown(seekerHome.getWindow().getDecorView(), title);
    }

    /** J61 editing: a post opens with its salary, education and experience shown; a negotiable one stays 面议 and saves again. */
    @Test
    public void j61_editFullTimeJob() {
        String hr = employer(), id = job(hr, "62", "测试开发");
        // A second post with zero wages and negotiable set, whose salary must show as 面议 instead
        // of a range.
        api("companyAddjobs", hr, null, "id", "", "nature", "62", "jobs_name", "客服专员", "minwage", "0", "maxwage", "0",
                "negotiable", "1", "education", "69", "experience", "75", "contents", "接听来电", "address", "科技园");
        EnterpriseHomeActivity home = hr(hr);
        // Starting the publish screen with job_id loads that post for editing.
        EnterprisePublishActivity edit = start(EnterprisePublishActivity.class,
                new Intent(app(), EnterprisePublishActivity.class).putExtra("job_id", id));
        waitFor(() -> text(edit, R.id.et_job_position).equals("测试开发"));
        // job()'s 8k and 12k are expected as 8k-12k, followed by the labels for its fixed
        // education and experience codes.
        assertEquals("8k-12k 本科 1~3年", text(edit, R.id.tv_job_salary) + " " + text(edit, R.id.tv_job_education) + " "
                + text(edit, R.id.tv_job_experience));
        tapRow(list(posts(home, 0), R.id.refresh_recycler_view), "客服专员");
        EnterpriseJobDetailActivity d = next(EnterpriseJobDetailActivity.class);
        waitFor(() -> text(d, R.id.tv_job_salary).equals("面议"));
        // On the employer's job detail, bt_chat opens the publish screen for editing.
        click(d, R.id.bt_chat);
        EnterprisePublishActivity negotiable = next(EnterprisePublishActivity.class);
        waitFor(() -> text(negotiable, R.id.et_job_position).equals("客服专员"));
        assertEquals("面议 大专 1年以下", text(negotiable, R.id.tv_job_salary) + " " + text(negotiable, R.id.tv_job_education) + " "
                + text(negotiable, R.id.tv_job_experience));
        // Republishing unchanged data must succeed with the edit toast, so the negotiable state
        // survives a round trip.
        click(negotiable, R.id.bt_publish);
        waitForToast("修改成功");
    }

    /** J62: a part-time post with dates from the calendar; editing it from its detail screen changes the pay. */
    @Test
    public void j62_publishAndEditPartTimeJob() {
        String hr = employer();
        EnterpriseHomeActivity home = hr(hr);
        // The part-time page view is taken before publishing, so the same view can be checked
        // after home resumes.
        View part = posts(home, 1);
        click(home, R.id.iv_add_publish);
        EnterprisePublishJobActivity p = next(EnterprisePublishJobActivity.class);
        type(p, R.id.et_job_position, "展会兼职");
        pickDay(p.findViewById(R.id.tv_job_start_date), LocalDate.now().plusDays(1));
        pickDay(p.findViewById(R.id.tv_job_end_date), LocalDate.now().plusDays(20));
        // The day-period choices come back joined by a space, as the edit screen later shows.
        pickTwo(p.findViewById(R.id.tv_job_day_period), "工作日", "下午");
        type(p, R.id.et_job_salary, "120");
        click(p, R.id.tv_job_salary_unit);
        wheel("元/天");
        click(p, R.id.tv_job_salary_type);
        wheel("周结");
        subScreen(p, R.id.tv_job_brief, JobBriefEditActivity.class, R.id.et_job_brief, "展会引导", R.id.tv_save);
        subScreen(p, R.id.tv_job_address, JobAddressSettingActivity.class, R.id.et_job_address_detail, "会展中心", R.id.tv_save);
        click(p, R.id.bt_publish);
        waitForToast("发布成功");
        resume(home);
        // The row format is money, a space, unit, two spaces, settlement.
        waitShown(part, "120 元/天  周结");
        tapRow(list(part, R.id.refresh_recycler_view), "展会兼职");
        EnterpriseJobDetailActivity d = next(EnterpriseJobDetailActivity.class);
        // The detail joins money and unit without a space.
        waitFor(() -> text(d, R.id.tv_job_salary).equals("120元/天"));
        click(d, R.id.bt_chat);
        EnterprisePublishJobActivity edit = next(EnterprisePublishJobActivity.class);
        waitFor(() -> text(edit, R.id.tv_job_day_period).equals("工作日 下午"));
        // The end date shows as yyyy.MM.dd, derived here from the ISO form with dashes replaced by
        // dots.
        assertEquals(LocalDate.now().plusDays(20).toString().replace('-', '.'), text(edit, R.id.tv_job_end_date));
        type(edit, R.id.et_job_salary, "150");
        click(edit, R.id.bt_publish);
        waitForToast("修改成功");
        resume(d);
        // Once the edit is saved and d is resumed, the detail must show the new pay.
        waitFor(() -> text(d, R.id.tv_job_salary).equals("150元/天"));
    }

    /** J63: closing a post from its detail screen moves it to the closed list; reopening brings it back. */
    @Test
    public void j63_closeAndReopenJob() {
        String hr = employer();
        job(hr, "62", "运营专员");
        EnterpriseHomeActivity home = hr(hr);
        View full = posts(home, 0);
        tapRow(list(full, R.id.refresh_recycler_view), "运营专员");
        EnterpriseJobDetailActivity d = next(EnterpriseJobDetailActivity.class);
        // The title action is a text button whose label flips between close and open with the
        // post's state.
        assertEquals("关闭职位", ((TextView) titleAction(d)).getText().toString());
        click(titleAction(d));
        waitForToast("职位已关闭");
        assertEquals("打开职位", ((TextView) titleAction(d)).getText().toString());
        resume(home);
        // The page counts must move the post from open to closed; the closed post is still tapped
        // from the same list.
        waitShown(full, "已结束(1)");
        assertTrue(shown(full).contains("招聘中(0)"));
        tapRow(list(full, R.id.refresh_recycler_view), "运营专员");
        // A new detail instance for the closed post offers the open action, which flips back after
        // the toast.
        EnterpriseJobDetailActivity closed = next(EnterpriseJobDetailActivity.class);
        click(titleAction(closed));
        waitForToast("职位已开启");
        assertEquals("关闭职位", ((TextView) titleAction(closed)).getText().toString());
        resume(home);
        waitShown(full, "招聘中(1)");
    }

    /** J64: from the company page to its editor: a new logo, one more welfare tag and the website are saved and shown. */
    @Test
    public void j64_editCompanyProfile() throws Exception {
        // tag 1,3 gives two welfare entries up front; the test checks they show as a comma list
        // and that one more is appended.
        String hr = employer("contents", "做测试的公司", "tag", "1,3");
        EnterpriseHomeActivity home = hr(hr);
        EnterpriseDetailEditActivity edit = editor(home);
        assertEquals("五险一金,年终奖", text(edit, R.id.tv_company_welfare));
        click(edit, R.id.tv_company_welfare_tip);
        Dialog tags = dialog();
        // The tag list lives in the dialog's own window, so its decor view is searched.
        tapRow(list(tags.getWindow().getDecorView(), R.id.list_category), "带薪年假");
        click(tags.findViewById(R.id.commit));
        // ly_add_logo opens the picture dialog that pickPicture answers; edit is then resumed, and
        // the upload must report success.
        click(edit, R.id.ly_add_logo);
        pickPicture(edit);
        resume(edit);
        waitForToast("上传成功");
        type(edit, R.id.et_company_website, "www.yunce.example");
        click(edit, R.id.bt_save);
        waitForToast("保存成功");
        // The company page reached again from home must show the saved website and all three tags.
        click(home, R.id.gongs_rl);
        EnterpriseDetailActivity page = next(EnterpriseDetailActivity.class);
        waitFor(() -> text(page, R.id.tv_company_website).equals("www.yunce.example"));
        assertEquals("五险一金,年终奖,带薪年假", text(page, R.id.tv_company_welfare));
        // The stored logo must be a URL, and photo_img must hold the same value.
        JsonObject company = api("getCompanyInfo", hr, "com_info").getAsJsonObject("data");
        assertTrue(company.toString(), company.get("logo").getAsString().startsWith("http") && company.get("photo_img").equals(company.get("logo")));
        click(page, R.id.iv_modify_company);
        EnterpriseDetailEditActivity again = next(EnterpriseDetailEditActivity.class);
        // A new editor must show the logo image.
        waitFor(() -> again.findViewById(R.id.iv_company_logo).getVisibility() == View.VISIBLE);
    }

    /** J64 with the company record not loaded (no server): the contact opens its editor, saving asks for the name; in an
     *  editor opened as well, a new logo uploads once the server is back and the user has signed in again. */
    @Test
    public void j64_companyEditorWithoutRecord() throws Exception {
        hr(HR);
        // The server is stopped after login, so the editor opens without its company record.
        StandInServer.stop();
        EnterpriseDetailEditActivity edit = start(EnterpriseDetailEditActivity.class);
        click(edit, R.id.tv_company_link_tip);
        // The contact field still starts the phone editor with no record loaded.
        started(EditPhoneActivity.class);
        click(edit, R.id.bt_save);
        // Save stops at the company-name check, since no record filled the name.
        assertEquals("请输入企业注册名", toast());
        // The second editor is also created while the server is down.
        EnterpriseDetailEditActivity again = start(EnterpriseDetailEditActivity.class);
        // The server restarts on the port of the configured API base URL, so the address the app
        // uses stays the same.
        StandInServer.start(Uri.parse(app().getString(R.string.api_base_url)).getPort());
        // A new sign-in follows the restart, before the upload.
        hr(HR);
        click(again, R.id.ly_add_logo);
        pickPicture(again);
        resume(again);
        waitForToast("上传成功");
        // After more passes the latest toast is still the upload success, so no other toast
        // followed it.
        pass(20);
        assertEquals("上传成功", toast());
    }

    /** J64-J66 saves that fail: a session ended elsewhere, then no server; each editor says why, closes its loading dialog and stays open. */
    @Test
    public void j64to66_failedSaves() {
        String hr = employer("contents", "做测试的公司", "tag", "1");
        // Contents and a tag let all three editors get past their own input checks, so the
        // failures come from the requests.
        EnterpriseDetailEditActivity edit = editor(hr(hr));
        click(edit, R.id.iv_modify_name);
        EnterpriseBasicEditActivity basic = next(EnterpriseBasicEditActivity.class);
        // Both sub-editors are opened before anything fails and stay on the stack for the loop
        // below.
        click(edit, R.id.tv_company_brief_tip);
        EnterpriseIntroduceEditActivity intro = next(EnterpriseIntroduceEditActivity.class);
        // Stores the app's own token under hr, so api() sends and signs with it and the logout
        // below ends the app's session.
        TOKENS.put(hr, AppCacheInfo.getToken());
        api("userLogout", hr, "logout", "token", AppCacheInfo.getToken());
        click(basic, R.id.bt_save);
        // The loading dialog shown by the save is captured before the refusal, so its dismissal
        // can be checked.
        Dialog refused = dialog();
        waitForToast("请先登录");
        waitFor(() -> !refused.isShowing());
        // From here every request fails to connect.
        StandInServer.stop();
        type(intro, R.id.et_company_introduce, "专注软件测试十年");
        // The introduction editor saves with tv_save and the other two with bt_save; each must
        // show the network toast, close its loading dialog and stay open.
        for (Activity a : new Activity[]{intro, basic, edit}) {
            click(a, a == intro ? R.id.tv_save : R.id.bt_save);
            Dialog loading = dialog();
            waitForToast("网络连接失败，请检查网络");
            waitFor(() -> !loading.isShowing());
            assertFalse(a.isFinishing());
        }
    }

    /** J65: basic information (scale, nature, industry, area) edited from the profile editor reaches the editor's screen. */
    @Test
    public void j65_editCompanyBasics() {
        EnterpriseDetailEditActivity edit = editor(hr(employer("contents", "做测试的公司")));
        click(edit, R.id.iv_modify_name);
        EnterpriseBasicEditActivity basic = next(EnterpriseBasicEditActivity.class);
        click(basic, R.id.tv_company_scope);
        // Scale and nature are single wheels; the industry is chosen on its own screen and
        // confirmed with sure_tv.
        wheel("100-499人");
        click(basic, R.id.tv_company_type);
        wheel("民营");
        click(basic, R.id.tv_company_business);
        SelectIndustryActivity industry = next(SelectIndustryActivity.class);
        tapRow(list(industry, R.id.rv), "教育/培训");
        click(industry, R.id.sure_tv);
        back(basic, industry);
        resume(basic);
        // The address screen saves with commit_tv; the field joins province, city and detail
        // without separators.
        subScreen(basic, R.id.tv_company_address, ShopAddressActivity.class, R.id.detail_address_et, "学府路8号", R.id.commit_tv);
        assertEquals("广东省深圳学府路8号", text(basic, R.id.tv_company_address));
        click(basic, R.id.bt_save);
        waitForToast("保存成功");
        back(edit, basic);
        // After back() the profile editor must show every saved value; the scope is polled first,
        // and the rest are asserted once it appears.
        waitFor(() -> text(edit, R.id.tv_company_scope).equals("100-499人"));
        assertEquals("民营", text(edit, R.id.tv_company_type));
        assertEquals("教育/培训", text(edit, R.id.tv_company_business));
        assertEquals("广东省深圳学府路8号", text(edit, R.id.tv_company_address));
    }

    /** J66: the basic-information editor waits for an introduction; the one typed in its editor is saved and shown. */
    @Test
    public void j66_editCompanyIntroduction() {
        // employer() without contents leaves the company without an introduction.
        EnterpriseDetailEditActivity edit = editor(hr(employer()));
        click(edit, R.id.iv_modify_name);
        // With no introduction, opening the basic editor is refused with a toast.
        assertEquals("请先填写公司介绍", toast());
        click(edit, R.id.tv_company_brief_tip);
        EnterpriseIntroduceEditActivity intro = next(EnterpriseIntroduceEditActivity.class);
        type(intro, R.id.et_company_introduce, "专注软件测试十年");
        click(intro, R.id.tv_save);
        waitForToast("保存成功");
        back(edit, intro);
        // The saved introduction must appear in the profile editor after returning.
        waitFor(() -> text(edit, R.id.tv_company_brief).equals("专注软件测试十年"));
    }

    /** J67: a job seeker certifies a company with a licence photo; under review the switch stays personal, approved it opens the employer's home. */
    @Test
    public void j67_certifyCompany() throws Exception {
        String phone = newPhone();
        // A new phone signs in as a job seeker; the switch on tab 4 must open the licence screen
        // for it.
        HomeActivity home = loginByCode(phone, HomeActivity.class);
        tab(home, 4);
        click(home, R.id.tv_switchover);
        EnterpriseIdentifyActivity licence = next(EnterpriseIdentifyActivity.class);
        click(licence, R.id.layout_enterprise_yyzz);
        pickPicture(licence);
        // The first tap must leave the button labelled 确定 before the second tap opens the details
        // form.
        click(licence, R.id.bt_ok);
        waitFor(() -> text(licence, R.id.bt_ok).equals("确定"));
        click(licence, R.id.bt_ok);
        EnterpriseIdentifyEditActivity form = next(EnterpriseIdentifyEditActivity.class);
        type(form, R.id.et_company_name, "认证测试有限公司");
        type(form, R.id.et_company_code, "91440300MA5TEST01");
        type(form, R.id.et_company_boss, "王五");
        type(form, R.id.et_company_boss_idcard, "440301198001011234");
        type(form, R.id.et_company_finance, "300");
        // A day in the current month is picked for the founding date.
        pickDay(form.findViewById(R.id.tv_company_found_time), LocalDate.now().withDayOfMonth(1));
        click(form, R.id.bt_publish);
        // Submitting must lead to the employer home while the company awaits review.
        waitForToast("提交成功，请等待审核");
        EnterpriseHomeActivity employer = next(EnterpriseHomeActivity.class);
        // As in j64to66, the app's token is stored, so api() reads the company with the app's own
        // session.
        TOKENS.put(phone, AppCacheInfo.getToken());
        JsonObject company = api("getCompanyInfo", phone, "com_info", "token", AppCacheInfo.getToken()).getAsJsonObject("data");
        // The stored licence keeps the png suffix of the file pickPicture returned, and the typed
        // capital is stored as 300.
        assertTrue(company.get("certificate_img").getAsString().endsWith(".png"));
        assertEquals("300", company.get("registered").getAsString());
        tab(employer, 4);
        // During review, switching to personal works, but switching back is refused with a review
        // toast and starts the licence screen again.
        click(employer, R.id.tv_switchover);
        HomeActivity personal = next(HomeActivity.class);
        tab(personal, 4);
        click(personal, R.id.tv_switchover);
        waitForToast("企业认证审核中，请耐心等待");
        started(EnterpriseIdentifyActivity.class);
        // Once approved, the same switch must open the employer home with cached user type 1.
        assertTrue(StandInServer.approveCompany(phone));
        click(personal, R.id.tv_switchover);
        next(EnterpriseHomeActivity.class);
        assertEquals("1", AppCacheInfo.getUType());
    }

    /** J68: a seeker's J15 application and job favourite, and the company's own favourite, show in the received / favourite / interested lists. */
    @Test
    public void j68_receivedFavouriteInterestedResumes() {
        String hr = employer(), seeker = seeker("1", 3), name = name(seeker), jobId = job(hr, "62", "测试专员");
        // As the seeker, the job detail is opened directly by id; the deliver button's label must
        // change after applying.
        loginByCode(seeker, HomeActivity.class);
        EnterpriseJobDetailActivity job = start(EnterpriseJobDetailActivity.class,
                new Intent(app(), EnterpriseJobDetailActivity.class).putExtra("job_id", jobId));
        waitFor(() -> "投递".equals(text(job, R.id.bt_deliver)));
        click(job, R.id.bt_deliver);
        waitFor(() -> "已投递".equals(text(job, R.id.bt_deliver)));
        // The title action on this detail favourites the job for the seeker.
        click(titleAction(job));
        waitForToast("收藏成功");
        EnterpriseHomeActivity home = hr(hr);
        tab(home, 4);
        // receive_ly opens a CollectResumeActivity list that must contain the applicant.
        click(home, R.id.receive_ly);
        tapRow(list(next(CollectResumeActivity.class), R.id.resume_rv), name);
        ResumeDetailActivity d = next(ResumeDetailActivity.class);
        waitFor(() -> titleAction(d) != null);
        // The company favourites the resume from its detail.
        click(titleAction(d));
        waitFor(() -> icon(d) == R.mipmap.icon_collect_selected);
        // collect_ly opens another CollectResumeActivity that must list the favourited resume.
        click(home, R.id.collect_ly);
        waitShown(list(next(CollectResumeActivity.class), R.id.resume_rv), name);
        // On the messages tab, both the tab_type 1 page and the tab_type 3 page must show the
        // seeker's name.
        tab(home, 3);
        waitShown(page(home, EnterpriseMessageFragment.class, "tab_type", 1), name);
        waitShown(page(home, EnterpriseMessageFragment.class, "tab_type", 3), name);
    }

    /** J69: an invitation the company sent is listed under 我的 → 面试预约 and on the messages tab's 面试预约 page. */
    @Test
    public void j69_interviewSchedule() {
        String hr = employer(), seeker = seeker("2", 3);
        // The invitation is created by API, with the seeker's uid as resume_id; with ap 2 and time
        // 3:00, the list below is expected to show 15:00.
        api("jobInterviewAdd", hr, null, "jobs_id", job(hr, "62", "测试组长"), "resume_id", UIDS.get(seeker),
                "date", LocalDate.now().plusDays(2).toString(), "ap", "2", "time", "3:00", "notes", "带简历", "address", "科技园",
                "contact", "周女士", "telephone", "13900000001");
        EnterpriseHomeActivity home = hr(hr);
        tab(home, 4);
        click(home, R.id.order_ly);
        OrderResumeActivity order = next(OrderResumeActivity.class);
        // The order screen opened from order_ly must count one waiting interview.
        waitFor(() -> text(order, R.id.wait_tv).equals("待面试(1)"));
        assertTrue(shown(list(order, R.id.wait_rv)).contains(LocalDate.now().plusDays(2) + " 15:00"));
        tab(home, 3);
        // The tab_type 2 page lists the same invitation; tapping it must start the resume detail
        // with the seeker's uid as id.
        View schedule = page(home, EnterpriseMessageFragment.class, "tab_type", 2);
        tapRow(list(schedule, R.id.wait_rv), name(seeker));
        assertEquals(UIDS.get(seeker), started(ResumeDetailActivity.class).getStringExtra("id"));
    }

    /** The employer forms' own checks: the toast for each first empty field. */
    @Test
    public void employerInputChecks() {
        // Signs in once; every form below is started directly, with no data loaded into it.
        hr(HR);
        EnterprisePublishActivity full = start(EnterprisePublishActivity.class);
        click(full, R.id.bt_publish);
        // Each toast is read right after its click, so the checks follow the form's own validation
        // order.
        assertEquals("职位不能为空", toast());
        type(full, R.id.et_job_position, "测试");
        click(full, R.id.bt_publish);
        // With a position typed, education is the next field reported.
        assertEquals("学历不能为空", toast());
        EnterprisePublishJobActivity part = start(EnterprisePublishJobActivity.class);
        type(part, R.id.et_job_position, "测试");
        click(part, R.id.bt_publish);
        // The part-time form reports its start date once a position is typed.
        assertEquals("开始时间不能为空", toast());
        click(start(JobBriefEditActivity.class), R.id.tv_save);
        assertEquals("职位描述不能为空", toast());
        click(start(JobAddressSettingActivity.class), R.id.tv_save);
        assertEquals("选择区域不能为空", toast());
        EnterpriseInvitationInterviewActivity inv = start(EnterpriseInvitationInterviewActivity.class);
        click(inv, R.id.tv_interview_job);
        // Opening the job list before a job type is chosen is refused.
        assertEquals("请选择职位类型", toast());
        click(inv, R.id.tv_send_interview);
        // Sending with nothing chosen reports the date.
        assertEquals("日期不能为空", toast());
        click(start(EnterpriseIntroduceEditActivity.class), R.id.tv_save);
        assertEquals("公司介绍不能为空", toast());
        click(start(EnterpriseBasicEditActivity.class), R.id.bt_save);
        assertEquals("请输入企业注册名", toast());
        EnterpriseIdentifyActivity licence = start(EnterpriseIdentifyActivity.class);
        waitFor(() -> text(licence, R.id.bt_ok).equals("确定"));
        // tv_upload_image is tapped before bt_ok; with no picture chosen, bt_ok then asks for one.
        click(licence, R.id.tv_upload_image);
        click(licence, R.id.bt_ok);
        assertEquals("请选择上传的图片", toast());
        EnterpriseIdentifyEditActivity form = start(EnterpriseIdentifyEditActivity.class);
        click(form, R.id.bt_publish);
        assertEquals("请输入企业注册名", toast());
        // With the four text fields and the date filled, only the capital is left, and its
        // non-numeric text fails the format check.
        for (int id : new int[]{R.id.et_company_name, R.id.et_company_code, R.id.et_company_boss, R.id.et_company_boss_idcard}) {
            type(form, id, "测试");
        }
        type(form, R.id.et_company_finance, "三百万");
        pickDay(form.findViewById(R.id.tv_company_found_time), LocalDate.now().withDayOfMonth(1));
        click(form, R.id.bt_publish);
        assertEquals("输入的注册资本数据格式不正确", toast());
    }

    /** Refusals: an unapproved company's publish tab opens the profile editor, which will not save without welfare; a repeated invitation is refused. */
    @Test
    public void employerRefusals() {
        // An unapproved company that has an introduction but no welfare tags.
        String hr = employer(false, "contents", "做测试的公司"), seeker = seeker("1", 3);
        EnterpriseHomeActivity home = hr(hr);
        tab(home, 2);
        // For this company, the first publish option opens the profile editor with status 未认证
        // instead of the publish form.
        click(home, R.id.layout_job_type1);
        EnterpriseDetailEditActivity edit = next(EnterpriseDetailEditActivity.class);
        waitFor(() -> text(edit, R.id.cb_enterprise_identify_status).equals("未认证"));
        click(edit, R.id.bt_save);
        // Saving without welfare tags is refused with a toast.
        assertEquals("请选择企业福利信息", toast());
        // The company is approved and given a post before the invitations.
        assertTrue(StandInServer.approveCompany(hr));
        String jobId = job(hr, "62", "测试岗");
        // The first invitation goes through the API; the second, for the same job and resume on
        // another day, must be refused with a toast.
        api("jobInterviewAdd", hr, null, "jobs_id", jobId, "resume_id", UIDS.get(seeker), "date", LocalDate.now().plusDays(2).toString(),
                "ap", "1", "time", "10:00", "notes", "面谈", "address", "科技园", "contact", "周女士", "telephone", "13900000001");
        // The screen is started with job_id and resume_id, so only the date, time and notes are
        // filled here.
        EnterpriseInvitationInterviewActivity inv = start(EnterpriseInvitationInterviewActivity.class,
                new Intent(app(), EnterpriseInvitationInterviewActivity.class).putExtra("job_id", jobId).putExtra("resume_id", UIDS.get(seeker)));
        pickDay(inv.findViewById(R.id.tv_interview_data), LocalDate.now().plusDays(3));
        click(inv, R.id.tv_interview_time);
        wheel("10:00");
        type(inv, R.id.et_interview_dec, "再约一次");
        click(inv, R.id.tv_send_interview);
        waitForToast("已邀请过该人才，请等待对方答复");
        // The refused invitation screen stays open.
        assertFalse(inv.isFinishing());
    }
}
