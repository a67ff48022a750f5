/*
 * Keeps WechatLoginPlugin.eventSink in step with the Dart listener. While nobody listens the sink
 * is null, so dispatches are stored instead of sent.
 */
package wechat;

import io.flutter.plugin.common.EventChannel;

public final class WechatEventStreamHandler implements EventChannel.StreamHandler {
    @Override
    public final void onListen(Object arguments, EventChannel.EventSink sink) {
        WechatLoginPlugin.eventSink = sink;
    }

    @Override
    public final void onCancel(Object arguments) {
        WechatLoginPlugin.eventSink = null;
    }
}
