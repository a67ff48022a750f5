// Stand-in for the Kotlin runtime's equality and null checks, as renamed by the app's shrinker.
package m4;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void e(Object value, String name) {
        d(value, name);
    }
}
