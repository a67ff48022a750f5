/*
 * The README's start example: starts the app under Robolectric with a launch link (-Dlink=...) and
 * plays the Dart side and the WeChat app, printing each answer and event.
 */
package com.suihen.app;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        MainActivity app = Host.start(System.getProperty("link", "suihen://invite?code=FAMILY42&node=7"), true);
        List<Object> events = Host.listen(app);
        for (String method : new String[] {"init", "loginWithWeChat"}) {
            System.out.println("wechat_login " + method + ": " + Host.call(app, "wechat_login", method, null));
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "AUTH_CODE";
        Host.answerLogin(app, resp);
        System.out.println("wechat_login/events: " + events);
        System.out.println("wechat_login getPendingCallback: " + Host.call(app, "wechat_login", "getPendingCallback", null));
        for (String method : new String[] {"getInitialDeepLink", "consumePendingDeepLink"}) {
            System.out.println("deep_link " + method + ": " + Host.call(app, "deep_link", method, null));
        }
    }
}
