/*
 * Plays and records audio through a single shared instance, with two paths each way. Audio files
 * play through MediaPlayer (startPlaying/stopPlaying), and MediaRecorder records to a file
 * (startRecording/stopRecording). Raw PCM (8000 Hz, mono, 16-bit) plays through an AudioTrack fed
 * by a PlayAudioThread (playTrack/stopPlayTrack). Raw PCM is recorded by an AudioRecord whose
 * samples a background thread copies into a file (startTrack/stopTrack). Starting MediaRecorder
 * recording first releases any MediaPlayer, and each PCM path runs until its flag is cleared.
 */
package com.norvidor.zheb.common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.norvidor.zheb.utils.LOG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyAudioManager {
    private final static String TAG = "MyAudioManager";
    /**
     * Created on the first getInstance call; every later call returns the same object, so the
     * player, recorder and thread fields below are shared by all callers.
     */
    private static MyAudioManager mInstance = null;

    /**
     * Set before the player is prepared, so it keeps the path even when preparation fails;
     * stopPlaying does not clear it.
     */
    private String mCurPlayingPath = null;

    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private AudioRecord mAudioRecorder = null;
    /**
     * Loop condition of the writer thread started by startTrack; stopTrack clears it before
     * stopping the recorder.
     */
    private boolean mAudioRecorderStart = false;

    /**
     * Non-null while a PCM playback thread runs; the thread nulls it in its finally block, which
     * lets the next playTrack call start a new one.
     */
    private PlayAudioThread mPlayAudioThread = null;

    private MyAudioManager() {
    }

    public static MyAudioManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyAudioManager();
        }
        return mInstance;
    }

    public String getPlayingFilePath() {
        return mCurPlayingPath;
    }

    public MediaRecorder getRecord()
    {
        return mRecorder;
    }

    public boolean isMediaPlaying() {
        // Reports false when no player exists, for example after stopPlaying released it.
        return (mPlayer != null) ? mPlayer.isPlaying() : false;
    }

    public void startPlaying(String filepath, MediaPlayer.OnCompletionListener listener) {
        if (filepath == null) {
            return;
        }
        // Only one MediaPlayer is kept: the previous one is released before the new file is
        // opened.
        if (mPlayer != null) {
            stopPlaying();
        }

        mCurPlayingPath = filepath;
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(listener);
        try {
            mPlayer.setDataSource(filepath);
            // prepare() is synchronous, so start() runs only once the file is ready; an
            // IOException leaves mPlayer allocated but not started.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            LOG.e(TAG, "prepare() failed");
        }
    }

    // Plays pcm format audio files; a second call stops the running playback
    public void playTrack(String filepath) {

        LOG.d(TAG, "mPlayAudioThread = " + mPlayAudioThread);
        // When a thread is already running, filepath is ignored and the call only asks that thread
        // to stop.
        if (mPlayAudioThread == null) {
            mPlayAudioThread = new PlayAudioThread(filepath);
            mPlayAudioThread.start();
        } else {
            stopPlayTrack();
        }
    }

    /**
     * Streams a raw PCM file into an AudioTrack; no header is read, so the file must hold 8000 Hz
     * mono 16-bit samples.
     */
    public class PlayAudioThread extends Thread {
        private String mFilepath = "";
        private AudioTrack mAudioTrack = null;
        private int iMinBufSize = 0;

        private boolean mIsPlayTrack = false;

        public PlayAudioThread(String filePath) {
            mFilepath = filePath;

            // The track buffer is the smallest size the platform accepts for this format; run()
            // allocates three times that for reading.
            iMinBufSize = AudioTrack.getMinBufferSize(8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                    8000,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    iMinBufSize,
                    AudioTrack.MODE_STREAM);
        }

        /**
         * Releases the track itself, unlike the outer stopPlayTrack, which only asks the loop to
         * end.
         */
        private void stopPlayTrack() {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
                mAudioTrack.release();
            }
        }

        /**
         * Only clears the loop flag; the loop exits after its current write and the finally block
         * in run() releases the track.
         */
        public void forceStop() {
            mIsPlayTrack = false;
        }

        public void run() {
            mAudioTrack.play();

            byte[] bytes_pkg = new byte[iMinBufSize * 3];
            File file = new File(mFilepath);
            InputStream is = null;
            int read_len = 0;
            try {
                mAudioTrack.play();
                LOG.d(TAG, "playTrack start " + 1);
                is = new FileInputStream(file);

                mIsPlayTrack = true;
                // Each pass reads at most 1024 bytes and writes exactly the count read; read
                // returns -1 at end of file, which ends playback.
                while (mIsPlayTrack && ((read_len = is.read(bytes_pkg, 0, 1024)) != -1)) {
                    mAudioTrack.write(bytes_pkg, 0, read_len);
                }
                LOG.d(TAG, "playTrack start " + 2 + "= ");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after a normal end and after an exception alike, so the track is released
                // and the stream closed either way.
                stopPlayTrack();

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                mIsPlayTrack = false;
                mPlayAudioThread = null;

                LOG.d(TAG, "playTrack finish");
            }
        }
    }
    public void stopPlayTrack() {
        if (mPlayAudioThread != null) {
            mPlayAudioThread.forceStop();
        }
    }

    public void stopPlaying() {
        try {
            if (mPlayer != null) {
                // The field is nulled after release so isMediaPlaying reports false and
                // startPlaying builds a new player.
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            LOG.e(TAG, "stopPlaying failed");
        }
    }

    public void startRecording(String filePath) {
        stopPlaying();
        try {
            mRecorder = new MediaRecorder();
            // MediaRecorder needs this order: source, output format, output file and encoder, then
            // prepare before start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setOutputFile(filePath);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            LOG.e(TAG, "prepare() failed");
        }
    }

    public void stopRecording() {
        try {
            if (mRecorder != null) {
                // stop() throws when nothing was recorded; release() and the null assignment then
                // run in the finally.
                mRecorder.stop();
                mRecorder.release();
                mRecorder = null;
            }
        } catch (Exception e) {
            LOG.e(TAG, "stopRecording failed");
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }
    }

    // Records audio in pcm format into the given file
    public void startTrack(final String filePath) {
        // Same format as PlayAudioThread, with the buffer at three times the platform minimum, so
        // the file written here is in the layout playTrack reads.
        int iBufferSize = android.media.AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO , AudioFormat.ENCODING_PCM_16BIT);
        mAudioRecorder = new android.media.AudioRecord(MediaRecorder.AudioSource.MIC  , 8000, AudioFormat.CHANNEL_IN_MONO , AudioFormat.ENCODING_PCM_16BIT, iBufferSize * 3);

        mAudioRecorder.startRecording();
        mAudioRecorderStart = true;

        final int minBuffSize = iBufferSize;
        new Thread() {
            @Override
            public void run() {
                byte [] bytes_pkg = new byte[minBuffSize * 3];
                int read_len = 0;

                File file = new File(filePath);
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);

                    while (mAudioRecorderStart) {
                        // Each pass reads up to 1024 bytes and copies read_len of them to the file
                        // one byte at a time; a count of zero or less writes nothing.
                        read_len = mAudioRecorder.read(bytes_pkg, 0, 1024);
                        for (int i = 0; i < read_len; i++) {
                            os.write(bytes_pkg[i]);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }

    public void stopTrack() {
        if (mAudioRecorder != null) {
            // The flag is cleared first so the writer loop ends; the file stream is closed in that
            // thread's finally block.
            mAudioRecorderStart = false;
            mAudioRecorder.stop();
            mAudioRecorder.release();
            mAudioRecorder = null;
        }
    }

}
