// Stand-in for the media player library's group of cues, as renamed by the app's shrinker.
package Y;

public class c_2 {
}
