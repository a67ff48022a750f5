// Stand-in for the Kotlin runtime's object reference holder, as renamed by the app's shrinker.
package m4;

public final class o_2 {
    public Object a;
}
