/*
 * Runs the job seeker's resume screens end to end under Robolectric, driving each screen through
 * its real views, dialogs and pickers. A test logs in with loginByCode, opens the resume from the
 * home screen and walks into one editor at a time. It fills the editor, saves, waits for the
 * expected toast, then reloads the resume to check what comes back. freshResume gives each editing
 * test a new phone number with only basic information filled. Two seeded phone numbers serve the
 * read-only view and preview checks. The resume field is shared state: openResume must run before
 * loaded() or again() can use it.
 */
package com.telvafen.user.doudoulai.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.ui.enterprise.JobBriefEditActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.zyyoona7.picker.ex.OtherWheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The job seeker's resume (J20-J27): MyResumeActivity and its editors against the stand-in server. */
public class ResumeJobsTest extends AppTest {
    /**
     * Controller of the MyResumeActivity that openResume last built; again() and loaded() act on
     * it, so each test calls openResume (directly or via freshResume) before them.
     */
    private ActivityController<MyResumeActivity> resume;

    private MyResumeActivity openResume(String phone) {
        HomeActivity home = loginByCode(phone, HomeActivity.class);
        // The tab layout's first child holds the tab views, and index 4 picks the fifth tab, the
        // page holding the my_resume_rl row.
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.tl_commen)).getChildAt(0)).getChildAt(4));
        click(home, R.id.my_resume_rl);
        // The activity is rebuilt here from the intent the click started, so the test owns its
        // lifecycle through the controller; setup() runs it from create through resume.
        resume = Robolectric.buildActivity(MyResumeActivity.class, next(MyResumeActivity.class).getIntent()).setup();
        return loaded();
    }

    private MyResumeActivity loaded() {
        // The newest dialog is taken as the loading indicator the resume shows while it fetches;
        // waiting for it to close means the views hold fetched data.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return resume.get();
    }

    private MyResumeActivity again() {
        // Pausing and resuming makes the screen load again in onResume, as these tests rely on, so
        // saved edits are read back from the server rather than from what the editor left on
        // screen.
        resume.pause().resume();
        return loaded();
    }

    /**
     * Creates a resume for a new phone number with sex 女, work start 2015.7 and birthday 1995.3,
     * so each editing test starts from its own resume and cannot clash with another test's data.
     */
    private MyResumeActivity freshResume(String name) {
        MyResumeActivity r = openResume(newPhone());
        click(r, R.id.head_msg_rl);
        GeneralInformationActivity g = next(GeneralInformationActivity.class);
        type(g, R.id.name_et, name);
        click(g, R.id.sex_ly);
        wheel("女");
        click(g, R.id.work_begin_ly);
        two("2015", "7");
        click(g, R.id.birthday_ly);
        two("1995", "3");
        // The toast "简历创建成功" marks creation; later saves of the same screen answer "保存成功" instead,
        // as j21 checks.
        save(g, R.id.sure_tv, "简历创建成功");
        return again();
    }

    private static void save(Activity a, int id, String answer) {
        // The reset comes before the click so waitForToast cannot match a toast left over from an
        // earlier save.
        ShadowToast.reset();
        click(a, id);
        waitForToast(answer);
    }

    private static void wheel(String item) {
        Dialog d = ShadowDialog.getLatestDialog();
        OtherWheelView<?> w = d.findViewById(R.id.wv_other);
        // The current selection is checked before each move, so a wheel already on the item is
        // left alone; an item not found within positions 0 to 98 still confirms whatever is
        // selected, and the later assertion fails instead of the loop running on.
        for (int i = 0; i < 99 && !item.equals(String.valueOf(w.getSelectedItemData())); i++) w.setSelectedItemPosition(i);
        click(d.findViewById(R.id.sure_tv));
    }

    private static void pick(Dialog d, int list, String item) {
        ListView l = d.findViewById(list);
        int i = 0;
        while (!item.equals(l.getAdapter().getItem(i))) i++;
        // No view is passed, and the position doubles as the row id.
        l.performItemClick(null, i, i);
    }

    /**
     * Picks a value in the first column, then in the second, then confirms; two("2016", "3") shows
     * up on the resume as "2016.3", and two("至今", "至今") as "至今".
     */
    private static void two(String first, String second) {
        Dialog d = ShadowDialog.getLatestDialog();
        pick(d, R.id.widget_select_first, first);
        pick(d, R.id.widget_select_second, second);
        click(d.findViewById(R.id.widget_select_sure));
    }

    private static void industry(Activity parent, String trade) {
        SelectIndustryActivity s = next(SelectIndustryActivity.class);
        RecyclerView rv = s.findViewById(R.id.rv);
        // Every laid-out row whose text contains the trade is clicked, so the trade must be among
        // the rows currently laid out, and a trade whose text is part of another row's text would
        // click that row too.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(trade)) click(rv.getChildAt(i));
        click(s, R.id.sure_tv);
        // Control returns to the editor that opened the industry list before the test goes on
        // filling it.
        back(parent, s);
    }

    private static String item(Activity a, int list, int i) {
        // Reads the i-th laid-out row; the assertions expect its texts joined with each line
        // ending in "\n".
        return texts(((RecyclerView) a.findViewById(list)).getChildAt(i));
    }

    private static int count(Activity a, int list) {
        // Counts the adapter's entries, not laid-out rows, so the result covers the whole list;
        // the edit tests use it to prove an edit replaced an entry instead of adding one.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** From 我的, the seeded seeker sees every section of the resume the server keeps. */
    @Test
    public void j20_viewMyResume() {
        String shown = texts(openResume("13900000011"));
        for (String s : new String[]{"张伟", "本科", "Java开发工程师", "1万~1.5万", "5年Java后端经验，熟悉微服务架构与性能调优。",
                "深圳某软件公司", "2015.7 - 2020.3", "电商订单中心", "华南理工大学", "13900000011", "南山区", "在职，考虑换工作"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    /** A new seeker creates the resume with name, sex, dates; editing the name keeps the age. */
    @Test
    public void j21_editBasicInformation() {
        MyResumeActivity r = freshResume("赵敏");
        // Age in whole years from a birthday of March 1995: Calendar.MONTH counts from 0, so
        // months 0 and 1 (January, February) are before March and take one year off; in February
        // 2024 this gives 2024 - 1995 - 1 = 28, and from March on it gives 29.
        int age = Calendar.getInstance().get(Calendar.YEAR) - 1995 - (Calendar.getInstance().get(Calendar.MONTH) < 2 ? 1 : 0);
        assertEquals("赵敏", text(r, R.id.name_tv));
        assertEquals(age + "岁", text(r, R.id.age_tv));
        click(r, R.id.head_msg_rl);
        GeneralInformationActivity g = next(GeneralInformationActivity.class);
        assertEquals("女", text(g, R.id.sex_tv));
        type(g, R.id.name_et, "赵小敏");
        save(g, R.id.sure_tv, "保存成功");
        // Reloading checks that the new name came back from the server and that saving without
        // touching the birthday left the age unchanged.
        r = again();
        assertEquals("赵小敏", text(r, R.id.name_tv));
        assertEquals(age + "岁", text(r, R.id.age_tv));
    }

    /** Nature, status, position, salary, industry and city are saved and shown again. */
    @Test
    public void j22_editJobIntention() {
        MyResumeActivity r = freshResume("钱进");
        click(r, R.id.job_intention_rl);
        UserJobIntentionActivity u = next(UserJobIntentionActivity.class);
        click(u, R.id.tv_job_type);
        wheel("兼职");
        click(u, R.id.tv_job_user_state);
        wheel("离职，正在找工作");
        type(u, R.id.et_job_position, "Android开发");
        click(u, R.id.tv_job_salary);
        wheel("8千~1万");
        click(u, R.id.tv_job_business);
        industry(u, "互联网/电子商务");
        click(u, R.id.tv_job_address);
        Dialog d = ShadowDialog.getLatestDialog();
        // The province list fills after the dialog opens, and pick would run past an empty list,
        // so the test waits for at least one province.
        waitFor(() -> ((ListView) d.findViewById(R.id.widget_address_province)).getCount() > 0);
        pick(d, R.id.widget_address_province, "广东省");
        pick(d, R.id.widget_address_city, "深圳");
        save(u, R.id.bt_save, "保存成功");
        r = again();
        assertEquals("Android开发", text(r, R.id.zhiwei_tv));
        assertEquals("8千~1万", text(r, R.id.xinzi_tv));
        click(r, R.id.job_intention_rl);
        u = next(UserJobIntentionActivity.class);
        // The three values are joined with "|" so one failing assertion shows all of them at once.
        assertEquals("兼职|离职，正在找工作|深圳", text(u, R.id.tv_job_type) + "|" + text(u, R.id.tv_job_user_state) + "|" + text(u, R.id.tv_job_address));
    }

    /** The self-introduction is saved and shown on the resume. */
    @Test
    public void j23_editMyAdvantage() {
        MyResumeActivity r = freshResume("孙丽");
        click(r, R.id.my_strength_ly);
        MyAdvantageEditActivity m = next(MyAdvantageEditActivity.class);
        type(m, R.id.et_content, "三年客服经验，普通话标准。");
        save(m, R.id.tv_save, "保存成功");
        assertEquals("三年客服经验，普通话标准。", text(again(), R.id.strength_tv));
    }

    /** A work entry is added from the header, then edited from its item. */
    @Test
    public void j24_editWorkExperience() {
        MyResumeActivity r = freshResume("李雷");
        click(r, R.id.work_history_rl);
        JobExperienceActivity j = next(JobExperienceActivity.class);
        type(j, R.id.company_name_et, "深圳某科技公司");
        type(j, R.id.position_et, "测试工程师");
        click(j, R.id.trade_tv);
        industry(j, "计算机软件");
        click(j, R.id.start_date_tv);
        two("2016", "3");
        click(j, R.id.end_date_tv);
        // "至今" in both columns marks a job still running, shown on the resume as "2016.3 - 至今".
        two("至今", "至今");
        click(j, R.id.job_info_tv);
        JobBriefEditActivity b = next(JobBriefEditActivity.class);
        type(b, R.id.et_job_brief, "负责接口自动化测试。");
        click(b, R.id.tv_save);
        // The description saved in the brief editor reaches the work editor only after this
        // return, and the work entry is saved after it.
        back(j, b);
        save(j, R.id.save_tv, "保存成功");
        r = again();
        assertEquals("深圳某科技公司\n2016.3 - 至今\n负责接口自动化测试。\n", item(r, R.id.work_history_rv, 0));
        // Tapping a laid-out entry opens the editor filled with that entry for editing.
        click(((RecyclerView) r.findViewById(R.id.work_history_rv)).getChildAt(0));
        j = next(JobExperienceActivity.class);
        assertEquals("计算机软件", text(j, R.id.trade_tv));
        type(j, R.id.company_name_et, "深圳某测试公司");
        save(j, R.id.save_tv, "保存成功");
        r = again();
        // One entry after the edit shows that saving an opened entry updates it and does not
        // append a copy.
        assertEquals(1, count(r, R.id.work_history_rv));
        assertEquals("深圳某测试公司\n2016.3 - 至今\n负责接口自动化测试。\n", item(r, R.id.work_history_rv, 0));
    }

    /** A project entry with its description is added, then edited from its item. */
    @Test
    public void j25_editProjectExperience() {
        MyResumeActivity r = freshResume("韩梅");
        click(r, R.id.project_rl);
        ProjectExperienceActivity p = next(ProjectExperienceActivity.class);
        type(p, R.id.et_project_name, "会员系统");
        type(p, R.id.et_job_position, "前端开发");
        click(p, R.id.tv_project_start_date);
        two("2017", "5");
        click(p, R.id.tv_project_end_date);
        two("2018", "8");
        click(p, R.id.tv_project_info);
        ProjectEditActivity e = next(ProjectEditActivity.class);
        type(e, R.id.et_content, "会员积分与等级体系。");
        click(e, R.id.tv_save);
        back(p, e);
        save(p, R.id.bt_save, "保存成功");
        r = again();
        assertEquals("会员系统\n2017.5 - 2018.8\n会员积分与等级体系。\n", item(r, R.id.project_rv, 0));
        click(((RecyclerView) r.findViewById(R.id.project_rv)).getChildAt(0));
        p = next(ProjectExperienceActivity.class);
        type(p, R.id.et_project_name, "会员中心");
        save(p, R.id.bt_save, "保存成功");
        r = again();
        assertEquals(1, count(r, R.id.project_rv));
        assertEquals("会员中心\n2017.5 - 2018.8\n会员积分与等级体系。\n", item(r, R.id.project_rv, 0));
    }

    /** A project running until now stays so when edited; its description opens in the editor. */
    @Test
    public void j25_editProjectUntilNow() {
        MyResumeActivity r = freshResume("冯远");
        click(r, R.id.project_rl);
        ProjectExperienceActivity p = next(ProjectExperienceActivity.class);
        type(p, R.id.et_project_name, "积分商城");
        type(p, R.id.et_job_position, "后端开发");
        click(p, R.id.tv_project_start_date);
        two("2019", "3");
        click(p, R.id.tv_project_end_date);
        two("至今", "至今");
        click(p, R.id.tv_project_info);
        ProjectEditActivity e = next(ProjectEditActivity.class);
        type(e, R.id.et_content, "积分兑换与订单。");
        click(e, R.id.tv_save);
        back(p, e);
        save(p, R.id.bt_save, "保存成功");
        r = again();
        click(((RecyclerView) r.findViewById(R.id.project_rv)).getChildAt(0));
        p = next(ProjectExperienceActivity.class);
        click(p, R.id.tv_project_info);
        // The description editor opened from a saved project must show the saved text, proving the
        // description survived the round trip.
        assertEquals("积分兑换与订单。", text(next(ProjectEditActivity.class), R.id.et_content));
        type(p, R.id.et_project_name, "积分中心");
        save(p, R.id.bt_save, "保存成功");
        assertEquals("积分中心\n2019.3 - 至今\n积分兑换与订单。\n", item(again(), R.id.project_rv, 0));
    }

    /** An education entry is added, then edited; the highest degree heads the resume. */
    @Test
    public void j26_editEducation() {
        MyResumeActivity r = freshResume("周杰");
        click(r, R.id.education_rl);
        EducationExperienceActivity e = next(EducationExperienceActivity.class);
        type(e, R.id.et_school_name, "中山大学");
        type(e, R.id.et_school_profession, "软件工程");
        click(e, R.id.tv_school_education);
        wheel("硕士");
        click(e, R.id.tv_school_start_date);
        two("2012", "9");
        click(e, R.id.tv_school_end_date);
        two("2016", "6");
        save(e, R.id.bt_save, "保存成功");
        r = again();
        assertEquals("中山大学\n2012.9 - 2016.6\n", item(r, R.id.education_rv, 0));
        // xueli_tv shows the degree chosen in the education entry, here 硕士.
        assertEquals("硕士", text(r, R.id.xueli_tv));
        click(((RecyclerView) r.findViewById(R.id.education_rv)).getChildAt(0));
        e = next(EducationExperienceActivity.class);
        type(e, R.id.et_school_name, "暨南大学");
        save(e, R.id.bt_save, "保存成功");
        r = again();
        assertEquals(1, count(r, R.id.education_rv));
        assertEquals("暨南大学\n2012.9 - 2016.6\n", item(r, R.id.education_rv, 0));
        // The degree still shows after only the school name was changed.
        assertEquals("硕士", text(r, R.id.xueli_tv));
    }

    /** The preview shows the saved resume without edit controls. */
    @Test
    public void j27_previewMyResume() {
        // The same sure_tv id that saves on the editors opens the preview on the resume page;
        // 13900000012 is the second seeded seeker.
        click(openResume("13900000012"), R.id.sure_tv);
        MyResumePreviewActivity p = next(MyResumePreviewActivity.class);
        String shown = texts(p);
        for (String s : new String[]{"李娜", "本科", "UI设计师", "5千~8千", "擅长移动端视觉设计与交互原型。", "某互联网公司",
                "深圳大学", "13900000012", "福田区", "离职，正在找工作"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // "预览简历" and "添加工作经历" are edit-page texts, so their absence shows the preview has no edit
        // controls.
        assertFalse(shown.contains("预览简历") || shown.contains("添加工作经历"));
    }

    /** Without a resume the editors are refused; basic information needs name and sex. */
    @Test
    public void checks_noResumeYet() {
        MyResumeActivity r = openResume(newPhone());
        assertTrue(texts(r).contains("请完善基本信息"));
        // All five section rows are refused with the same toast while no resume exists; the reset
        // before each click makes toast() read that click's answer.
        for (int id : new int[]{R.id.job_intention_rl, R.id.my_strength_ly, R.id.work_history_rl, R.id.project_rl, R.id.education_rl}) {
            ShadowToast.reset();
            click(r, id);
            assertEquals("请先填写基本信息创建简历", toast());
        }
        click(r, R.id.head_msg_rl);
        GeneralInformationActivity g = next(GeneralInformationActivity.class);
        // The name is checked before the sex, so the sex error shows only once a name is typed.
        click(g, R.id.sure_tv);
        assertEquals("名字不能为空", toast());
        type(g, R.id.name_et, "吴用");
        click(g, R.id.sure_tv);
        assertEquals("性别不能为空", toast());
    }

    /** Empty fields are refused by each editor; a project without end date is refused by the server. */
    @Test
    public void checks_editorsRefuse() {
        MyResumeActivity r = freshResume("郑和");
        click(r, R.id.job_intention_rl);
        click(next(UserJobIntentionActivity.class), R.id.bt_save);
        // Each editor refuses its first empty field, so an untouched editor reports only that
        // field.
        assertEquals("工作性质不能为空", toast());
        click(r, R.id.my_strength_ly);
        click(next(MyAdvantageEditActivity.class), R.id.tv_save);
        assertEquals("介绍内容不能为空", toast());
        click(r, R.id.work_history_rl);
        click(next(JobExperienceActivity.class), R.id.save_tv);
        assertEquals("公司名称不能为空", toast());
        click(r, R.id.education_rl);
        EducationExperienceActivity e = next(EducationExperienceActivity.class);
        type(e, R.id.et_school_name, "中山大学");
        // With the school name filled, the next field checked is the major.
        click(e, R.id.bt_save);
        assertEquals("专业名称不能为空", toast());
        click(r, R.id.project_rl);
        ProjectExperienceActivity p = next(ProjectExperienceActivity.class);
        type(p, R.id.et_project_name, "会员系统");
        type(p, R.id.et_job_position, "前端开发");
        click(p, R.id.tv_project_start_date);
        two("2019", "5");
        click(p, R.id.tv_project_info);
        ProjectEditActivity pe = next(ProjectEditActivity.class);
        // An empty description is refused by the description editor itself, before the project is
        // saved.
        click(pe, R.id.tv_save);
        assertEquals("项目描述不能为空", toast());
        type(pe, R.id.et_content, "会员积分。");
        click(pe, R.id.tv_save);
        back(p, pe);
        // Here the end-date refusal arrives as the answer to the save request, not from a check in
        // the editor.
        save(p, R.id.bt_save, "结束时间不能为空");
        // No project in the reloaded list confirms the refused save stored nothing.
        assertEquals(0, count(again(), R.id.project_rv));
    }
}
