/*
 * Checks shareInviteWebpage on wechat_login. The message it sends to the WeChat app is read from
 * the extras of the activity the app starts. It must carry the page url, title, description and a
 * thumbnail, which is either downloaded from thumbUrl or the bundled icon. compressThumbnail must
 * keep small images and scale large ones to 200 pixels wide.
 */
package com.suihen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wechat.WechatLoginPlugin;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The bitmap is one solid colour, so any scaled copy still decodes, and its size is all the
     * tests look at.
     */
    private static Bitmap solid(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    // Shares on the wechat_login channel and gives the message that went out to the WeChat app.
    private static Bundle share(Map<String, Object> arguments) {
        MainActivity app = Host.start(null, true);
        // The share must answer true; Host.call keeps running the main looper for up to 15 seconds
        // while waiting for it.
        assertEquals(true, Host.call(app, "wechat_login", "shareInviteWebpage", arguments));
        return shadowOf(app).getNextStartedActivity().getExtras();
    }

    private static Bitmap thumbnail(Bundle message) {
        byte[] thumbData = message.getByteArray("_wxobject_thumbdata");
        return BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length);
    }

    @Test
    public void sharesTheWebpageWithTheDownloadedThumbnail() throws Exception {
        byte[] image = png(solid(300, 300));
        // Port 0 lets the system pick a free port, which is read back when thumbUrl is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/thumb.png", exchange -> {
            // Answers only once the main looper runs again, which it can't while the share blocks
            // the main thread.
            CountDownLatch mainThreadFree = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(mainThreadFree::countDown);
            try {
                // If ten seconds pass without the main looper running, await just returns and the
                // image is sent anyway.
                mainThreadFree.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("url", "https://app.example/invite/7");
        arguments.put("title", "Join us");
        arguments.put("description", "Family 7");
        arguments.put("thumbUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/thumb.png");
        Bundle message;
        try {
            message = share(arguments);
        } finally {
            // The server is stopped in finally, so a failing share still frees the port.
            server.stop(0);
        }
        assertEquals("https://app.example/invite/7", message.getString("_wxwebpageobject_webpageUrl"));
        assertEquals("Join us", message.getString("_wxobject_title"));
        assertEquals("Family 7", message.getString("_wxobject_description"));
        // The 300-pixel download comes back scaled to 200 wide.
        assertEquals(200, thumbnail(message).getWidth());
    }

    @Test
    public void sharesTheDefaultsWithTheBundledIcon() {
        // Null arguments make the plugin use its default page url and title.
        Bundle message = share(null);
        assertEquals("https://app.example/download", message.getString("_wxwebpageobject_webpageUrl"));
        assertEquals("\u9080\u8bf7\u52a0\u5165\u5bb6\u5ead", message.getString("_wxobject_title"));
        Bitmap icon = thumbnail(message);
        // The bundled icon is 64 wide, under 200, so it is not scaled; its first pixel is checked
        // against a fixed colour.
        assertEquals(64, icon.getWidth());
        assertEquals(Color.rgb(0x07, 0xC1, 0x60), icon.getPixel(0, 0));
    }

    @Test
    public void thumbnailsKeepSmallImagesAndShrinkLargeOnesTo200Pixels() {
        Bitmap small = solid(60, 40);
        // 60 by 40 is under the limit, so the bytes equal a plain PNG of the same bitmap.
        assertArrayEquals(png(small), WechatLoginPlugin.compressThumbnail(small));

        byte[] shrunk = WechatLoginPlugin.compressThumbnail(solid(400, 300));
        Bitmap thumb = BitmapFactory.decodeByteArray(shrunk, 0, shrunk.length);
        // 400 by 300 is halved to 200 by 150, which keeps the ratio.
        assertEquals(200, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
    }
}
