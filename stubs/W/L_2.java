// Stand-in for the media player library's player listener, as renamed by the app's shrinker.
package W;

import java.util.List;

public interface L_2 {
    void onMediaMetadataChanged(C_2 mediaMetadata);

    void onAudioAttributesChanged(d_2 audioAttributes);

    void onCues(Y.c_2 cueGroup);

    void onCues(List cues);

    void onMetadata(E_2 metadata);
}
