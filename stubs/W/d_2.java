// Stand-in for the media player library's audio attributes, as renamed by the app's shrinker.
package W;

public class d_2 {
}
