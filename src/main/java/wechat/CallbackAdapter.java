/*
 * Bundles many unrelated callback interfaces into one class whose behaviour comes from two fields
 * set at construction. kind selects a branch in the switching methods a, accept and b, and target
 * is the object each branch casts and acts on. Methods without a switch ignore kind and only cast
 * target. An instance therefore works only for the callback whose target type it was built with;
 * any other type fails with ClassCastException. onMethodCall answers the Flutter deep-link queries
 * for the MainActivity held in target.
 */
package wechat;

import B0.i_2;
import B0.x_2;

import H2.G_2;
import H2.J_2;
import H2.b0_2;

import T3.X_2;

import W.C_2;
import W.E_2;
import W.H_2;
import W.L_2;
import W.U_2;

import Y0.g_2;
import Y0.h_2;

import Z.f_2;
import Z.k_2;
import Z.r_2;

import a0.s_2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hihonor.push.sdk.BaseExtensionService;
import com.hihonor.push.sdk.RemoteNotificationContent;
import com.suihen.app.MainActivity;

import d0.z_2;

import e0.j_2;

import i1.B;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.util.ViewUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import t0.u_2;

import w0.n_2;

public final class CallbackAdapter implements MethodChannel.MethodCallHandler, i_2, BaseExtensionService.IExtensionCallback, f_2, ViewUtils.ViewVisitor, k_2, s_2, n_2 {

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // This handler needs target to be the MainActivity; the deep-link state it reads and
        // clears lives on that activity.
        MainActivity mainActivity = (MainActivity) this.target;
        String method = call.method;
        // A pending deep link wins, and it is cleared only when it parses. Otherwise the launch
        // intent's data is used if its scheme is suihen. The intent is never cleared, so repeated
        // calls return the same intent link.
        if ("getInitialDeepLink".equals(method)) {
            Map pendingLink = MainActivity.parseDeepLink(mainActivity.pendingDeepLink);
            if (pendingLink != null) {
                mainActivity.pendingDeepLink = null;
                result.success(pendingLink);
                return;
            }
            Intent intent = mainActivity.getIntent();
            Uri uri = null;
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null && "suihen".equals(data.getScheme())) {
                    uri = data;
                }
            }
            Map intentLink = MainActivity.parseDeepLink(uri);
            if (intentLink == null) {
                // The fallback has empty code and node values, so Dart always receives a map and
                // never null.
                intentLink = MapsKt.mapOf(new Pair("code", ""), new Pair("node", ""));
            }
            result.success(intentLink);
            return;
        } else if ("consumePendingDeepLink".equals(method)) {
            // Unlike getInitialDeepLink, the pending link is cleared even when it fails to parse,
            // and the launch intent is not consulted.
            Map pendingLink = MainActivity.parseDeepLink(mainActivity.pendingDeepLink);
            mainActivity.pendingDeepLink = null;
            if (pendingLink == null) {
                pendingLink = MapsKt.mapOf(new Pair("code", ""), new Pair("node", ""));
            }
            result.success(pendingLink);
            return;
        } else {
            result.notImplemented();
            return;
        }
    }

    // Selects which of the merged callback bodies this instance runs.
    public final int kind;
    /**
     * This is the object the active branch acts on; its required type depends on kind and on which
     * method is called.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(long time, r_2 data) {
        switch (kind) {
            case 20:
                // Kind 20 calls f and every other kind calls g, both with the c of the target.
                B0.b_2.f(time, data, ((B) this.target).c);
                return;
            default:
                B0.b_2.g(time, data, ((B) this.target).c);
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 4: {
                h_2 writer = (h_2) this.target;
                Y0.a_2 cues = (Y0.a_2) obj;

                // Every cue is appended to writer.c, but writer.f receives it only when writer.j
                // equals the fixed value tested here or the cue's d is at or past j. Earlier cues
                // are stored without being passed on.
                g_2 sample = new g_2(cues.b, X_2.n(cues.c, cues.a));
                writer.c.add(sample);
                long seekTime = writer.j;
                if (seekTime == -9223372036854775807L || cues.d >= seekTime) {
                    writer.f(sample);
                }
                return;
            }
            default: {
                ((G_2) this.target).b((Y0.a_2) obj);
                return;
            }
        }
    }

    @Override
    public boolean run(View view) {
        return ViewUtils.a((Class[]) this.target, view);
    }

    @Override
    public b0_2 d(int renderer, U_2 group, int[] support) {
        w0.k_2 parameters = (w0.k_2) this.target;
        G_2 builder = J_2.l();
        // One w0.h_2 is built per track index from 0 to group.a − 1, each with that track's
        // support entry, so support needs at least group.a entries. For example, group.a = 3 reads
        // support[0], support[1] and support[2] and yields three entries.
        for (int track = 0; track < group.a; ++track) {
            builder.b(new w0.h_2(renderer, group, track, parameters, support[track]));
        }
        return builder.f();
    }

    @Override
    public void b(Object obj) {
        switch (kind) {
            // Kinds 8 to 13 hand target to the matching L_2 callback, while kinds 15 to 17 write
            // into the j_2 that is passed in.
            case 8: {
                C_2 metadata = (C_2) this.target;
                L_2 listener = (L_2) obj;
                listener.onMediaMetadataChanged(metadata);
                return;
            }
            case 9: {
                W.d_2 attributes = (W.d_2) this.target;
                L_2 listener = (L_2) obj;
                listener.onAudioAttributesChanged(attributes);
                return;
            }
            case 10: {
                Y.c_2 cueGroup = (Y.c_2) this.target;
                L_2 listener = (L_2) obj;
                listener.onCues(cueGroup);
                return;
            }
            case 11: {
                z_2 player = (z_2) this.target;
                L_2 listener = (L_2) obj;
                listener.onMediaMetadataChanged(player.a.Q);
                return;
            }
            case 12: {
                E_2 metadata = (E_2) this.target;
                L_2 listener = (L_2) obj;
                listener.onMetadata(metadata);
                return;
            }
            case 13: {
                List list = (List) this.target;
                L_2 listener = (L_2) obj;
                listener.onCues(list);
                return;
            }
            case 15: {
                H_2 value = (H_2) this.target;
                j_2 stats = (j_2) obj;
                stats.o = value;
                return;
            }
            case 16: {
                d0.c_2 counters = (d0.c_2) this.target;
                j_2 stats = (j_2) obj;
                // These fields accumulate: each call adds g and e on top of the earlier totals
                // rather than replacing them.
                stats.y += counters.g;
                stats.z += counters.e;
                return;
            }
            case 17: {
                q0.g_2 loadData = (q0.g_2) this.target;
                j_2 stats = (j_2) obj;
                stats.w = loadData.a_5;
                return;
            }
            default: {
                ((j_2) obj).getClass();
                return;
            }
        }
    }

    @Override
    public void onFinish(RemoteNotificationContent remoteNotificationContent) {
        // Passes the held c_2 and the finished content straight to the static c_2.a.
        com.hihonor.push.sdk.c_2.a((com.hihonor.push.sdk.c_2) this.target, remoteNotificationContent);
    }

    @Override
    public long c(long position) {
        x_2 seekMap = (x_2) this.target;
        // scales microseconds by the per-second rate in e, clamped to [0, j - 1]
        return Z.G_2.k(position * seekMap.e / 1000000L, 0L, seekMap.j - 1L);
    }

    public CallbackAdapter(e0.a_2 owner, u_2 eventInfo, q0.g_2 loadData, IOException error, boolean flag) {
        // Kind 17 routes b() to copying loadData.a_5 into stats.w; only loadData is kept from the
        // arguments.
        this.kind = 17;

        this.target = loadData;

    }

    public CallbackAdapter(e0.a_2 owner, Object target, long value) {
        // Kind 18 has no case of its own, so a, accept and b each take their default branch.
        this.kind = 18;

        this.target = target;

    }

    public CallbackAdapter(e0.a_2 owner, Object target, int kind) {
        // Like the two-argument constructor, only kind and target are kept.
        this.kind = kind;

        this.target = target;

    }
}
