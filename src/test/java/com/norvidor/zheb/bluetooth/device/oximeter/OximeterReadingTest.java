/*
 * Feeds an oximeter parameter frame through the app's pieces to the SDK and checks the reading a
 * handler receives. OximeterDevice.parse wraps the bytes, and the helper is filled with them
 * before the SDK starts, so OximeterReader has bytes on its first read. FingerOximeterCallback
 * posts each result to the handler on the main looper, which the test idles by hand. A second test
 * checks the reader's and writer's buffering directly.
 */
package com.norvidor.zheb.bluetooth.device.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fennolor.FingerOximeter.FingerOximeter;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.OximeterData;
import com.norvidor.zheb.bluetooth.data.SpO2Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The oximeter's bytes reach the measuring screen as a reading: the device hands them on
 * unparsed, the oximeter SDK's parser (AnalyseData, read through OximeterReader) decodes the
 * parameter frame, and the screen's handler gets message 1 with the SpO2Data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OximeterReadingTest {

    /** Parameter frame: header AA 55, command 0F, length 8, item 01, SpO2 98, PR 72, amplitude 10, status bytes, end byte. */
    private static final byte[] PARAM_FRAME = {(byte) 0xAA, 0x55, 0x0F, 0x08, 0x01, 98, 72, 0, 10, 0, 0, 0};

    @Test
    public void parameterFrameBecomesSpO2Reading() throws Exception {
        List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message, because the looper recycles the original once handleMessage
                // returns.
                messages.add(Message.obtain(msg));
            }
        };
        OximeterDevice device = new OximeterDevice();
        BTData data = device.parse(PARAM_FRAME);
        OximeterHelper helper = device.getOximeterHelper();
        // Puts the unparsed bytes into the helper buffer that OximeterReader drains.
        helper.addBuffer(((OximeterData) data).getData());

        FingerOximeter oximeter = new FingerOximeter(new OximeterReader(helper), new OximeterWriter(helper),
                new FingerOximeterCallback(handler, null));
        // From here the loop polls for up to 5 s until a message arrives.
        oximeter.Start();
        try {
            long end = System.currentTimeMillis() + 5000;
            while (messages.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                // Robolectric's main looper runs posted messages only when idled, so without this
                // the handler would never see the reading.
                ShadowLooper.idleMainLooper();
            }
        } finally {
            // Stops the SDK even when waiting fails, so it does not keep reading after the test.
            oximeter.Stop();
        }

        assertTrue("no reading reached the handler", !messages.isEmpty());
        Message reading = messages.get(0);
        assertEquals(FingerOximeterCallback.MSG_DATA, reading.what);
        SpO2Data spO2 = (SpO2Data) reading.getData().getSerializable("data");
        assertNotNull(spO2);
        assertEquals(98, spO2.getSpO2());
        assertEquals(72, spO2.getPR());
        // The frame's amplitude of 10 comes out as a PI of 1.0.
        assertEquals(1.0f, spO2.getPI(), 0.001f);
        assertTrue(spO2.isStatus());
    }

    @Test
    public void readerHandsOnWaitingBytesOnceAndWriterSendsThroughTheLink() throws Exception {
        OximeterHelper helper = new OximeterHelper();
        List<byte[]> sent = new ArrayList<>();
        // The sender records each array handed to it, so writes can be counted.
        helper.setSender(sent::add);
        helper.addBuffer(new byte[]{1, 2, 3});
        OximeterReader reader = new OximeterReader(helper);
        byte[] buffer = new byte[2];
        // Reads are capped by the buffer: 3 waiting bytes and a 2-byte buffer give 2, then 1. The
        // last byte, 3, lands at buffer[0], and nothing is left, so each byte is handed on once.
        assertEquals(2, reader.read(buffer));
        assertEquals(1, reader.available());
        assertEquals(1, reader.read(buffer));
        assertEquals(3, buffer[0]);
        assertEquals(0, reader.available());

        // The writer sends through the helper's sender, giving one recorded array.
        new OximeterWriter(helper).send(new byte[]{9});
        assertEquals(1, sent.size());
        // parse returns null for null input.
        assertNull(new OximeterDevice().parse(null));
    }
}
