// Stand-in for the media player library's cues with timing, as renamed by the app's shrinker: b is the start, d the end, a the duration.
package Y0;

import java.util.List;

public class a_2 {
    public final long a;
    public final long b;
    public final List c;
    public final long d;

    public a_2(long duration, long start, List cues, long end) {
        this.a = duration;
        this.b = start;
        this.c = cues;
        this.d = end;
    }
}
