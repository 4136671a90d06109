package com.norvidor.zheb.bluetooth;

import android.os.Environment;

import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.FetalHeartData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.taltavel.lmtpdecorder.LMTPDecoder;
import com.taltavel.lmtpdecorder.LMTPDecoderListener;
import com.taltavel.lmtpdecorder.data.FhrData;
import com.taltavel.lmtpdecorder.record.FileRecord16;

import java.io.File;
import java.util.UUID;

/**
 * Screen base for a connected fetal heart monitor: connects to the device, feeds its bytes to the
 * fetal-heart decoder, reports each heart rate as FetalHeartData, and records the heart sound to a
 * file while asked to.
 */
public abstract class FetalHeartHandleActivity extends YiBaoBaseActivity {

    private BleGattLink mLink;
    private LMTPDecoder mDecoder;

    public abstract void onBTStatusChanged(boolean isConnected);

    public abstract void onBTDataReceived(BTData data);

    /**
     * Connects to the monitor; the connection state comes back through onBTStatusChanged.
     */
    public void connect(BTDevice device) {
        if (device == null) {
            return;
        }
        if (mDecoder == null) {
            mDecoder = new LMTPDecoder();
            mDecoder.setLMTPDecoderListener(new LMTPDecoderListener() {
                @Override
                public void fhrDataChanged(FhrData fhrData) {
                    FetalHeartData data = new FetalHeartData();
                    data.fhr1 = fhrData.fhr1;
                    data.devicePower = fhrData.devicePower;
                    data.setDeviceID(device.getBTDeviceID());
                    runOnUiThread(() -> onBTDataReceived(data));
                }

                @Override
                public void sendCommand(byte[] cmd) {
                    if (mLink != null) {
                        mLink.write(cmd);
                    }
                }
            });
            mDecoder.prepare();
        }
        if (mLink == null) {
            mLink = new BleGattLink(this, new BleGattLink.Listener() {
                @Override
                public void onConnectChanged(boolean connected) {
                    if (connected) {
                        if (!mDecoder.isWorking()) {
                            mDecoder.startWork();
                        }
                        onBTStatusChanged(true);
                        return;
                    }
                    // The screen hears of a drop while the decoder still works, so that its
                    // stopRecord can still finish (close) a recording.
                    onBTStatusChanged(false);
                    if (mDecoder.isWorking()) {
                        mDecoder.stopWork();
                    }
                }

                @Override
                public void onNotificationReady() {
                }

                @Override
                public void onDataReceived(UUID characteristic, byte[] data) {
                    mDecoder.putData(data, 0, data.length);
                }
            });
        }
        if (!mLink.connect(device.address)) {
            onBTStatusChanged(false);
        }
    }

    /**
     * Starts recording the heart sound; returns the path of the file kept (the mp3), or null when
     * the monitor isn't delivering (nothing is recorded then).
     */
    public String startRecord() {
        if (mDecoder == null) {
            return null;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        if (dir == null) {
            dir = getFilesDir();
        }
        String name = "fetal_heart_" + System.currentTimeMillis();
        if (mDecoder.beginRecordWave(dir, name)) {
            return new File(dir, name + FileRecord16.mMp3FileSuffix).getAbsolutePath();
        }
        return null;
    }

    public void stopRecord() {
        if (mDecoder != null) {
            mDecoder.finishRecordWave();
        }
    }

    public boolean isRecording() {
        return mDecoder != null && mDecoder.isRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLink != null) {
            mLink.close();
            mLink = null;
        }
        if (mDecoder != null) {
            mDecoder.release();
            mDecoder = null;
        }
    }
}
