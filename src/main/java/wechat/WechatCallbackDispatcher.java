/*
 * Packs a WeChat auth result into a map tagged wechat_callback. It either emits the map on
 * WechatLoginPlugin.eventSink or stores it in WechatLoginPlugin.pendingCallback, where a later
 * store replaces an earlier one.
 */
package wechat;

import android.util.Log;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;

/**
 * 微信回调统一处理入口
 *
 * <p>直接通过 EventChannel 推给 Dart；Dart 未监听时暂存，供 getPendingCallback 查询。
 */
public abstract class WechatCallbackDispatcher {
    /**
     * 处理微信授权回调
     * @param errCode 错误码
     * @param code 微信授权码
     * @param errStr 错误描述
     */
    public static void dispatch(int errCode, String code, String errStr) {
        Log.d("UmengAuth", "handleCallback: errCode=" + errCode);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("type", "wechat_callback");
        arguments.put("errCode", errCode);
        arguments.put("code", code);
        arguments.put("errStr", errStr);

        // Android：通过 EventChannel 推送给 Dart
        EventChannel.EventSink sink = WechatLoginPlugin.eventSink;
        if (sink != null) {
            // Clearing here stops getPendingCallback from handing Dart an older stored result
            // after a newer one was delivered live.
            WechatLoginPlugin.pendingCallback = null;
            sink.success(arguments);
        } else {
            // Dart 监听未就绪时暂存，供 getPendingCallback 兜底消费
            WechatLoginPlugin.pendingCallback = arguments;
            Log.w("UmengAuth", "eventSink 未就绪，微信回调已暂存待 Dart 侧消费 (errCode=" + errCode + ")");
        }
    }
}
