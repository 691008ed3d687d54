/*
 * Finishes in onCreate without reading the intent.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app runtime SDK's WeChat callback activity, which no registry serves:
 * it takes the callback intent and closes.
 */
public abstract class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
