/*
 * Adds nothing to AbsWXCallbackActivity, so its inherited callback handling applies unchanged.
 */
package com.gardetec.tcbaoyu.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
