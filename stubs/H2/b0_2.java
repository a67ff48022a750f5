// Stand-in for the collection library's immutable list, as renamed by the app's shrinker.
package H2;

import java.util.ArrayList;
import java.util.Collection;

public class b0_2 extends ArrayList<Object> {
    b0_2(Collection<Object> items) {
        super(items);
    }
}
