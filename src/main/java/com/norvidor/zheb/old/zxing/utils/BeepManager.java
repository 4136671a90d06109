/*
 * Confirms a scan with a short beep and a vibration. The beep plays only in normal ringer mode.
 * The tone generator is made on the first beep and reused until close() releases it; both methods
 * guard it with the instance lock.
 */
package com.norvidor.zheb.old.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * The short beep and vibration that confirm a scan. The beep is left out while the phone is set
 * to silent or vibrate.
 */
public class BeepManager {

    private static final int BEEP_MS = 150;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            try {
                if (toneGenerator == null) {
                    // 80 is the volume, on ToneGenerator's 0–100 scale.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
            } catch (RuntimeException e) {
                // If making or playing the tone fails, the generator is dropped so the next call
                // builds a new one. The vibration below still runs.
                toneGenerator = null;
            }
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
