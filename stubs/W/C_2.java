// Stand-in for the media player library's media metadata, as renamed by the app's shrinker.
package W;

public class C_2 {
}
