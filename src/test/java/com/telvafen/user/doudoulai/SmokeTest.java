package com.telvafen.user.doudoulai;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void name() {
        assertEquals("都都来", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
