// Stand-in for the media player library's playback stats, as renamed by the app's shrinker.
package e0;

import W.H_2;

public class j_2 {
    public H_2 o;
    public int y;
    public int z;
    public int w;
}
