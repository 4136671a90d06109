/*
 * Feeds hand-built fetal-heart monitor packets to FhrByteDataBuffer and LMTPDecoder and checks the
 * readings and commands that come out. Each packet is padded with 110 trailing zero bytes. The
 * decoder tests build a decoder with start, wait on a latch for its listener's first reading, and
 * release it in tearDown.
 */
package com.taltavel.lmtpdecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltavel.lmtpdecorder.data.BluetoothData;
import com.taltavel.lmtpdecorder.data.FhrByteDataBuffer;
import com.taltavel.lmtpdecorder.data.FhrCommandMaker;
import com.taltavel.lmtpdecorder.data.FhrData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Fetal-heart monitor packets decoded into readings (LMTPDecoder, FhrByteDataBuffer). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LMTPDecoderTest {
    private LMTPDecoder decoder;

    /**
     * Only tests that started a decoder set this field; the buffer test leaves it null.
     */
    @After
    public void tearDown() {
        if (decoder != null) {
            decoder.release();
        }
    }

    /** Display packet: 55 AA 01, fhr1, fhr2, toco, afm, status, power/presence, one spare byte. */
    private static byte[] displayPacket(int fhr1, int fhr2, int toco, int status, int power) {
        return new byte[]{0x55, (byte) 0xAA, 0x01, (byte) fhr1, (byte) fhr2, (byte) toco, 0x00,
                (byte) status, (byte) power, 0x00};
    }

    /** Monitor packet: 55 AA 13, index (low first), fhr1, fhr2, toco, afm, status, power, sum. */
    private static byte[] monitorPacket(int index, int fhr1, boolean goodSum) {
        byte[] p = new byte[]{0x55, (byte) 0xAA, 0x13, (byte) index, (byte) (index >> 8),
                (byte) fhr1, 0x00, 0x10, 0x00, 0x02, (byte) 0x15, 0x00};
        // The checksum is the byte sum of the first 11 bytes, wrapping past 127, and a bad packet
        // stores that sum plus one.
        byte sum = 0;
        for (int i = 0; i < 11; i++) {
            sum += p[i];
        }
        p[11] = goodSum ? sum : (byte) (sum + 1);
        return p;
    }

    private static byte[] withPadding(byte[]... packets) {
        // The length starts at 110 for the trailing zeros: one 10-byte display packet gives 120
        // bytes and two 12-byte monitor packets give 134, which match the lengths passed to
        // putData.
        int len = 110;
        for (byte[] p : packets) {
            len += p.length;
        }
        byte[] all = new byte[len];
        int pos = 0;
        for (byte[] p : packets) {
            System.arraycopy(p, 0, all, pos, p.length);
            pos += p.length;
        }
        return all;
    }

    @Test
    public void bufferCutsADisplayPacketOutOfTheStream() {
        FhrByteDataBuffer buffer = new FhrByteDataBuffer();
        // Two stray bytes come before the packet in the stream.
        byte[] stream = withPadding(new byte[]{0x00, 0x07}, displayPacket(140, 0, 20, 0, 0));
        buffer.addDatas(stream, 0, stream.length);

        assertTrue(buffer.canRead());
        // The first two bags taken are thrown away; the third is expected to hold the display
        // packet, with 0x01 at byte 2 and the heart rate at byte 3.
        buffer.getBag();
        buffer.getBag();
        BluetoothData bag = buffer.getBag();

        assertEquals(2, bag.dataType);
        assertEquals(0x01, bag.mValue[2]);
        // 140 does not fit a signed byte, so it is compared as (byte) 140, which is -116.
        assertEquals((byte) 140, bag.mValue[3]);
    }

    @Test
    public void displayPacketGivesHeartRateAndFlags() throws Exception {
        List<FhrData> readings = new CopyOnWriteArrayList<>();
        CountDownLatch got = new CountDownLatch(1);
        decoder = start(readings, got, new CopyOnWriteArrayList<>());
        // setFM is called before any data arrive, and the test expects the reading to carry fmFlag
        // 1.
        decoder.setFM();

        // Status 0x06: signal 2, afm flag; power byte 0x93: power 3, fhr1 and afm present.
        decoder.putData(withPadding(displayPacket(142, 0, 25, 0x06, 0x93)), 0, 120);

        assertTrue(got.await(5, TimeUnit.SECONDS));
        FhrData data = readings.get(0);
        assertEquals(142, data.fhr1);
        assertEquals(25, data.toco);
        assertEquals(2, data.fhrSignal);
        assertEquals(1, data.afmFlag);
        assertEquals(3, data.devicePower);
        assertEquals(1, data.isHaveFhr1);
        assertEquals(0, data.isHaveFhr2);
        assertEquals(1, data.isHaveAfm);
        assertEquals(1, data.fmFlag);
    }

    @Test
    public void monitorPacketIsCheckedAndAnswered() throws Exception {
        List<FhrData> readings = new CopyOnWriteArrayList<>();
        List<byte[]> commands = new CopyOnWriteArrayList<>();
        CountDownLatch got = new CountDownLatch(1);
        decoder = start(readings, got, commands);

        // The first packet has a wrong checksum and reading 99, the second a correct one and
        // reading 133; getting only one reading shows the bad packet is dropped.
        decoder.putData(withPadding(monitorPacket(0, 99, false), monitorPacket(0, 133, true)), 0, 134);

        assertTrue(got.await(5, TimeUnit.SECONDS));
        assertEquals(1, readings.size());
        assertEquals(133, readings.get(0).fhr1);
        // Without the monitor mode confirmed, the decoder asks the device to stop again.
        assertArrayEquals(FhrCommandMaker.makeSatrtOrStopCmd(false, 0), commands.get(0));
    }

    /**
     * Wires up a listener that collects readings and counts down the latch, and that also collects
     * the commands the decoder sends; prepare must succeed before startWork is called.
     */
    private static LMTPDecoder start(List<FhrData> readings, CountDownLatch got, List<byte[]> commands) {
        LMTPDecoder decoder = new LMTPDecoder();
        decoder.setLMTPDecoderListener(new LMTPDecoderListener() {
            @Override
            public void fhrDataChanged(FhrData fhrData) {
                readings.add(fhrData);
                got.countDown();
            }

            @Override
            public void sendCommand(byte[] cmd) {
                commands.add(cmd);
            }
        });
        assertTrue(decoder.prepare());
        decoder.startWork();
        return decoder;
    }
}
