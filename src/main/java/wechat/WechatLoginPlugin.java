/*
 * Bridges Flutter method calls to the WeChat open SDK for login, webpage sharing, app registration
 * and retrieval of a stored callback. Login is answered at once with null. The auth code arrives
 * later in onResp, which hands it to WechatCallbackDispatcher. The dispatcher either emits it
 * through the static eventSink that WechatEventStreamHandler sets, or parks it in pendingCallback
 * for getPendingCallback to collect. These static fields are shared by all instances and by those
 * classes. Sharing waits, on a thread of its own, up to ten seconds while a thumbnail downloads,
 * and falls back to a bundled icon that compressThumbnail shrinks.
 */
package wechat;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.suihen.app.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Ref;

import share.ThumbnailDownloadTask;

public final class WechatLoginPlugin implements MethodChannel.MethodCallHandler, IWXAPIEventHandler {

    public final MainActivity activity;
    public final Lazy apiHolder;

    /**
     * Non-null only between onListen and onCancel; that decides whether a dispatch is sent or
     * stored.
     */
    public static EventChannel.EventSink eventSink;

    // 微信回调暂存缓冲区
    public static Object pendingCallback;

    public WechatLoginPlugin(MainActivity mainActivity) {
        this.activity = mainActivity;
        // apiHolder wraps a WxApiSupplier, so api() yields the IWXAPI built for this activity.
        // Registration runs here and again before each init, login and share.
        this.apiHolder = LazyKt.lazy(new WxApiSupplier(this));
        api().registerApp("YOUR_WECHAT_APP_ID");
    }

    public final IWXAPI api() {
        // Casts whatever apiHolder.getValue() returns; every SDK call in this class goes through
        // this method.
        return (IWXAPI) apiHolder.getValue();
    }

    /**
     * 将 Bitmap 压缩为微信分享缩略图（尽量 ≤32KB，尺寸缩放至 ≤200×200px）
     */
    public static byte[] compressThumbnail(Bitmap bitmap) {
        ByteArrayOutputStream baos;
        float thumbSize = 200;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        // The first pass is a PNG of the original at full size. If it already fits in 32768 bytes
        // it is returned as is, and no scaled copy is made.
        bitmap.compress(compressFormat, 100, byteArrayOutputStream);
        if (byteArrayOutputStream.size() <= 32768) {
            return byteArrayOutputStream.toByteArray();
        }
        // The factor fits both sides within 200 px and is capped at 1 so small images are never
        // enlarged. For example, 400×300 gives min(0.5, 0.667, 1) = 0.5, which becomes 200×150. A
        // 150×100 image gives 1 and keeps the original.
        float scale = Math.min(thumbSize / bitmap.getWidth(), Math.min(thumbSize / bitmap.getHeight(), 1.0f));
        Bitmap scaled = scale < 1.0f
                ? Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true)
                : bitmap;
        ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
        scaled.compress(compressFormat, 100, scaledStream);
        if (scaledStream.size() <= 32768) {
            // Only a bitmap created here is recycled; the caller's bitmap stays alive and remains
            // the caller's to recycle.
            if (scaled != bitmap) {
                scaled.recycle();
            }
            return scaledStream.toByteArray();
        }
        // The JPEG loop tries qualities 60, 50, 40, 30 and 20. Quality drops after each compress,
        // so the loop ends after the attempt at 20 and returns that output even if it is still
        // over 32768 bytes.
        int quality = 60;
        do {
            baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        } while (baos.size() > 32768 && quality >= 20);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return baos.toByteArray();
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        String method = methodCall.method;
        if (method == null) {
            result.notImplemented();
            return;
        }
        // Branches on the name's hash code, then confirms with equals inside each case.
        switch (method.hashCode()) {
            case -1488231685:
                if (method.equals("shareInviteWebpage")) {
                    // The share runs on a thread of its own, so that waiting for the thumbnail
                    // never blocks the main thread; its answer goes back to the main thread.
                    new Thread(() -> {
                        try {
                            // Missing url, title, description or thumbUrl arguments fall back to
                            // defaults, so only an exception, not a null, makes this branch fail.
                            String url = methodCall.argument("url");
                            if (url == null) {
                                url = "https://app.example/download";
                            }
                            String title = methodCall.argument("title");
                            if (title == null) {
                                title = "\u9080\u8bf7\u52a0\u5165\u5bb6\u5ead";
                            }
                            String description = methodCall.argument("description");
                            if (description == null) {
                                description = "";
                            }
                            String thumbUrl = methodCall.argument("thumbUrl");
                            if (thumbUrl == null) {
                                thumbUrl = "";
                            }
                            api().registerApp("YOUR_WECHAT_APP_ID");
                            WXWebpageObject webpageObject = new WXWebpageObject();
                            webpageObject.webpageUrl = url;
                            WXMediaMessage message = new WXMediaMessage(webpageObject);
                            message.title = title;
                            message.description = description;
                            Ref.ObjectRef thumbResult = new Ref.ObjectRef();
                            // The task receives thumbUrl, the thumbResult holder and this plugin.
                            // join waits at most 10000 ms on the share's thread. If no bytes are in
                            // thumbResult.element by then, no downloaded thumbnail is attached.
                            Thread thread = new Thread(new ThumbnailDownloadTask(thumbUrl, thumbResult, this));
                            thread.start();
                            thread.join(10000L);
                            if (thumbResult.element != null) {
                                message.thumbData = (byte[]) thumbResult.element;
                            }
                            // An empty array counts the same as no thumbnail. Any failure loading
                            // the asset is only logged, so the share still goes out, possibly
                            // without a thumbnail.
                            if (message.thumbData == null || message.thumbData.length == 0) {
                                try {
                                    InputStream iconStream = activity.getAssets().open("icon.png");
                                    Bitmap icon = BitmapFactory.decodeStream(iconStream);
                                    iconStream.close();
                                    if (icon != null) {
                                        message.thumbData = compressThumbnail(icon);
                                        // compressThumbnail never recycles its input, so the
                                        // decoded icon is released here.
                                        icon.recycle();
                                    }
                                } catch (Exception e) {
                                    Log.w("UmengAuth", "\u52a0\u8f7d assets \u56fe\u6807\u5931\u8d25: " + e.getMessage());
                                }
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction is the current time in milliseconds as a string.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = message;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api().sendReq(req);
                            // TRUE means only that the request was handed to sendReq. The share
                            // outcome never reaches Dart, because onResp handles auth responses
                            // only.
                            activity.runOnUiThread(() -> result.success(Boolean.TRUE));
                            return;
                        } catch (Exception e) {
                            activity.runOnUiThread(() -> result.error("SHARE_ERROR", "分享失败: " + e.getMessage(), null));
                            return;
                        }
                    }).start();
                    return;
                }
                break;
            case -1097329270:
                if (method.equals("logout")) {
                    // Only unregisters the app; pendingCallback and eventSink are left as they
                    // are.
                    api().unregisterApp();
                    result.success(Boolean.TRUE);
                    return;
                }
                break;
            case -279917579:
                if (method.equals("loginWithWeChat")) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        // getPackageInfo throws when the package is absent, so reaching the next
                        // block means the WeChat client is installed.
                        packageManager.getPackageInfo("com.tencent.mm", 0);
                    } catch (Exception e) {
                        result.error("WECHAT_NOT_INSTALLED", "未安装微信，请先安装微信后再登录", null);
                        return;
                    }
                    try {
                        api().registerApp("YOUR_WECHAT_APP_ID");
                        SendAuth.Req authReq = new SendAuth.Req();
                        authReq.scope = "snsapi_userinfo";
                        authReq.state = "suihen_login";
                        api().sendReq(authReq);
                        // The result gets null right away. The authorization code comes later
                        // through onResp and WechatCallbackDispatcher, never through this result.
                        result.success(null);
                        return;
                    } catch (Exception e) {
                        result.error("WECHAT_ERROR", "微信登录失败: " + e.getMessage(), null);
                        return;
                    }
                }
                break;
            case 3237136:
                if (method.equals("init")) {
                    try {
                        api().registerApp("YOUR_WECHAT_APP_ID");
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        // A registration failure is reported as FALSE rather than as a channel
                        // error.
                        result.success(Boolean.FALSE);
                        return;
                    }
                }
                break;
            case 2030917830:
                if (method.equals("getPendingCallback")) {
                    Object callback = pendingCallback;
                    // Read and clear: a second call returns null until another callback is stored.
                    pendingCallback = null;
                    result.success(callback);
                    return;
                }
                break;
        }
        // Reached by names that match no case, and by hash matches whose equals check fails.
        result.notImplemented();
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {

        // Only SendAuth responses are forwarded; other response types, such as share results, are
        // dropped.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            String code = resp.code;
            // A null code or errStr becomes an empty string, so the dispatched map always holds
            // strings for both. errCode passes through unchanged.
            if (code == null) {
                code = "";
            }
            int errCode = resp.errCode;
            String errStr = resp.errStr;
            if (errStr == null) {
                errStr = "";
            }
            Log.d("UmengAuth", "onResp: errCode=" + errCode);
            WechatCallbackDispatcher.dispatch(errCode, code, errStr);
        }
    }
}
