/*
 * Returns a fresh AudioRecord builder from the platform's no-argument constructor.
 */
package audio;

import android.media.AudioRecord;

public final class AudioRecordBuilderFactory {
    public static AudioRecord.Builder create() {
        return new AudioRecord.Builder();
    }
}
