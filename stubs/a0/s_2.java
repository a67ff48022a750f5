// Stand-in for the media player library's consumer, as renamed by the app's shrinker.
package a0;

public interface s_2 {
    void accept(Object value);
}
