/*
 * Maps a reported volume to one of three AudioView levels for the hearer's audio indicator.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.orhanobut.logger.Logger;

public class VolumeUtils {
    /**
     * 80 and above gives MAX, 40 to 79 gives MIDDLE (65 gives MIDDLE), and anything lower,
     * including negatives, gives MIN.
     */
    public static AudioView.Level getLevel(int volume) {
        Logger.e("VolumeUtils volume="+volume);
        if (volume >= 80) {
            return AudioView.Level.MAX;
        } else if (volume >= 40 && volume <= 79) {
            return AudioView.Level.MIDDLE;
        } else {
            return AudioView.Level.MIN;
        }
    }
}
