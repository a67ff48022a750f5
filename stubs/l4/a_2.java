// Stand-in for the Kotlin runtime's Function0, as renamed by the app's shrinker.
package l4;

public interface a_2 {
    Object c();
}
