// Stand-in for the media player library's format of a loaded track, as renamed by the app's shrinker.
package W;

public class H_2 {
}
