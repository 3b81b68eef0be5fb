// Stands in for GSYVideoPlayer's tv.danmaku.ijk.media.exo2.Exo2PlayerManager (the Exo engine); the stand-in
// player never uses this engine, so a seek setting has nothing to act on.
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;

public class Exo2PlayerManager {

    public void setSeekParameter(SeekParameters seekParameters) {
    }
}
