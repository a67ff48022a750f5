// Stand-in for the media player library's load data, as renamed by the app's shrinker.
package q0;

public class g_2 {
    public int a_5;
}
