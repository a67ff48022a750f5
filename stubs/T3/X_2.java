// Stand-in for the media player library's cue encoder, as renamed by the app's shrinker.
package T3;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class X_2 {
    public static byte[] n(List cues, long duration) {
        return (duration + ":" + cues).getBytes(StandardCharsets.UTF_8);
    }
}
