/*
 * Records microphone PCM on a worker thread and passes each block it reads to the MP3 encoder. The
 * volatile state is shared between callers and the worker: start and stop run under the helper's
 * lock and only change it, while the worker's loop polls it, so stop ends the loop by moving state
 * off RECORDING. The worker reports IDLE with an error if setup fails, RECORDING once encoding
 * begins, then FINISH followed by the file after the encoder closes.
 */
package com.norvidor.libmp3lame;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.example.lame.lame.JNIMp3eNCODE;
import com.norvidor.libmp3lame.listener.RecordResultListener;
import com.norvidor.libmp3lame.listener.RecordStateListener;

import java.io.File;

/**
 * Records the microphone (16 kHz, mono, 16 bit) on its own thread and feeds the samples to the
 * MP3 encoder, which writes the file; one recording at a time.
 */
public class RecordHelper {

    public enum RecordState {
        /** Nothing is being recorded. */
        IDLE,
        /** Samples are being recorded and encoded. */
        RECORDING,
        /** The recording is being finished and the file closed. */
        STOP,
        /** The file is complete and handed to the result listener. */
        FINISH
    }

    static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * It is volatile so the worker's loop sees the STOP that stop() writes from another thread.
     */
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordThread recordThread;

    public RecordState getState() {
        return state;
    }

    void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    /** Starts recording into file; an error is reported when a recording is already running. */
    synchronized void start(File file) {
        // STOP still counts as busy, so a new recording waits until the worker has closed the
        // previous file and set FINISH.
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            notifyError("正在录音中");
            return;
        }
        // State is set before the thread starts, so a stop() right after start() already sees a
        // running recording.
        state = RecordState.RECORDING;
        recordThread = new RecordThread(file);
        recordThread.start();
    }

    /** Ends the recording; the file is handed over once it is closed. */
    synchronized void stop() {
        if (state == RecordState.IDLE || state == RecordState.FINISH) {
            return;
        }
        // This only moves state to STOP. The worker leaves its loop on its next check, then frees
        // the microphone, closes the file and reports FINISH.
        notifyState(RecordState.STOP);
    }

    private void notifyState(RecordState newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChange(newState);
    }

    private void notifyError(String error) {
        if (stateListener != null) stateListener.onError(error);
    }

    private class RecordThread extends Thread {
        private final File file;

        RecordThread(File file) {
            this.file = file;
        }

        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // getMinBufferSize returns a negative error code for unsupported parameters, so
            // anything up to zero is a failure.
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
            if (bufferSize <= 0) {
                state = RecordState.IDLE;
                notifyError("录音初始化失败");
                return;
            }
            AudioRecord audioRecord;
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
                // Without record permission the recorder can be built without throwing yet stay
                // uninitialized, so the state is checked and the object released.
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    audioRecord.release();
                    state = RecordState.IDLE;
                    notifyError("录音初始化失败，请检查录音权限");
                    return;
                }
                audioRecord.startRecording();
            } catch (RuntimeException e) {
                state = RecordState.IDLE;
                notifyError("录音失败: " + e.getMessage());
                return;
            }
            JNIMp3eNCODE encoder = new JNIMp3eNCODE();
            encoder.initMp3(file.getAbsolutePath());
            // notifyState rewrites state. Without this check, a stop() that arrived during setup
            // would be overwritten with RECORDING and the loop would never end.
            synchronized (RecordHelper.this) {
                if (state == RecordState.RECORDING) notifyState(RecordState.RECORDING);
            }
            // bufferSize counts bytes, and each 16-bit sample is two bytes, so the buffer holds
            // half as many shorts.
            short[] buffer = new short[bufferSize / 2];
            try {
                while (state == RecordState.RECORDING) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // read counts shorts. Zero is simply read again, and a negative error code
                    // ends the loop.
                    if (read > 0) {
                        encoder.encode(buffer, read);
                    } else if (read < 0) {
                        notifyError("录音失败");
                        break;
                    }
                }
            } finally {
                audioRecord.stop();
                audioRecord.release();
                encoder.closeMp3();
            }
            // FINISH is set only after closeMp3, so the result listener gets a complete file; both
            // calls run on the worker thread.
            notifyState(RecordState.FINISH);
            if (resultListener != null) resultListener.onResult(file);
        }
    }
}
