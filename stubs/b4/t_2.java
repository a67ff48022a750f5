// Stand-in for the Kotlin runtime's mapOf(vararg pairs), as renamed by the app's shrinker.
package b4;

import a4.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class t_2 {
    public static Map Y(c_2... pairs) {
        Map map = new LinkedHashMap();
        for (c_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
