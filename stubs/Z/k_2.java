// Stand-in for the media player library's listener event, as renamed by the app's shrinker.
package Z;

public interface k_2 {
    void b(Object listener);
}
