// Stand-in for the media player library's data reader, as renamed by the app's shrinker: c holds its outputs.
package i1;

import Y0.h_2;

public class B {
    public final h_2[] c;

    public B(h_2... outputs) {
        this.c = outputs;
    }
}
