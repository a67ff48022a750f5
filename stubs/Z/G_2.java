// Stand-in for the media player library's utilities, as renamed by the app's shrinker.
package Z;

public final class G_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
