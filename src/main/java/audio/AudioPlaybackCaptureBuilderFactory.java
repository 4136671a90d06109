/*
 * Wraps the platform constructor for an audio playback capture configuration builder bound to the
 * given media projection.
 */
package audio;

import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;

public final class AudioPlaybackCaptureBuilderFactory {
    public static AudioPlaybackCaptureConfiguration.Builder create(MediaProjection mediaProjection) {
        return new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
    }
}
