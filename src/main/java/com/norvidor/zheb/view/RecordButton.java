/*
 * Turns a Button into a hold-to-record control. A long press, detected by a GestureDetector fed
 * from the touch listener, starts MyAudioManager recording into the folder prefix plus the start
 * time in milliseconds plus ".amr". Moves report whether the finger has slid above the button, and
 * ACTION_UP or ACTION_CANCEL stop a recording in progress and report it through RecordListener.
 * Releasing above the button, or a cancel, deletes the file and reports a time of 0 and a state of
 * 0.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.common.MyAudioManager;

import java.io.File;

public class RecordButton extends Button {

    /**
     * Passed to onRecordCancel on each move: SHOW_RELEASE when the finger is above the button's
     * top edge (y < 0), SHOW_PRESSED otherwise.
     */
    public static final int SHOW_RELEASE = 0;
    public static final int SHOW_PRESSED = 1;

    private MyAudioManager mMyAudioManager;
    private RecordListener mRecordListener;
    /**
     * True only between a long press and the following up or cancel, so those events stop only a
     * recording that a long press started.
     */
    private boolean mRecordStart = false;
    private long mRecordStartTime = 0;
    private String mRecordPath = null;

    private GestureDetector mGestureDetector;
    /**
     * Concatenated directly with no separator added: "rec/" and a start time of 12345 give
     * "rec/12345.amr".
     */
    private String mRecordFolder = "";

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mMyAudioManager = MyAudioManager.getInstance();
        mGestureDetector = new GestureDetector(getContext(),
                mOnGestureListener);
        setOnTouchListener(mOnTouchListener);
    }

    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            mRecordStart = true;
            // One timestamp serves both as the file name and as the start of the duration measured
            // on release.
            mRecordStartTime = System.currentTimeMillis();
            mRecordPath = mRecordFolder + mRecordStartTime + ".amr";
            mMyAudioManager.startRecording(mRecordPath);
            if (mRecordListener != null) {
                mRecordListener.onRecordStart();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
    };

    private OnTouchListener mOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mGestureDetector != null) {
                // Every event reaches the detector first so long-press timing runs; its return
                // value is ignored.
                mGestureDetector.onTouchEvent(event);
            }

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    if (mRecordListener != null) {
                        if (event.getY() < 0) {
                            mRecordListener.onRecordCancel(SHOW_RELEASE);
                        } else {
                            mRecordListener.onRecordCancel(SHOW_PRESSED);
                        }
                    }
                    // Moves are consumed here and reported on every move event, whether or not
                    // recording has started.
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mRecordStart == true) {
                        mRecordStart = false;
                        mMyAudioManager.stopRecording();
                        if (mRecordListener != null) {
                            // Sliding above the button before release discards the recording: the
                            // file is deleted and reported with time 0 and state 0.
                            if (event.getY() < 0) {
                                releaseReocrd(mRecordPath);
                                mRecordListener.onRecordEnd(mRecordPath, 0, 0);
                            } else {

                                long endTime = System.currentTimeMillis();
                                long costTime = endTime - mRecordStartTime;
                                // Rounds to whole seconds: 1400 ms gives 1900 / 1000 = 1, and 1600
                                // ms gives 2. At 500 ms or less it reports 0 and 0, but the file
                                // is kept.
                                if (costTime > 500) {
                                    // 时长四舍五入到秒
                                    mRecordListener.onRecordEnd(mRecordPath,
                                            (costTime + 500) / 1000, 1);
                                } else {
                                    mRecordListener.onRecordEnd(mRecordPath, 0, 0);
                                }
                            }
                        }
                    }
                    // Returns false so the Button also handles the release and resets its pressed
                    // state.
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    if (mRecordStart == true) {
                        mRecordStart = false;
                        mMyAudioManager.stopRecording();
                        releaseReocrd(mRecordPath);
                        if (mRecordListener != null) {
                            mRecordListener.onRecordEnd(mRecordPath, 0, 0);
                        }
                    }
                    return false;
                default:
                    // ACTION_DOWN lands here; returning false lets the Button consume it, so the
                    // rest of the gesture still reaches this listener.
                    return false;
            }
        }
    };

    public void setRecordFolder(String folderPath) {
        mRecordFolder = folderPath;
    }

    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }

    public static interface RecordListener {
        public void onRecordStart();

        public void onRecordEnd(String path, long time, int silentState);

        public void onRecordCancel(int show);

    }

    /**
     * Deletes only an existing regular file, and prints and swallows any exception.
     */
    private void releaseReocrd(String path) {
        try {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
