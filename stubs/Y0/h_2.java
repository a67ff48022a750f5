// Stand-in for the media player library's sample writer, as renamed by the app's shrinker: c keeps samples, j is the seek time.
package Y0;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List c = new ArrayList();
    public long j = -9223372036854775807L;
    public final List<g_2> output = new ArrayList<>();

    public void f(g_2 sample) {
        output.add(sample);
    }
}
