// Stand-in for the media player library's load event info, as renamed by the app's shrinker.
package t0;

public class u_2 {
}
