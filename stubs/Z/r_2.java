// Stand-in for the media player library's byte buffer, as renamed by the app's shrinker: data a, read from position b.
package Z;

public class r_2 {
    public final byte[] a;
    public int b;

    public r_2(byte[] data) {
        this.a = data;
    }
}
