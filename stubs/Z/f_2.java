// Stand-in for the media player library's position mapper, as renamed by the app's shrinker.
package Z;

public interface f_2 {
    long c(long position);
}
