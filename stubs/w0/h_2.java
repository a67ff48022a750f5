// Stand-in for the media player library's track info record, as renamed by the app's shrinker.
package w0;

import W.U_2;

public class h_2 {
    public final int renderer;
    public final U_2 group;
    public final int track;
    public final k_2 parameters;
    public final int support;

    public h_2(int renderer, U_2 group, int track, k_2 parameters, int support) {
        this.renderer = renderer;
        this.group = group;
        this.track = track;
        this.parameters = parameters;
        this.support = support;
    }
}
