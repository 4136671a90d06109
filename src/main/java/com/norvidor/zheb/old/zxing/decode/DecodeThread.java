/*
 * Builds zxing decode hints from a mode bitmask and, once started, runs a looper thread whose
 * DecodeHandler takes preview frames. The hint map is filled in the constructor on the creating
 * thread. run() then makes the handler on this thread and opens the latch, so getHandler blocks
 * until the handler exists. getHandler must be called only after start(); before that it waits
 * forever.
 */
package com.norvidor.zheb.old.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, through its DecodeHandler.
 */
public class DecodeThread extends Thread {

    /** Decode mode: one-dimensional bar codes only. */
    public static final int BARCODE_MODE = 0x100;
    /** Decode mode: QR codes only. */
    public static final int QRCODE_MODE = 0x200;
    /** Decode mode: both. */
    public static final int ALL_MODE = 0x300;

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity, int decodeMode) {
        this.activity = activity;
        List<BarcodeFormat> formats = new ArrayList<>();
        // The modes are bit flags: ALL_MODE (0x300) has both bits and gets both lists. A mode with
        // neither bit leaves formats empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.UPC_E);
            formats.add(BarcodeFormat.ITF);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /** The decoding handler, once the thread has made it. */
    public Handler getHandler() {
        try {
            // Besides waiting, the latch makes the handler written in run() visible to the calling
            // thread.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // If interrupted, the flag is restored and the handler returned may still be null.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // Looper.prepare() must come first, because the handler binds to this thread's looper when
        // it is built.
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        handlerInitLatch.countDown();
        // Blocks here, handling messages, until the looper is quit.
        Looper.loop();
    }
}
