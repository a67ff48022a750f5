// Stand-in for the media player library's seek map, as renamed by the app's shrinker: e is the rate per second, j the count.
package B0;

public class x_2 {
    public long e;
    public long j;
}
