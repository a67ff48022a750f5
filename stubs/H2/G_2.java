// Stand-in for the collection library's list builder, as renamed by the app's shrinker.
package H2;

import java.util.ArrayList;
import java.util.List;

public final class G_2 {
    private final List<Object> items = new ArrayList<>();

    public void b(Object item) {
        items.add(item);
    }

    public b0_2 f() {
        return new b0_2(items);
    }
}
