/*
 * Drives the login, password-reset and account-editing screens under Robolectric with bad or
 * incomplete input, and checks that each refusal shows as the expected toast, whether it comes
 * from a client check or from StandInServer's answer. The helpers inherited from AppTest move from
 * screen to screen, and the password-screen, login and password-change helpers come from
 * AccountJobsTest. SMS codes are read from StandInServer.smsCode, so a test can type the real code
 * or a different one built by wrong. Steps inside a test depend on their order, because the
 * signed-in user and the resend countdown carry over from step to step.
 */
package com.telvafen.user.doudoulai.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.ui.main.HomeActivity;
import com.telvafen.user.doudoulai.ui.mine.ContactKefuActivity;
import com.telvafen.user.doudoulai.ui.mine.EditPassWordActivity;
import com.telvafen.user.doudoulai.ui.mine.EditPhoneActivity;
import com.telvafen.user.doudoulai.ui.mine.UserIdentifyActivity;

import org.junit.Test;

import standin.server.StandInServer;

import static com.telvafen.user.doudoulai.ui.login.AccountJobsTest.PWD;
import static com.telvafen.user.doudoulai.ui.login.AccountJobsTest.changePwd;
import static com.telvafen.user.doudoulai.ui.login.AccountJobsTest.loginByPwd;
import static com.telvafen.user.doudoulai.ui.login.AccountJobsTest.pwdScreen;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The input checks and refused server answers the account jobs rest on. */
public class AccountChecksTest extends AppTest {
    /** Clicks and expects this toast (client check or server answer). */
    static void expect(Activity a, int id, String toast) {
        click(a, id);
        // Waiting covers both kinds of toast: those raised at once by a client check and those
        // that appear only after a server reply.
        waitForToast(toast);
    }

    static String wrong(String code) {
        // Always returns a six-digit code that differs from the given one: 000000, or 111111 when
        // the real code is 000000.
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** Login screens: malformed phone, wrong SMS code then a resent one, empty fields, wrong or unknown password, reset checks. */
    @Test
    public void loginChecks() {
        LoginActivity login = start(LoginActivity.class);
        // Five digits fail the phone check, so the code request is refused without leaving the
        // login screen.
        type(login, R.id.phone_edit, "12345");
        expect(login, R.id.get_code_bt, "请输入正确的手机号码");
        String phone = newPhone();
        type(login, R.id.phone_edit, phone);
        click(login, R.id.get_code_bt);
        LoginSmsValidateActivity sms = next(LoginSmsValidateActivity.class);
        // A full code is submitted as soon as it is typed, with no button click, so a wrong one
        // leads straight to the error toast.
        type(sms, R.id.widget_code_edit, wrong(StandInServer.smsCode(phone)));
        waitForToast("验证码错误");
        // Moving the clock 121 s past the resend countdown turns validate_bt back into a resend
        // button.
        pass(121000);
        expect(sms, R.id.validate_bt, "验证码已发送");
        pass(1000);
        type(sms, R.id.widget_code_edit, StandInServer.smsCode(phone));
        next(HomeActivity.class);

        LoginPwdActivity pwd = pwdScreen();
        // The empty fields are reported in order: the account first, then the password.
        expect(pwd, R.id.get_code_bt, "请输入登录账号");
        type(pwd, R.id.phone_edit, "13900000011");
        expect(pwd, R.id.get_code_bt, "请输入登录密码");
        // 13900000011 is a registered number (the phone-change check below reports it as taken),
        // so only the password is wrong here.
        loginByPwd("13900000011", "a7654321", null);
        waitForToast("密码错误");
        loginByPwd(newPhone(), PWD, null);
        waitForToast("该手机号未注册");
        // Drains every started activity and fails on any whose intent names a Home class, which
        // shows that neither refused login went through.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) assertFalse(i.toString().contains("Home"));

        click(pwdScreen(), R.id.forget_password_bt);
        UserForgetPasswordActivity f = next(UserForgetPasswordActivity.class);
        type(f, R.id.phone_edit, phone);
        expect(f, R.id.validate_bt, "验证码已发送");
        // With a wrong code in place, the two password checks below fire first, and only after
        // both pass does the server reject the code.
        type(f, R.id.code_edit, wrong(StandInServer.smsCode(phone)));
        type(f, R.id.password_edit, "abcdefgh");
        expect(f, R.id.sure_bt, "新密码需要包含字符和数字");
        type(f, R.id.password_edit, "abcd1234");
        type(f, R.id.password_confirm_edit, "abcd1235");
        expect(f, R.id.sure_bt, "两次输入的新密码不同");
        type(f, R.id.password_confirm_edit, "abcd1234");
        expect(f, R.id.sure_bt, "验证码错误");
        assertFalse(f.isFinishing());
    }

    /** Account screens: password, phone, real-name and message checks, and the server's refusals. */
    @Test
    public void accountChecks() {
        loginByCode(newPhone(), HomeActivity.class);
        EditPassWordActivity p = start(EditPassWordActivity.class);
        expect(p, R.id.commit_tv, "请输入旧密码");
        type(p, R.id.old_pwd_et, "whatever");
        type(p, R.id.new_pwd_et, "a1");
        expect(p, R.id.commit_tv, "新密码至少由8个数字和字母组成");
        // "-" as the old password sets a first password, so the attempt that follows can fail on a
        // wrong old one.
        changePwd("-", "first111");
        p = start(EditPassWordActivity.class);
        type(p, R.id.old_pwd_et, "wrong111");
        type(p, R.id.new_pwd_et, "second22");
        type(p, R.id.repeat_pwd_et, "second22");
        expect(p, R.id.commit_tv, "旧密码错误");

        EditPhoneActivity e = start(EditPhoneActivity.class);
        expect(e, R.id.get_code_tv, "请输入手机号码");
        type(e, R.id.new_phone_et, "13900000011");
        type(e, R.id.code_et, "123456");
        // Committing a number that is already registered is refused as taken before any code has
        // been requested.
        expect(e, R.id.commit_tv, "该手机号已被注册");
        String phone = newPhone();
        type(e, R.id.new_phone_et, phone);
        expect(e, R.id.get_code_tv, "验证码已发送");
        type(e, R.id.code_et, wrong(StandInServer.smsCode(phone)));
        expect(e, R.id.commit_tv, "验证码错误");
        assertFalse(e.isFinishing());

        UserIdentifyActivity u = start(UserIdentifyActivity.class);
        // The identity form is checked in a fixed order: name, ID number, then the front photo.
        expect(u, R.id.bt_confirm_modify, "姓名不能为空");
        type(u, R.id.et_user_name, "张三");
        expect(u, R.id.bt_confirm_modify, "请输入身份证号");
        type(u, R.id.et_user_idcard, "440301199001011234");
        expect(u, R.id.bt_confirm_modify, "正面照片不能为空");

        ContactKefuActivity k = start(ContactKefuActivity.class);
        // The message content is checked before the contact field.
        expect(k, R.id.sure_tv, "留言内容不能为空哦~~");
        type(k, R.id.contact_et_content, "你好");
        expect(k, R.id.sure_tv, "联系方式不能为空哦~~");
    }

    /** A code request the server refuses: the login screen stays, and the SMS screen offers to ask again. */
    @Test
    public void refusedCodeRequests() {
        String phone = newPhone();
        StandInServer.refuseSms(phone);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        expect(login, R.id.get_code_bt, "短信发送失败，请稍后再试");
        // A refused request starts no screen, so the phone cannot reach the SMS step.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(login.isFinishing());

        LoginSmsValidateActivity sms = start(LoginSmsValidateActivity.class,
                new Intent(app(), LoginSmsValidateActivity.class).putExtra("phone", phone));
        pass(121000);
        click(sms, R.id.validate_bt);
        // The resend button stays disabled while the refused request is pending, then comes back
        // enabled with its original label.
        assertFalse(sms.findViewById(R.id.validate_bt).isEnabled());
        waitFor(() -> "获取验证码".equals(text(sms, R.id.validate_bt)));
        assertTrue(sms.findViewById(R.id.validate_bt).isEnabled());
    }
}
