// Stand-in for the media player library's timed data consumer, as renamed by the app's shrinker.
package B0;

import Z.r_2;

public interface i_2 {
    void a(long time, r_2 data);
}
