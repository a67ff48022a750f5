// Stand-in for the media player library's track info factory, as renamed by the app's shrinker.
package w0;

import H2.b0_2;
import W.U_2;

public interface n_2 {
    b0_2 d(int renderer, U_2 group, int[] support);
}
