// Stand-in for the media player library's analytics collector, as renamed by the app's shrinker.
package e0;

public class a_2 {
}
