// Stand-in for the media player library's timed data writer, as renamed by the app's shrinker.
package B0;

import Y0.g_2;
import Y0.h_2;
import Z.r_2;

import java.util.Arrays;

public final class b_2 {
    // Writes the whole buffer, from its start, to each output.
    public static void f(long time, r_2 data, h_2[] outputs) {
        g(time, new r_2(data.a), outputs);
    }

    // Writes the buffer from its read position on to each output.
    public static void g(long time, r_2 data, h_2[] outputs) {
        for (h_2 output : outputs) {
            output.f(new g_2(time, Arrays.copyOfRange(data.a, data.b, data.a.length)));
        }
    }
}
