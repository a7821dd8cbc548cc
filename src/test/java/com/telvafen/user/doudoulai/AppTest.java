package com.telvafen.user.doudoulai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClickUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.telvafen.user.doudoulai.ui.login.LoginActivity;
import com.telvafen.user.doudoulai.ui.login.LoginSmsValidateActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the stand-in server at the app's setting, and the moves a user makes on the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Seeded from the clock so separate runs are unlikely to begin at the same number. The modulo
     * keeps the seed below 1,000,000, so the 8-digit suffix in newPhone() has room to grow.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Before
    public void startServer() {
        // Runs before every test. The server listens on the port of the app's own api_base_url
        // resource, so the app's requests reach it without any change.
        StandInServer.start(Uri.parse(app().getString(R.string.api_base_url)).getPort());
        // blankj's global click debouncing re-opens itself by a delayed post that a finished test never runs
        ReflectionHelpers.setStaticField(ClickUtils.OnDebouncingClickListener.class, "mEnabled", true);
        // blankj's SPUtils keeps its preferences across tests: each test starts logged out, as a fresh install
        SPUtils.getInstance().clear(true);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        // "137" plus 8 digits gives an 11-digit number. For example, a counter value of 123457
        // gives "13700123457". The atomic increment never hands out a number twice within one run.
        return String.format("137%08d", PHONES.incrementAndGet());
    }

    /** Runs the main looper until cond holds; the server's answers arrive from other threads. */
    public static void waitFor(BooleanSupplier cond) {
        // 1500 rounds of a 10 ms sleep fail after about 15 s of real time, plus the time spent
        // idling.
        for (int i = 0; i < 1500; i++) {
            // Runs the main-looper tasks that are due now without moving its clock forward. The
            // condition is then checked against their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                // A real sleep lets background threads deliver their answers to the main looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Lets time pass on the main looper (debounced clicks, countdowns, delayed posts). */
    public static void pass(int millis) {
        // Moves the paused main looper's clock forward and runs every task posted with a delay up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <A extends Activity> A start(Class<A> cls) {
        return start(cls, new Intent(app(), cls));
    }

    /** Waits for the app to start an activity of cls, then starts it with the intent the app built. */
    public static <A extends Activity> A next(Class<A> cls) {
        // An array, so the lambda can store what it found.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains the queue of started intents. Intents for other classes are consumed and
            // dropped, so a later next() no longer sees them.
            while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Robolectric does not launch the started activity itself. The test builds it from the
        // app's own intent, extras included.
        return start(cls, found[0]);
    }

    public static void click(View v) {
        // A second of main-looper time before every click closes the previous click's debounce
        // window and runs delayed posts.
        pass(1000);
        assertNotNull(v);
        v.performClick();
        // Runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // With no toast, or a toast without a custom view, the shadow's recorded text is used.
        // ToastUtils's view carries its text in android.R.id.message.
        if (t == null || t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the toast with this text. */
    public static void waitForToast(String text) {
        // Compared with equals on the given text, so a missing toast never matches.
        waitFor(() -> text.equals(toast()));
    }

    /** All texts shown under v, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A hidden view contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Empty texts are skipped. The order is depth-first, with a parent's text before its
        // children's.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps tab i of a home screen's bottom bar; returns the fragment it shows. */
    public static Fragment tab(FragmentActivity home, int i) {
        // The tab views sit in the first child of the CommonTabLayout. Index i is the position in
        // that strip.
        click(((ViewGroup) ((CommonTabLayout) home.findViewById(R.id.tl_commen)).getChildAt(0)).getChildAt(i));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void back(Activity parent, Activity child) {
        // The child must already have called finish(). Its result code and intent are whatever it
        // set before finishing.
        assertTrue(child.isFinishing());
        // Robolectric matches the pending request by intent. next() built the child from the very
        // intent the parent started, so the match holds.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to a screen: it pauses and resumes (its fragments too), as when a screen above it closes. */
    public static <A extends Activity> A resume(A a) {
        getInstrumentation().callActivityOnPause(a);
        getInstrumentation().callActivityOnResume(a);
        // FragmentActivity resumes its fragments in onPostResume. That method is protected, so it
        // is called by reflection.
        ReflectionHelpers.callInstanceMethod(a, "onPostResume");
        pass(20);
        return a;
    }

    /** Logs in through the SMS screens as a user would; returns the home screen the app opens. */
    public static <A extends Activity> A loginByCode(String phone, Class<A> home) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        click(login, R.id.get_code_bt);
        LoginSmsValidateActivity sms = next(LoginSmsValidateActivity.class);
        // No button is pressed after this. Entering the code the server issued for this phone is
        // enough for the app to log in and open the home screen.
        type(sms, R.id.widget_code_edit, StandInServer.smsCode(phone));
        return next(home);
    }
}
