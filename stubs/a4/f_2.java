// Stand-in for the Kotlin runtime's lazy value, as renamed by the app's shrinker.
package a4;

import l4.a_2;

public final class f_2 {
    private a_2 initializer;
    private Object value;

    public f_2(a_2 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.c();
            initializer = null;
        }
        return value;
    }
}
