/*
 * Singleton that plays call-state tones on the music or ring stream, as HHConfig selects. It uses
 * a SoundPool for the mapped tone and a separate MediaPlayer for the hang-up sound.
 * play(RingerTypeEnum) maps the type to a raw resource and initSoundPool stops any earlier sound.
 * It then registers a ringer-mode receiver, and the sample is loaded only in normal ringer mode.
 * Playback starts later, in onLoadComplete. stop stops and unloads the sample and unregisters the
 * receiver. A mode change seen while registered replays the last type.
 */
package com.galmenix.android.sdk.ring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.lego.R;
import com.orhanobut.logger.Logger;

import java.io.IOException;

public class Ring {

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    /**
     * The application context is kept when there is one, so this long-lived singleton holds no
     * Activity.
     */
    private Ring(Context context) {
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
    }

    private SoundPool soundPool;
    private AudioManager audioManager;
    private int soundId;
    private int streamId;
    private Context context;
    private boolean loop;
    private RingerTypeEnum ringerTypeEnum;

    private boolean isRingModeRegister = false;
    private RingModeChangeReceiver ringModeChangeReceiver;//监听铃声模式广播
    /**
     * Stays -1 until initSoundPool reads the real mode, and the receiver ignores broadcasts while
     * it is -1.
     */
    private int ringMode = -1;
    /**
     * Fixed when the instance is built, so changing HHConfig.useSoundStreamMusic later has no
     * effect on this singleton.
     */
    private int streamType = HHConfig.useSoundStreamMusic ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING;

    public class RingModeChangeReceiver extends BroadcastReceiver {

        private RingModeChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only once the pool exists and only when the mode really differs from the last
            // one stored, so a repeated broadcast for the same mode does not replay.
            if (ringMode != -1 && ringMode != audioManager.getRingerMode() && intent.getAction().equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
                ringMode = audioManager.getRingerMode();//重新赋值
                play(ringerTypeEnum);//播放铃声
            }
        }
    }

    private SoundPool.OnLoadCompleteListener onLoadCompleteListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            Log.e("onLoadComplete = ", soundId + " +++++++++++++++ " + status);
            // A soundId of 0 means stop has already unloaded the sample, so a late load callback
            // must not start it.
            if (soundId == 0) {
                return;
            }
            if (status == 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                int m = audioManager.getStreamVolume(streamType);
                // Both channels take the stream's current volume level, and a loop value of -1
                // repeats until stopped while 0 plays once.
                streamId = soundPool.play(soundId, m, m, 1, loop ? -1 : 0, 1);
            }
        }
    };

    public synchronized void play(RingerTypeEnum ringerTypeEnum) {
        // Nothing is played or reset when a custom ring sound is configured.
        if (HHConfig.USE_CUSTOM_RING_SOUND) return;//用户使用自定义铃声，则不执行播放。
        this.ringerTypeEnum = ringerTypeEnum;
        // CONNECTING and RING leave r at 0. For those types play(int) only resets the pool and
        // registers the receiver, and loads nothing.
        int r = 0;
        switch (ringerTypeEnum) {
            case NO_RESPONSE:
            case PEER_BUSY:
            case PEER_REJECT:
                r = R.raw.hangup;
                loop = false;
                break;
            case CONNECTING:
            case RING:
                break;
        }
        play(r);
    }

    private void initSoundPool() {
        // Clears any earlier sample first, so only one tone is ever pending. The pool and audio
        // manager are created once and then reused.
        stop();
        if (soundPool == null) {
            soundPool = new SoundPool(1, streamType, 0);
            soundPool.setOnLoadCompleteListener(onLoadCompleteListener);
            audioManager = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);
            ringMode = audioManager.getRingerMode();//当前铃声模式
        }
        // stop() has just unregistered any earlier registration, so the receiver is registered
        // only once at a time.
        registerVolumeReceiver(true);
    }

    /**
     * Loading is asynchronous. Playback starts in onLoadComplete, not here. An id of 0 names no
     * resource and is not loaded.
     */
    private void play(int id) {
        initSoundPool();
        // In silent or vibrate mode nothing loads. A later switch to normal mode replays the tone
        // through the receiver.
        if (id != 0 && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            soundId = soundPool.load(context, id, 1);
            Log.e("soundId = ", soundId + " +++++++++++++++");
        }
    }

    public void stop() {
        try {
            if (soundPool != null) {
                // A zero id means nothing is playing or loaded. Resetting both ids to 0 makes a
                // repeated stop call do nothing.
                if (streamId != 0) {
                    soundPool.stop(streamId);
                    streamId = 0;
                }
                if (soundId != 0) {
                    soundPool.unload(soundId);
                    soundId = 0;
                }
            }
            if (isRingModeRegister) {
                registerVolumeReceiver(false);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private static Ring sInstance;

    /**
     * The first caller's context builds the instance, and contexts passed on later calls are
     * ignored.
     */
    public static Ring instance(Context context) {
        synchronized (Ring.class) {
            if (sInstance == null) sInstance = new Ring(context);
            return sInstance;
        }
    }

    private MediaPlayer mHangUpPlayer;

    public void playHangUp() {
        if (HHConfig.USE_CUSTOM_RING_SOUND) return;
        initHangupAudio(context);
        if (mHangUpPlayer != null) {
            // Replaces the seek-to-start listener that initHangupAudio set. After one playback the
            // player is released and nulled, so the next playHangUp builds a fresh one.
            mHangUpPlayer.setOnCompletionListener(it -> {
                mHangUpPlayer.stop();
                mHangUpPlayer.release();
                mHangUpPlayer = null;
            });
            mHangUpPlayer.start();
        }
    }

    private void initHangupAudio(Context context) {
        if (mHangUpPlayer == null) {
            mHangUpPlayer = new MediaPlayer();
            mHangUpPlayer.setAudioStreamType(streamType);
            // The descriptor gives an offset and length inside the package file, which
            // setDataSource needs to read only this resource.
            AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.hangup);
            try {
                mHangUpPlayer.setDataSource(descriptor.getFileDescriptor(),
                        descriptor.getStartOffset(), descriptor.getLength());
                mHangUpPlayer.setOnCompletionListener(it -> {
                    mHangUpPlayer.seekTo(0);
                });
                descriptor.close();
                mHangUpPlayer.prepare();
            } catch (IOException e) {
                // After an I/O failure the field is null, so playHangUp skips playback.
                mHangUpPlayer = null;
            }
        }
    }

    /**
     * 监听铃声模式变化广播
     */
    private void registerVolumeReceiver(boolean register) {
        if (ringModeChangeReceiver == null) {
            ringModeChangeReceiver = new RingModeChangeReceiver();
        }
        if (register) {
            isRingModeRegister = true;
            IntentFilter ringModeIntentFilter = new IntentFilter();
            ringModeIntentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            context.registerReceiver(ringModeChangeReceiver, ringModeIntentFilter);
        } else {
            // Reached only from stop() when isRingModeRegister is true, because unregistering a
            // receiver that is not registered throws.
            context.unregisterReceiver(ringModeChangeReceiver);
            isRingModeRegister = false;
        }
    }
}
