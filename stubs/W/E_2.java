// Stand-in for the media player library's timed metadata, as renamed by the app's shrinker.
package W;

public class E_2 {
}
