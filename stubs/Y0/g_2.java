// Stand-in for the media player library's sample, as renamed by the app's shrinker: data b stamped with time a.
package Y0;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long time, byte[] data) {
        this.a = time;
        this.b = data;
    }
}
