/*
 * Runs account jobs J1–J11 end to end through the app's activities under Robolectric, checking the
 * login state cached in AppCacheInfo, the IM sign-in, the toasts shown and what StandInServer
 * holds or serves. Static helpers open the password screen, log in, confirm dialogs, open a home
 * tab, write small files and feed back results for gallery picks, cropping and camera capture;
 * AccountChecksTest reuses several of them. A result is matched to the request code recorded by
 * the click that launched it, so pickPhoto has to run before forResult can find the crop request.
 * Two tests recreate the activity between launch and result to check that the upload still
 * finishes.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.app.AppCacheInfo;
import com.telvafen.user.doudoulai.ui.enterprise.EnterpriseIdentifyActivity;
import com.telvafen.user.doudoulai.ui.main.EnterpriseHomeActivity;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.mine.ContactKefuActivity;
import com.telvafen.user.doudoulai.ui.mine.EditPassWordActivity;
import com.telvafen.user.doudoulai.ui.mine.EditPhoneActivity;
import com.telvafen.user.doudoulai.ui.mine.SettingActivity;
import com.telvafen.user.doudoulai.ui.mine.UserIdentifyActivity;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import standin.server.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1-J11 (log in, account and settings) through the app's screens against the stand-in server. */
public class AccountJobsTest extends AppTest {
    /**
     * The password of the preset accounts 13900000002 and 13900000003; AccountChecksTest also
     * sends it with a fresh number to reach the unregistered-number refusal.
     */
    static final String PWD = "a1234567";

    static void tapSpan(Activity a, int i) {
        TextView tip = a.findViewById(R.id.tv_login_tip);
        Spanned s = (Spanned) tip.getText();
        // Spans are indexed in text order: per j3, index 0 opens the user agreement and index 1
        // the privacy policy.
        s.getSpans(0, s.length(), ClickableSpan.class)[i].onClick(tip);
    }

    static String webText(Activity a) {
        WebView w = a.findViewById(R.id.tv_content);
        // The page is loaded only after its content arrives, so this waits for loadDataWithBaseURL
        // and returns the HTML that was passed to it.
        waitFor(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null);
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    static LoginPwdActivity pwdScreen() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.switch_password_bt);
        // The password screen can only be reached from the login screen's switch button.
        return next(LoginPwdActivity.class);
    }

    /**
     * On the password screen, get_code_bt is the login button. A null home means a refusal is
     * expected, so nothing is awaited and null is returned.
     */
    static <A extends Activity> A loginByPwd(String phone, String pwd, Class<A> home) {
        LoginPwdActivity a = pwdScreen();
        type(a, R.id.phone_edit, phone);
        type(a, R.id.pwd_edit, pwd);
        click(a, R.id.get_code_bt);
        return home == null ? null : next(home);
    }

    static void okDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void myTab(FragmentActivity home) {
        // The tab layout's first child holds the tab views; child 4 is the fifth tab, where j9
        // finds tv_switchover.
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tl_commen)).getChildAt(0)).getChildAt(4));
    }

    static File image(String name, int seed) throws Exception {
        File f = new File(app().getCacheDir(), name);
        byte[] b = new byte[64];
        // The file holds 64 bytes that all equal seed, so seed 7 gives 64 bytes of 0x07, and files
        // with different seeds can be told apart by content.
        Arrays.fill(b, (byte) seed);
        Files.write(f.toPath(), b);
        return f;
    }

    static ShadowActivity.IntentForResult forResult(Activity a, int code) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(a).getNextStartedActivityForResult()).requestCode != code) ;
        return r;
    }

    /** Picks a gallery photo as PictureSelector's activity returns it (it ignores a second call within 800 ms). */
    static void pickPhoto(Activity a, int rowId, File f) throws Exception {
        Thread.sleep(800);
        // With permissions granted up front, the picker goes on without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, rowId);
        // Chooses the gallery option in the source dialog; its request uses code 39.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.location_upload));
        ShadowActivity.IntentForResult r = forResult(a, 39);
        LocalMedia m = new LocalMedia();
        m.setPath(f.getAbsolutePath());
        // The single LocalMedia is packed with putIntentResult, the form in which the picker
        // returns its selection.
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body so that the uploaded bytes can be compared exactly.
            return in.readAllBytes();
        }
    }

    /** J1: SMS login of a new phone registers it, signs in to IM and opens the job seeker home. */
    @Test
    public void j1_logInByCode() {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        click(login, R.id.get_code_bt);
        LoginSmsValidateActivity sms = next(LoginSmsValidateActivity.class);
        assertEquals(phone, text(sms, R.id.phone_tv));
        // Typing the correct code logs in, which also registers the new phone.
        type(sms, R.id.widget_code_edit, StandInServer.smsCode(phone));
        next(HomeActivity.class);
        assertEquals("登录成功", toast());
        // "2" is the job seeker type, and "1" below is the employer type, as j9's switch shows.
        assertEquals("2", AppCacheInfo.getUType());
        assertEquals(phone, AppCacheInfo.getPhone());
        // The IM client's current user has to be the IM name the server gave this user.
        assertEquals(AppCacheInfo.getUser().getIm_username(), EMClient.getInstance().getCurrentUser());
    }

    /** J2: password login of an employer opens the enterprise home. */
    @Test
    public void j2_logInByPassword() {
        loginByPwd("13900000002", PWD, EnterpriseHomeActivity.class);
        assertEquals("1", AppCacheInfo.getUType());
        assertEquals("13900000002", AppCacheInfo.getPhone());
        assertTrue(AppCacheInfo.getToken().length() > 0);
    }

    /** J3: the two 《…》 links open the agreement and the privacy policy served by the server. */
    @Test
    public void j3_readAgreementAndPrivacy() {
        tapSpan(start(LoginActivity.class), 0);
        LoginAgreementActivity a = next(LoginAgreementActivity.class);
        assertTrue(texts(a).contains("用户协议"));
        assertTrue(webText(a).contains("都都来网用户协议"));
        // The password screen carries the same tip text, so the second link is checked from there.
        tapSpan(pwdScreen(), 1);
        a = next(LoginAgreementActivity.class);
        assertTrue(texts(a).contains("隐私协议"));
        assertTrue(webText(a).contains("都都来网隐私政策"));
    }

    /** J4: a forgotten password is reset by SMS code; the phone returns to the password screen and the new one logs in. */
    @Test
    public void j4_resetForgottenPassword() {
        String phone = newPhone();
        // Logging in by code first registers the phone, so the reset finds an account.
        loginByCode(phone, HomeActivity.class);
        LoginPwdActivity pwd = pwdScreen();
        click(pwd, R.id.forget_password_bt);
        UserForgetPasswordActivity f = next(UserForgetPasswordActivity.class);
        type(f, R.id.phone_edit, phone);
        // Earlier toasts are cleared so the wait matches the toast from this click and not an
        // older one with the same text.
        ShadowToast.reset();
        click(f, R.id.validate_bt);
        waitForToast("验证码已发送");
        type(f, R.id.code_edit, StandInServer.smsCode(phone));
        type(f, R.id.password_edit, "b7654321");
        type(f, R.id.password_confirm_edit, "b7654321");
        click(f, R.id.sure_bt);
        waitFor(f::isFinishing);
        assertEquals("密码重置成功", toast());
        // Closing the reset screen leaves the phone filled in on the password screen beneath it.
        assertEquals(phone, text(pwd, R.id.phone_edit));
        type(pwd, R.id.pwd_edit, "b7654321");
        click(pwd, R.id.get_code_bt);
        next(HomeActivity.class);
        assertEquals(phone, AppCacheInfo.getPhone());
    }

    /** J5: log out after confirming: the login state is cleared and the login screen opens. */
    @Test
    public void j5_logOut() {
        loginByCode(newPhone(), HomeActivity.class);
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.login_out);
        // Logging out needs the confirmation dialog.
        okDialog();
        next(LoginActivity.class);
        assertEquals("退出成功", toast());
        // Logging out empties the cached token rather than removing it.
        assertEquals("", AppCacheInfo.getToken());
    }

    /** J6: a picked and cropped photo is uploaded and becomes the avatar. */
    @Test
    public void j6_changeAvatar() throws Exception {
        loginByCode(newPhone(), HomeActivity.class);
        SettingActivity s = start(SettingActivity.class);
        pickPhoto(s, R.id.edit_head_rl, image("gallery.jpg", 1));
        ShadowActivity.IntentForResult crop = forResult(s, UCrop.REQUEST_CROP);
        // The crop screen must get different colours for the toolbar and the widget toolbar.
        assertNotEquals(crop.intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, 0),
                crop.intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, 0));
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = Files.readAllBytes(image("cropped.png", 7).toPath());
        // The seed-7 bytes are written to the crop output path as the cropped image.
        Files.write(new File(out.getPath()).toPath(), cropped);
        shadowOf(s).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitForToast("头像修改成功");
        // The avatar URL must serve exactly the bytes written as the crop result.
        assertArrayEquals(cropped, fetch(AppCacheInfo.getHeadImg()));
    }

    /** J6: the cropped photo is uploaded though the system recreated the settings screen while the crop screen was open. */
    @Test
    public void j6_avatarCropAfterRecreation() throws Exception {
        loginByCode(newPhone(), HomeActivity.class);
        // The controller is kept so that the same activity can be recreated later.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        pickPhoto(c.get(), R.id.edit_head_rl, image("gallery.jpg", 1));
        ShadowActivity.IntentForResult crop = forResult(c.get(), UCrop.REQUEST_CROP);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(out.getPath()).toPath(), Files.readAllBytes(image("cropped.png", 8).toPath()));
        // Recreation gives a new instance; the result below goes to it, so the crop has to be
        // handled without the old instance's fields.
        SettingActivity s = c.recreate().get();
        shadowOf(s).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        waitForToast("头像修改成功");
    }

    /** J7: the bound phone changes by a code sent to the new phone; the settings label follows and the new phone logs in. */
    @Test
    public void j7_changePhone() {
        String old = newPhone(), phone = newPhone();
        loginByCode(old, HomeActivity.class);
        // The user id is kept so the test can show the account stays the same after the phone
        // changes.
        String uid = AppCacheInfo.getUserId();
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.edit_phone_rl);
        EditPhoneActivity e = next(EditPhoneActivity.class);
        assertEquals(old, text(e, R.id.old_phone_tv));
        type(e, R.id.new_phone_et, phone);
        ShadowToast.reset();
        click(e, R.id.get_code_tv);
        waitForToast("验证码已发送");
        type(e, R.id.code_et, StandInServer.smsCode(phone));
        click(e, R.id.commit_tv);
        waitFor(e::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The settings screen stays open behind the phone screen and updates its label.
        assertEquals(phone, text(s, R.id.phone_tv));
        loginByCode(phone, HomeActivity.class);
        // Logging in with the new phone reaches the same user id, not a new account.
        assertEquals(uid, AppCacheInfo.getUserId());
    }

    static void changePwd(String old, String pwd) {
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.edit_pwd_rl);
        EditPassWordActivity e = next(EditPassWordActivity.class);
        type(e, R.id.old_pwd_et, old);
        type(e, R.id.new_pwd_et, pwd);
        type(e, R.id.repeat_pwd_et, pwd);
        click(e, R.id.commit_tv);
        // Finishing means the change was accepted; callers then rely on the success toast checked
        // here.
        waitFor(e::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    /** J8: the password changes; the new one logs in, the old one no longer. */
    @Test
    public void j8_changePassword() {
        String phone = newPhone();
        loginByCode(phone, HomeActivity.class);
        // "-" as the old password sets the first one on an account that has none.
        changePwd("-", "first111");
        changePwd("first111", "second22");
        // After the change the earlier password is refused.
        loginByPwd(phone, "first111", null);
        waitForToast("密码错误");
        loginByPwd(phone, "second22", HomeActivity.class);
    }

    /** J9: a job seeker without a certified company is sent to certification; an employer switches to personal and back. */
    @Test
    public void j9_switchIdentity() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        myTab(home);
        // Without company certification the switch leads to the certification screen.
        click(home, R.id.tv_switchover);
        next(EnterpriseIdentifyActivity.class);
        assertEquals("请先完成企业认证", toast());
        // 13900000003 is a preset employer that already has a company, so it can switch both ways.
        EnterpriseHomeActivity ent = loginByPwd("13900000003", PWD, EnterpriseHomeActivity.class);
        myTab(ent);
        click(ent, R.id.tv_switchover);
        home = next(HomeActivity.class);
        assertEquals("2", AppCacheInfo.getUType());
        myTab(home);
        click(home, R.id.tv_switchover);
        next(EnterpriseHomeActivity.class);
        assertEquals("1", AppCacheInfo.getUType());
    }

    /** J10: name, ID number and two uploaded ID photos go under review; the admin approval shows as passed. */
    @Test
    public void j10_realNameVerification() throws Exception {
        String phone = newPhone();
        loginByCode(phone, HomeActivity.class);
        UserIdentifyActivity u = start(UserIdentifyActivity.class);
        type(u, R.id.et_user_name, "张三");
        type(u, R.id.et_user_idcard, "440301199001011234");
        pickPhoto(u, R.id.layout_front_idcard, image("front.jpg", 3));
        // The front upload must have finished before the back one starts.
        waitFor(() -> u.getFrontImagUrl() != null);
        pickPhoto(u, R.id.layout_back_idcard, image("back.jpg", 4));
        waitFor(() -> u.getBackImgUrl() != null);
        // The back photo URL must serve exactly the bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(new File(app().getCacheDir(), "back.jpg").toPath()), fetch(u.getBackImgUrl()));
        click(u, R.id.bt_confirm_modify);
        waitFor(u::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        UserIdentifyActivity again = start(UserIdentifyActivity.class);
        waitFor(() -> text(again, R.id.tv_user_identify_tip).equals("身份证认证(审核中)"));
        // An admin approval is simulated, after which the screen must show the passed state.
        assertTrue(StandInServer.approvePersonalAuth(phone));
        UserIdentifyActivity done = start(UserIdentifyActivity.class);
        waitFor(() -> text(done, R.id.tv_user_identify_tip).equals("身份证认证(审核通过)"));
        pass(1000);
    }

    /** J10: the back ID photo taken by camera is uploaded though the system recreated the screen while the camera was open. */
    @Test
    public void j10_cameraPhotoAfterRecreation() throws Exception {
        loginByCode(newPhone(), HomeActivity.class);
        ActivityController<UserIdentifyActivity> c = Robolectric.buildActivity(UserIdentifyActivity.class).setup();
        // External storage is marked as mounted so the camera can get an output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(c.get(), R.id.layout_back_idcard);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_upload));
        // Choosing the camera option starts a request with code 38, whose intent carries the
        // output URI.
        ShadowActivity.IntentForResult camera = forResult(c.get(), 38);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The captured photo is written where the app looks for it: under DCIM/Camera, named after
        // the last segment of the output URI.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + out.getLastPathSegment());
        Files.write(photo.toPath(), Files.readAllBytes(image("camera.jpg", 5).toPath()));
        UserIdentifyActivity u = c.recreate().get();
        // A camera result has no data intent, so the new instance has to find the photo through
        // the file alone.
        shadowOf(u).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> u.getBackImgUrl() != null);
        // The camera result must fill only the back photo.
        assertEquals(null, u.getFrontImagUrl());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(u.getBackImgUrl()));
    }

    /** J10: an ID photo upload that fails for want of the server closes the loading dialog. */
    @Test
    public void j10_uploadFails() throws Exception {
        loginByCode(newPhone(), HomeActivity.class);
        UserIdentifyActivity u = start(UserIdentifyActivity.class);
        // Stopping the server before the pick makes the upload fail.
        StandInServer.stop();
        pickPhoto(u, R.id.layout_front_idcard, image("front.jpg", 3));
        // Taken right after the pick, the latest dialog is the loading one, which must close once
        // the upload fails.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
    }

    /** J11: the service phone from the server is offered for a call, and a message is left. */
    @Test
    public void j11_contactService() {
        loginByCode(newPhone(), HomeActivity.class);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        ContactKefuActivity k = start(ContactKefuActivity.class);
        // The service phone is loaded from the server and cached when the screen opens.
        waitFor(() -> "400-800-6688".equals(AppCacheInfo.getServicePhone()));
        // The first view in the title bar's right layout offers the call.
        click(k.titleBar.getRightLayout().getChildAt(0));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("400-800-6688"));
        // Closing the call dialog lets the message fields take input.
        d.dismiss();
        type(k, R.id.contact_et, "13800001111");
        type(k, R.id.contact_et_content, "怎么修改简历？");
        click(k, R.id.sure_tv);
        waitForToast("留言成功，我们会尽快与您联系");
    }
}
