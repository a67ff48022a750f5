// Stand-in for the media player library's track group, as renamed by the app's shrinker: a is its track count.
package W;

public class U_2 {
    public int a;
}
