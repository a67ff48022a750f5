/*
 * Plays the host's parts under Robolectric for the start example and the tests: the Dart side of
 * MainActivity's channels, and the WeChat app answering a login.
 */
package com.suihen.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import com.suihen.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public final class Host {
    static final String TOKEN = "com.tencent.mm.openapi.token";

    // Starts MainActivity with the launch link, if any, and with the WeChat app installed or not.
    public static MainActivity start(String link, boolean weChatInstalled) {
        if (weChatInstalled) {
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Map<String, Object> handlers(MainActivity activity) {
        return activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().handlers;
    }

    // Calls a method on a channel as Dart would: the answer, "error CODE" or "not implemented".
    // An answer posted to the main thread later is waited for, running the main looper.
    public static Object call(MainActivity activity, String channel, String method, Object arguments) {
        Object none = new Object();
        Object[] answer = {none};
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler) handlers(activity).get(channel);
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error " + errorCode;
            }

            @Override
            public void notImplemented() {
                answer[0] = "not implemented";
            }
        });
        for (long end = System.currentTimeMillis() + 15000; answer[0] == none && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        return answer[0];
    }

    // Listens on the login events as Dart would; what arrives is added to the list given back.
    public static List<Object> listen(MainActivity activity) {
        List<Object> events = new ArrayList<>();
        ((EventChannel.StreamHandler) handlers(activity).get("wechat_login/events")).onListen(null, events::add);
        return events;
    }

    // The WeChat app's answer to a login, sent with the SDK to WXEntryActivity.
    public static void answerLogin(MainActivity activity, SendAuth.Resp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.token = TOKEN;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(activity, args);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        intent.putExtra("wx_token_key", TOKEN);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
