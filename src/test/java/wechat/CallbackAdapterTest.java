/*
 * Checks CallbackAdapter, whose kind number, or five-argument constructor, fixes what its
 * callbacks do with the object it holds. That covers which listener method receives it, which
 * stats fields it writes, which cues and bytes get written, how a position maps to an index,
 * view-type checks and notification content. Each test builds adapters, then inspects the objects
 * it gave them.
 */
package wechat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import H2.G_2;
import H2.J_2;
import W.L_2;
import W.U_2;
import Y0.a_2;
import Y0.g_2;
import Y0.h_2;
import Z.r_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    // The listener method that kind calls, and with what.
    private static List<Object> heard(int kind, Object target) {
        // A proxy listener records the name, first parameter type and first argument of each call,
        // so the list shows which overload was chosen; an empty list means none was called.
        List<Object> heard = new ArrayList<>();
        L_2 listener = (L_2) Proxy.newProxyInstance(L_2.class.getClassLoader(), new Class[] {L_2.class},
                (proxy, method, args) -> heard.addAll(Arrays.asList(method.getName(), method.getParameterTypes()[0], args[0])));
        new CallbackAdapter(kind, target).b(listener);
        return heard;
    }

    @Test
    public void kindsEightToThirteenHandTheTargetToTheirListenerMethod() {
        W.C_2 metadata = new W.C_2();
        W.d_2 attributes = new W.d_2();
        Y.c_2 cueGroup = new Y.c_2();
        d0.z_2 player = new d0.z_2();
        // Kind 11 is given this outer holder and must pass on the metadata of its inner one.
        player.a = new d0.z_2();
        player.a.Q = metadata;
        W.E_2 timed = new W.E_2();
        List<Object> cues = new ArrayList<>();
        assertEquals(Arrays.asList("onMediaMetadataChanged", W.C_2.class, metadata), heard(8, metadata));
        assertEquals(Arrays.asList("onAudioAttributesChanged", W.d_2.class, attributes), heard(9, attributes));
        assertEquals(Arrays.asList("onCues", Y.c_2.class, cueGroup), heard(10, cueGroup));
        assertEquals(Arrays.asList("onMediaMetadataChanged", W.C_2.class, metadata), heard(11, player));
        assertEquals(Arrays.asList("onMetadata", W.E_2.class, timed), heard(12, timed));
        // A List argument must reach the onCues(List) overload, not the one taking a cue group.
        assertEquals(Arrays.asList("onCues", List.class, cues), heard(13, cues));
    }

    @Test
    public void kindsFifteenToSeventeenWriteIntoTheStats() {
        e0.j_2 stats = new e0.j_2();
        W.H_2 format = new W.H_2();
        new CallbackAdapter(15, format).b(stats);
        assertSame(format, stats.o);

        d0.c_2 counters = new d0.c_2();
        counters.g = 2;
        counters.e = 3;
        new CallbackAdapter(16, counters).b(stats);
        // The adapter is applied twice, so the stats add up: y is 2 plus 2 and z is 3 plus 3.
        new CallbackAdapter(16, counters).b(stats);
        assertEquals(4, stats.y);
        assertEquals(6, stats.z);

        q0.g_2 loadData = new q0.g_2();
        loadData.a_5 = 7;
        new CallbackAdapter(null, null, loadData, null, false).b(stats);
        assertEquals(7, stats.w);
    }

    @Test
    public void kindFourWritesOnOnlyCuesFromTheSeekTime() {
        h_2 writer = new h_2();
        // The writer's seek time starts far below zero, so this first cue set is written.
        new CallbackAdapter(4, writer).accept(new a_2(5, 0, Arrays.asList("a"), 5));
        assertEquals(1, writer.output.size());

        // With the seek time at 20, both cue sets are kept in c, but only the one ending at 25 is
        // written; the one ending at 15 is not.
        writer.j = 20;
        new CallbackAdapter(4, writer).accept(new a_2(5, 10, Arrays.asList("b"), 15));
        new CallbackAdapter(4, writer).accept(new a_2(10, 15, Arrays.asList("c"), 25));
        assertEquals(3, writer.c.size());
        assertEquals(2, writer.output.size());
        g_2 written = writer.output.get(1);
        // The written sample is stamped with the cue start, 15, and its bytes encode the cues with
        // the duration, 10.
        assertEquals(15, written.a);
        assertArrayEquals(T3.X_2.n(Arrays.asList("c"), 10), written.b);
    }

    @Test
    public void otherKindsAddTheCuesToTheListBuilder() {
        G_2 builder = J_2.l();
        a_2 cues = new a_2(1, 2, new ArrayList<>(), 3);
        new CallbackAdapter(5, builder).accept(cues);
        assertEquals(Arrays.asList(cues), builder.f());
    }

    @Test
    public void kindTwentyWritesTheWholeBufferAndOthersWhatRemains() {
        h_2 output = new h_2();
        i1.B reader = new i1.B(output);
        r_2 data = new r_2(new byte[] {1, 2, 3});
        data.b = 1;
        // With the read position at 1, kind 20 writes all three bytes from the start and kind 0
        // writes only the two after it; the time 9 is passed through.
        new CallbackAdapter(20, reader).a(9, data);
        new CallbackAdapter(0, reader).a(9, data);
        assertEquals(9, output.output.get(0).a);
        assertArrayEquals(new byte[] {1, 2, 3}, output.output.get(0).b);
        assertArrayEquals(new byte[] {2, 3}, output.output.get(1).b);
    }

    @Test
    public void positionIsScaledByTheRateAndClampedToTheCount() {
        B0.x_2 seekMap = new B0.x_2();
        seekMap.e = 100;
        seekMap.j = 50;
        CallbackAdapter adapter = new CallbackAdapter(0, seekMap);
        // Trace: 250000 times rate 100 over a million gives 25; a million gives 100, clamped to
        // count minus one, 49; minus 10000 gives minus 1, clamped to 0.
        assertEquals(25, adapter.c(250_000));
        assertEquals(49, adapter.c(1_000_000));
        assertEquals(0, adapter.c(-10_000));
    }

    @Test
    public void oneRecordPerTrackWithItsSupport() {
        U_2 group = new U_2();
        group.a = 2;
        w0.k_2 parameters = new w0.k_2();
        // The group has two tracks though three support values are given, so there is one record
        // per track; the second carries track 1 and support 3.
        List<Object> records = new CallbackAdapter(0, parameters).d(1, group, new int[] {4, 3, 2});
        assertEquals(2, records.size());
        w0.h_2 second = (w0.h_2) records.get(1);
        assertEquals(1, second.track);
        assertEquals(3, second.support);
        assertSame(parameters, second.parameters);
    }

    @Test
    public void runTellsTheViewType() {
        CallbackAdapter adapter = new CallbackAdapter(0, new Class[] {TextView.class});
        // Button is a subclass of TextView, so it passes; a plain View does not.
        assertTrue(adapter.run(new Button(RuntimeEnvironment.getApplication())));
        assertFalse(adapter.run(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void onFinishHandsTheContentToTheHeldNotification() {
        com.hihonor.push.sdk.c_2 notification = new com.hihonor.push.sdk.c_2();
        com.hihonor.push.sdk.RemoteNotificationContent content = new com.hihonor.push.sdk.RemoteNotificationContent();
        // The same content instance must land in the held notification holder.
        new CallbackAdapter(0, notification).onFinish(content);
        assertSame(content, notification.content);
    }
}
