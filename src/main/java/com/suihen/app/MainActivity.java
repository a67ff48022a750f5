/*
 * The app's only screen and its start. It registers the WeChat login channel, its event channel and
 * the deep-link channel on the Flutter engine, and keeps the deep link that arrives while it runs
 * for CallbackAdapter to answer.
 */
package com.suihen.app;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import wechat.CallbackAdapter;
import wechat.WechatEventStreamHandler;
import wechat.WechatLoginPlugin;

public class MainActivity extends FlutterActivity {

    // The plugin of the running activity; WXEntryActivity hands the WeChat app's answers to it.
    public static WechatLoginPlugin plugin;

    // A suihen link that arrived after the launch; read and cleared through the deep_link channel.
    public Uri pendingDeepLink;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        plugin = new WechatLoginPlugin(this);
        new MethodChannel(messenger, "wechat_login").setMethodCallHandler(plugin);
        new EventChannel(messenger, "wechat_login/events").setStreamHandler(new WechatEventStreamHandler());
        new MethodChannel(messenger, "deep_link").setMethodCallHandler(new CallbackAdapter(0, this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null && "suihen".equals(data.getScheme())) {
            pendingDeepLink = data;
        }
    }

    /**
     * Gives the link's code and node query parameters, node "" when absent, or null when there is
     * no link or it has no code.
     */
    public static Map parseDeepLink(Uri uri) {
        String code = uri == null ? null : uri.getQueryParameter("code");
        if (code == null) {
            return null;
        }
        String node = uri.getQueryParameter("node");
        return MapsKt.mapOf(new Pair("code", code), new Pair("node", node == null ? "" : node));
    }
}
