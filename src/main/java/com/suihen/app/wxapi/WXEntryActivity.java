/*
 * The activity the WeChat app answers to. It hands the answer to the running MainActivity's plugin,
 * whose onResp passes a login's result on to Dart, and closes.
 */
package com.suihen.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.suihen.app.MainActivity;

import wechat.WechatLoginPlugin;

public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLoginPlugin plugin = MainActivity.plugin;
        plugin.api().handleIntent(getIntent(), plugin);
        finish();
    }
}
