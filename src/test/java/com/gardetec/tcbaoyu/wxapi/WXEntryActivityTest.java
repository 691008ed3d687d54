/*
 * Checks under Robolectric that the WeChat callback activity, named explicitly, is exported by the
 * manifest and finishes during create.
 */
package com.gardetec.tcbaoyu.wxapi;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void takesWeChatCallbackAndCloses() {
        Context app = RuntimeEnvironment.getApplication();
        Intent callback = new Intent().setClassName("com.gardetec.tcbaoyu", "com.gardetec.tcbaoyu.wxapi.WXEntryActivity");
        // resolveActivity gives null when the manifest lacks the activity, so the test then fails
        // with an exception rather than an assertion.
        assertTrue(app.getPackageManager().resolveActivity(callback, 0).activityInfo.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).create().get().isFinishing());
    }
}
