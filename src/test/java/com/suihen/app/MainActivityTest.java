/*
 * Drives MainActivity's wechat_login and deep_link channels through Host, which plays Dart and the
 * WeChat app, and checks the answers, the events and the request sent to WeChat. Each test starts
 * its own activity, but the plugin's event sink and stored callback are static, so they are reset
 * before every test to keep one test's listener or answer out of the next.
 */
package com.suihen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wechat.WechatLoginPlugin;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds an expected deep-link answer; a HashMap equals any Map with the same entries, so it
     * compares equal to the map the channel gives back.
     */
    private static Map<String, Object> link(String code, String node) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("node", node);
        return map;
    }

    private static SendAuth.Resp resp(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return resp;
    }

    @Before
    public void noDartListenerNorStoredCallback() {
        WechatLoginPlugin.eventSink = null;
        WechatLoginPlugin.pendingCallback = null;
    }

    @Test
    public void initRegistersTheApp() {
        assertEquals(true, Host.call(Host.start(null, true), "wechat_login", "init", null));
    }

    @Test
    public void loginSendsTheAuthRequestToWeChat() {
        MainActivity app = Host.start(null, true);
        // The call answers null at once; the request itself shows up as the next activity the app
        // started, and its extras are read below.
        assertNull(Host.call(app, "wechat_login", "loginWithWeChat", null));
        Bundle request = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals("snsapi_userinfo", request.getString("_wxapi_sendauth_req_scope"));
        assertEquals("suihen_login", request.getString("_wxapi_sendauth_req_state"));
    }

    @Test
    public void loginWithoutWeChatFails() {
        assertEquals("error WECHAT_NOT_INSTALLED", Host.call(Host.start(null, false), "wechat_login", "loginWithWeChat", null));
    }

    @Test
    public void weChatsAnswerReachesTheListeningDartSide() {
        MainActivity app = Host.start(null, true);
        List<Object> events = Host.listen(app);
        Host.answerLogin(app, resp("AUTH"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("type", "wechat_callback");
        expected.put("errCode", 0);
        expected.put("code", "AUTH");
        expected.put("errStr", "");
        assertEquals(Arrays.asList(expected), events);
        // A listener was there, so the answer went to it and nothing was kept for a later read.
        assertNull(Host.call(app, "wechat_login", "getPendingCallback", null));
    }

    @Test
    public void weChatsAnswerIsKeptOnceWhileDartDoesNotListen() {
        MainActivity app = Host.start(null, true);
        Host.answerLogin(app, resp("FIRST"));
        // With no listener, the second answer replaces the first, and the first read clears it, so
        // the second read gives null.
        Host.answerLogin(app, resp("LATEST"));
        assertEquals("LATEST", ((Map) Host.call(app, "wechat_login", "getPendingCallback", null)).get("code"));
        assertNull(Host.call(app, "wechat_login", "getPendingCallback", null));
    }

    @Test
    public void logoutAnswersTrue() {
        assertEquals(true, Host.call(Host.start(null, true), "wechat_login", "logout", null));
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        MainActivity app = Host.start(null, true);
        // Neither channel knows these method names, so both fall through to notImplemented.
        assertEquals("not implemented", Host.call(app, "wechat_login", "share", null));
        assertEquals("not implemented", Host.call(app, "deep_link", "getLink", null));
    }

    @Test
    public void initialDeepLinkIsThePendingLinkThenTheLaunchLink() {
        MainActivity app = Host.start("suihen://invite?code=LAUNCH", true);
        // Trace: the pending NEW link is answered first and cleared. The launch link comes next
        // and stays, so the third call still gives LAUNCH. A missing node comes back as an empty
        // string.
        app.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("suihen://invite?code=NEW&node=3")));
        assertEquals(link("NEW", "3"), Host.call(app, "deep_link", "getInitialDeepLink", null));
        assertEquals(link("LAUNCH", ""), Host.call(app, "deep_link", "getInitialDeepLink", null));
        assertEquals(link("LAUNCH", ""), Host.call(app, "deep_link", "getInitialDeepLink", null));
        // A launch link of another scheme gives an empty code and node even though its query
        // carries a code.
        assertEquals(link("", ""), Host.call(Host.start("https://app.example/?code=WEB", true), "deep_link", "getInitialDeepLink", null));
    }

    @Test
    public void consumingClearsThePendingLinkEvenWhenItHasNoCode() {
        MainActivity app = Host.start("suihen://invite?code=LAUNCH", true);
        app.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("suihen://invite?node=3")));
        // The link has no code, so the answer is empty strings, yet the pending link is still
        // cleared.
        assertEquals(link("", ""), Host.call(app, "deep_link", "consumePendingDeepLink", null));
        assertNull(app.pendingDeepLink);
        app.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("suihen://invite?code=NEW")));
        assertEquals(link("NEW", ""), Host.call(app, "deep_link", "consumePendingDeepLink", null));
        // Once the pending link is consumed, the call answers empty strings rather than falling
        // back to the launch link.
        assertEquals(link("", ""), Host.call(app, "deep_link", "consumePendingDeepLink", null));
    }
}
