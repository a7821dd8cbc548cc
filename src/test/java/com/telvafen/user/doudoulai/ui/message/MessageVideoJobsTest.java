/*
 * Covers chat, the video feeds, a user's video page, and recording and publishing a video. Some
 * steps call the server's HTTP API directly to set up or check data. Small helpers walk view trees
 * and fragment managers: all collects every view of a class, child finds a direct child fragment
 * by its arguments, and list and refresh reach a fragment's recycler and refresh layout. Login
 * state lives in AppCacheInfo, so the last loginByCode decides whose token post sends and whose
 * user id a test reads.
 */
package com.telvafen.user.doudoulai.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.ui.chat.ChatActivity;
import com.telvafen.user.doudoulai.ui.doupin.UserDouPinDetailActivity;
import com.telvafen.user.doudoulai.ui.doupin.UserDouPinListFragment;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.main.fragment.BoPinVideoListFragment;
import com.telvafen.user.doudoulai.ui.message.fragment.MessageTabFragment;
import com.telvafen.user.doudoulai.ui.video.VideoPreviewActivity;
import com.telvafen.user.doudoulai.ui.video.VideoPublishActivity;
import com.telvafen.user.doudoulai.ui.video.VideoRecordActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J28-J31: conversations and chat, the video feed and likes, a user's videos, recording and publishing a video. */
public class MessageVideoJobsTest extends AppTest {

    /**
     * Looks only at the manager's direct fragments, not nested ones, and fails with an
     * AssertionError instead of returning null.
     */
    private static <F extends Fragment> F child(FragmentManager fm, Class<F> cls, Predicate<F> which) {
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f) && which.test(cls.cast(f))) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * This is a pre-order walk that appends matches to out and returns it; the root itself counts
     * when it is of the class.
     */
    private static <V extends View> List<V> all(View v, Class<V> cls, List<V> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), cls, out);
        return out;
    }

    /**
     * Throws IndexOutOfBoundsException when no view of the class exists under v.
     */
    private static <V extends View> V first(View v, Class<V> cls) {
        return all(v, cls, new ArrayList<>()).get(0);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.widget_recycler_view);
    }

    /**
     * autoRefresh starts the layout's refresh without a swipe, and callers then wait for the
     * reloaded rows.
     */
    private static void refresh(Fragment f) {
        ((SmartRefreshLayout) f.getView().findViewById(R.id.widget_refresh_layout)).autoRefresh();
    }

    /**
     * Clicks every TextView whose whole text equals text, not only the first one.
     */
    private static void clickText(View root, String text) {
        for (TextView t : all(root, TextView.class, new ArrayList<>())) if (text.equals(t.getText().toString())) click(t);
    }

    /**
     * Opens the video tab, clicks the sub-tab with the given title and returns the list fragment
     * of the matching type: the enterprise title maps to type 1, and any other title to 2. It
     * waits for adapter items and for at least one laid-out child, because callers read
     * getChildAt(0).
     */
    private static BoPinVideoListFragment feed(HomeActivity home, String title) {
        Fragment videos = tab(home, 2);
        clickText(videos.getView(), title);
        String type = title.equals("企业") ? "1" : "2";
        BoPinVideoListFragment feed = child(videos.getChildFragmentManager(), BoPinVideoListFragment.class, f -> type.equals(f.getArguments().getString("type")));
        waitFor(() -> list(feed).getAdapter().getItemCount() > 0 && list(feed).getChildCount() > 0);
        return feed;
    }

    /**
     * Walks the adapter from the last position to the first, scrolling each one into view and
     * reading child 0. This relies on one item filling the list, so that the scrolled item is the
     * first child. pass(10) lets the layout catch up before the read.
     */
    private static List<String> briefs(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = rv.getAdapter().getItemCount() - 1; i >= 0; i--) {
            rv.scrollToPosition(i);
            pass(10);
            out.add(tv(rv.getChildAt(0), R.id.tv_user_brief));
        }
        return out;
    }

    private static String tv(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * The input is the first EditText and the send control the first Button in the chat container.
     * Returning chat lets a call be chained.
     */
    private static ChatActivity say(ChatActivity chat, String text) {
        View box = chat.findViewById(R.id.layout_chat_container);
        first(box, EditText.class).setText(text);
        click(first(box, Button.class));
        return chat;
    }

    /**
     * Granting through the application shadow makes the app's permission checks see camera, audio
     * and storage as allowed.
     */
    private static void grantCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** J28: a message from another user is listed under 消息/最新; the user opens it, answers, and the list shows the answer. */
    @Test
    public void j28_conversationsAndChat() {
        // me is created first; then a second account, peer, logs in and writes to me, so the
        // conversation lands in me's list.
        String phone = newPhone();
        loginByCode(phone, HomeActivity.class);
        String me = AppCacheInfo.getUserId();
        loginByCode(newPhone(), HomeActivity.class);
        String peer = AppCacheInfo.getUserId();
        ChatActivity.startChatActivity(app(), me);
        say(next(ChatActivity.class), "你好，在吗");
        // Logging back in as me, the peer's message is still unread.
        HomeActivity home = loginByCode(phone, HomeActivity.class);
        // tab_type 0 is the latest-messages list of the message tab.
        MessageTabFragment latest = child(tab(home, 1).getChildFragmentManager(), MessageTabFragment.class, f -> f.getArguments().getInt("tab_type") == 0);
        RecyclerView rv = list(latest);
        waitFor(() -> rv.getChildCount() > 0);
        View item = rv.getChildAt(0);
        // The expected row shows the peer's id as title, the message text and an unread count of
        // 1.
        assertEquals(peer + "|你好，在吗|1", tv(item, R.id.msg_title) + "|" + tv(item, R.id.msg_content) + "|" + tv(item, R.id.item_im_msg_dot_num));
        click(item);
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(texts(chat).contains("你好，在吗"));
        assertTrue(texts(say(chat, "在的，您好")).contains("在的，您好"));
        // The answer appears in the list only after a refresh.
        refresh(latest);
        waitFor(() -> tv(rv.getChildAt(0), R.id.msg_content).equals("在的，您好"));
        // Once answered, the unread dot is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.item_im_msg_dot_num).getVisibility());
    }

    /** J29: the 企业 and 抖聘 feeds show the server's videos of their type, page 2 loads on swiping, a like is counted and undone. */
    @Test
    public void j29_feedPagesAndLike() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        RecyclerView firms = list(feed(home, "企业"));
        List<String> shown = briefs(firms);
        // The enterprise feed holds only type 1 videos, so a known seeker brief must be absent.
        assertTrue(shown.toString(), shown.contains("产品团队的一天") && !shown.contains("周末也想做点兼职"));
        assertEquals("进入职位>>", tv(firms.getChildAt(0), R.id.tv_enter_resume));
        BoPinVideoListFragment feed = feed(home, "抖聘");
        RecyclerView rv = list(feed);
        // The first page holds exactly 10 videos.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() > 10);
        shown = briefs(rv);
        assertTrue(shown.toString(), shown.contains("五年Java后端，想找一份有挑战的工作") && shown.contains("找一份离家近的配送工作"));
        assertFalse(shown.contains("产品团队的一天"));
        View item = rv.getChildAt(0);
        assertEquals("进入简历>>", tv(item, R.id.tv_enter_resume));
        // The count is read before the like, so it can be compared with the count after the
        // refresh.
        int likes = Integer.parseInt(tv(item, R.id.tv_video_like_count));
        click(item.findViewById(R.id.iv_video_like));
        waitForToast("点赞成功");
        pass(10);
        assertTrue(rv.getChildAt(0).findViewById(R.id.iv_video_like).isSelected());
        refresh(feed);
        // The increased count is checked only after the refresh has brought in the server's
        // number.
        waitFor(() -> tv(rv.getChildAt(0), R.id.tv_video_like_count).equals(String.valueOf(likes + 1)));
        click(rv.getChildAt(0).findViewById(R.id.iv_video_like));
        waitForToast("已取消点赞");
        pass(10);
        assertFalse(rv.getChildAt(0).findViewById(R.id.iv_video_like).isSelected());
    }

    /** J30: after a like, the avatar opens the user's page: own name, 作品 0, 喜欢 1 with the liked video's count. */
    @Test
    public void j30_myWorksAndLikes() {
        String phone = newPhone();
        RecyclerView rv = list(feed(loginByCode(phone, HomeActivity.class), "抖聘"));
        View item = rv.getChildAt(0);
        click(item.findViewById(R.id.iv_video_like));
        waitForToast("点赞成功");
        // Expected count after the like: the count the row showed before the tap, plus one.
        String likes = String.valueOf(Integer.parseInt(tv(item, R.id.tv_video_like_count)) + 1);
        click(item.findViewById(R.id.iv_user_avatar));
        UserDouPinDetailActivity page = next(UserDouPinDetailActivity.class);
        waitFor(() -> texts(page).contains("喜欢 1") && texts(page).contains("作品 0"));
        // The name is the phone masked as its first three digits, four asterisks and the digits
        // from the eighth on; an 11-digit number keeps 3 plus 4 digits.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7) + "|0", text(page, R.id.tv_user_name) + "|" + text(page, R.id.tv_like_count));
        // Type 2 is the liked-videos list on the user page.
        RecyclerView liked = list(child(page.getSupportFragmentManager(), UserDouPinListFragment.class, f -> "2".equals(f.getArguments().getString("type"))));
        waitFor(() -> liked.getChildCount() == 1);
        assertEquals(likes, tv(liked.getChildAt(0), R.id.tv_like_count));
    }

    /** J30: the liked list loads its next page on swiping; once the likes are undone, a refresh empties it. */
    @Test
    public void j30_likedListPagesAndRefreshes() throws Exception {
        loginByCode(newPhone(), HomeActivity.class);
        // Likes 15 items through the API before the page opens, which is more than the page of 10
        // the list loads first.
        for (int id = 501; id <= 515; id++) post("collectDouPin", "itemId=" + id + "&flag=1");
        UserDouPinDetailActivity page = start(UserDouPinDetailActivity.class,
                new Intent(app(), UserDouPinDetailActivity.class).putExtra("utype", "2"));
        UserDouPinListFragment likes = child(page.getSupportFragmentManager(), UserDouPinListFragment.class, f -> "2".equals(f.getArguments().getString("type")));
        RecyclerView liked = list(likes);
        waitFor(() -> liked.getAdapter().getItemCount() == 10 && liked.getChildCount() > 0);
        liked.scrollBy(0, 100000);
        waitFor(() -> liked.getAdapter().getItemCount() > 10);
        // 15 is the 10 of the first page plus the 5 loaded by the scroll.
        assertEquals(15, liked.getAdapter().getItemCount());
        // flag=0 undoes each like on the server, so only a refresh can empty the list.
        for (int id = 501; id <= 515; id++) post("collectDouPin", "itemId=" + id + "&flag=0");
        refresh(likes);
        waitFor(() -> texts(page).contains("喜欢 0"));
        assertEquals(0, liked.getAdapter().getItemCount());
    }

    /** Posts a form to the server as the logged-in user. */
    private static void post(String method, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app().getString(R.string.api_base_url) + method).openConnection();
        c.setDoOutput(true);
        // The token is sent as a form field, so post acts as whoever logged in last.
        c.getOutputStream().write((form + "&token=" + AppCacheInfo.getToken()).getBytes("UTF-8"));
        // getResponseCode sends the request, and any answer other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** J31: record 6 s from the feed (Robolectric's recorder writes no file: the test fills it), preview, publish; the feed and server hold the video. */
    @Test
    public void j31_recordAndPublish() throws Exception {
        BoPinVideoListFragment feed = feed(loginByCode(newPhone(), HomeActivity.class), "抖聘");
        grantCamera();
        click(feed.getView().findViewById(R.id.iv_add_video));
        VideoRecordActivity rec = next(VideoRecordActivity.class);
        // The same button starts and stops recording; 6 s is above the 5 s minimum that the checks
        // test relies on.
        click(rec, R.id.bt_record_video);
        pass(6000);
        click(rec, R.id.bt_record_video);
        VideoPreviewActivity preview = next(VideoPreviewActivity.class);
        // The file is written at the path the preview received, because the recorder left it
        // empty.
        Files.write(Paths.get(preview.getIntent().getStringExtra("video")), "recorded mp4 bytes".getBytes("UTF-8"));
        click(preview, R.id.bt_next_step);
        VideoPublishActivity publish = next(VideoPublishActivity.class);
        type(publish, R.id.et_content, "三年店长经验，求职门店管理");
        type(publish, R.id.et_job_position, "店长");
        click(publish, R.id.bt_publish);
        waitForToast("发布成功");
        // Publishing finishes all three screens of the flow.
        assertTrue(publish.isFinishing() && preview.isFinishing() && rec.isFinishing());
        refresh(feed);
        RecyclerView rv = list(feed);
        waitFor(() -> tv(rv.getChildAt(0), R.id.tv_user_brief).equals("三年店长经验，求职门店管理"));
        // The feed shows the job position after a dot following the user's name.
        assertTrue(tv(rv.getChildAt(0), R.id.tv_user_name).endsWith("·店长"));
        // Reads page 1 of type 2 straight from the server, expecting the newest video first in
        // data.
        HttpURLConnection c = (HttpURLConnection) new URL(app().getString(R.string.api_base_url) + "getDouPinDynamicList").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("type=2&page=1".getBytes("UTF-8"));
        JsonObject v = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("三年店长经验，求职门店管理", v.get("content").getAsString());
        // With the \A delimiter, Scanner reads the whole stream as one token, so the stored video
        // must equal exactly the bytes written above.
        assertEquals("recorded mp4 bytes", new Scanner(new URL(v.get("video_url").getAsString()).openStream(), "UTF-8").useDelimiter("\\A").next());
        // read returns -1 only at end of stream, so a value of 0 or more shows the served cover
        // has at least one byte.
        assertTrue(new URL(v.get("cover").getAsString()).openStream().read() >= 0);
    }

    /** Checks: a too short recording, a picked video, an empty text, the enterprise label, a like refused for an expired login. */
    @Test
    public void checks_shortRecordPickEmptyTextExpiredLogin() {
        grantCamera();
        VideoRecordActivity rec = start(VideoRecordActivity.class);
        click(rec, R.id.bt_record_video);
        pass(2000);
        click(rec, R.id.bt_record_video);
        // A 2 s recording is refused with the minimum-length toast, and no next screen is started.
        assertEquals("视频录制时常至少为5秒", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(rec, R.id.layout_select_video);
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/picked.mp4");
        // Robolectric holds the picker's intent; the test answers it with one LocalMedia in
        // PictureSelector's result format, as the picker would.
        shadowOf(rec).receiveResult(shadowOf(rec).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        assertEquals("/sdcard/DCIM/picked.mp4", next(VideoPreviewActivity.class).getIntent().getStringExtra("video"));
        VideoPublishActivity publish = start(VideoPublishActivity.class, new Intent(app(), VideoPublishActivity.class)
                .putExtra("type", "1").putExtra("video", new File(app().getCacheDir(), "v.mp4").getPath()));
        // type 1 opens the enterprise variant, whose job tip invites adding a recruiting position.
        assertEquals("添加招聘职位", text(publish, R.id.tv_job_tip));
        // Content made only of spaces is refused like empty content.
        type(publish, R.id.et_content, "  ");
        click(publish, R.id.bt_publish);
        assertEquals("内容不能为空", toast());
        RecyclerView rv = list(feed(loginByCode(newPhone(), HomeActivity.class), "抖聘"));
        // The token is replaced after the feed has loaded, so the like request is refused with the
        // login prompt and the icon stays unselected.
        AppCacheInfo.setToken("expired");
        click(rv.getChildAt(0).findViewById(R.id.iv_video_like));
        waitForToast("请先登录");
        pass(10);
        assertFalse(rv.getChildAt(0).findViewById(R.id.iv_video_like).isSelected());
    }
}
