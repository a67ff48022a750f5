// Stand-in for the collection library's immutable list factory, as renamed by the app's shrinker.
package H2;

public final class J_2 {
    public static G_2 l() {
        return new G_2();
    }
}
