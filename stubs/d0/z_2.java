// Stand-in for the media player library's player listener holder, as renamed by the app's shrinker: a is its player, Q the metadata.
package d0;

import W.C_2;

public class z_2 {
    public z_2 a;
    public C_2 Q;
}
