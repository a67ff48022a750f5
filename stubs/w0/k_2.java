// Stand-in for the media player library's track selection parameters, as renamed by the app's shrinker.
package w0;

public class k_2 {
}
