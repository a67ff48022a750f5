// Stand-in for the media player library's decoder counters, as renamed by the app's shrinker.
package d0;

public class c_2 {
    public int g;
    public int e;
}
