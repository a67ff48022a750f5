/*
 * Downloads the thumbnail of a shared webpage for WechatLoginPlugin.shareInviteWebpage, which waits
 * at most ten seconds for it. The compressed bytes go into the result holder; an empty url or any
 * failure leaves it empty and is only logged, so the plugin falls back to its bundled icon.
 */
package share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.internal.Ref;

import wechat.WechatLoginPlugin;

public final class ThumbnailDownloadTask implements Runnable {

    public final String thumbUrl;
    public final Ref.ObjectRef result;

    public ThumbnailDownloadTask(String thumbUrl, Ref.ObjectRef result, WechatLoginPlugin plugin) {
        this.thumbUrl = thumbUrl;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // Both timeouts together stay under the plugin's ten-second wait.
            HttpURLConnection connection = (HttpURLConnection) new URL(thumbUrl).openConnection();
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            InputStream stream = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            connection.disconnect();
            result.element = WechatLoginPlugin.compressThumbnail(bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            Log.w("UmengAuth", "\u4e0b\u8f7d\u7f29\u7565\u56fe\u5931\u8d25: " + e.getMessage());
        }
    }
}
