/*
 * Logs in as a job seeker and as an employer, then checks that each home screen shows, tab by tab,
 * a fragment of exactly the expected class. Each test passes eachTabOpens a home activity and an
 * ordered list of classes, and the helper matches them by position, so the argument order is the
 * tab order.
 */
package com.telvafen.user.doudoulai.ui.main;

import androidx.fragment.app.FragmentActivity;

import com.telvafen.user.doudoulai.AppTest;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseMessageFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePositionFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterprisePublishFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.EnterpriseResumeFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeCouponFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMessageFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeMyFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomePositionFragment;
import com.telvafen.user.doudoulai.ui.main.fragment.HomeVideoFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** After a login the job seeker and the employer land on their homes, and every tab opens its fragment. */
public class HomeTabsTest extends AppTest {
    /**
     * getClass is compared for equality rather than with instanceof, so a subclass of the expected
     * fragment fails. Tabs beyond the classes passed are not checked, and an empty list checks
     * nothing.
     */
    private static void eachTabOpens(FragmentActivity home, Class<?>... tabs) {
        for (int i = 0; i < tabs.length; i++) assertEquals(tabs[i], tab(home, i).getClass());
    }

    @Test
    public void jobSeekerHome() {
        HomeActivity home = loginByCode(newPhone(), HomeActivity.class);
        eachTabOpens(home, HomePositionFragment.class, HomeMessageFragment.class, HomeVideoFragment.class,
                HomeCouponFragment.class, HomeMyFragment.class);
    }

    @Test
    public void employerHome() {
        // The employer logs in with a fixed number, while the seeker uses newPhone. Both lists end
        // with the same HomeMyFragment class.
        EnterpriseHomeActivity home = loginByCode("13900000001", EnterpriseHomeActivity.class);
        eachTabOpens(home, EnterpriseResumeFragment.class, EnterprisePositionFragment.class, EnterprisePublishFragment.class,
                EnterpriseMessageFragment.class, HomeMyFragment.class);
    }
}
