/*
 * Supplies the WeChat API object to WechatLoginPlugin's apiHolder, built from the plugin's
 * activity with the fixed app id and a false flag.
 */
package wechat;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.functions.Function0;

public final class WxApiSupplier implements Function0 {

    public final WechatLoginPlugin plugin;

    public WxApiSupplier(WechatLoginPlugin plugin) {
        this.plugin = plugin;
    }

    // Creates the WeChat API instance when the lazy holder is first read.
    @Override
    public final Object invoke() {
        return WXAPIFactory.createWXAPI(plugin.activity, "YOUR_WECHAT_APP_ID", false);
    }
}
