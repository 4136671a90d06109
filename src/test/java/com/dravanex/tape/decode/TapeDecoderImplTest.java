/*
 * Feeds hand-built 20-byte tape frames into TapeDecoderImpl and records what reaches its callback:
 * readings go into a list and disconnect requests increase a counter. The tests cover a saved
 * metric reading, a frame split over two packets, a packet that finishes one frame and starts the
 * next, and a frame whose byte 15 asks for a disconnect. A fresh decoder is built before each
 * test, with a user whose MAC is expected back on each result.
 */
package com.dravanex.tape.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravanex.tape.model.TapeMeasureResult;
import com.dravanex.tape.model.TapeUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tape-ruler frames turned into readings (TapeDecoderImpl). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapeDecoderImplTest {
    private final List<TapeMeasureResult> results = new ArrayList<>();
    private int disconnects;
    private TapeDecoderImpl decoder;

    @Before
    public void setUp() {
        TapeUser user = new TapeUser();
        user.setMac("AA:BB:CC:DD:EE:FF");
        user.setUserId("u1");
        // The callback only records what it receives. Every decode call below passes null as its
        // first argument and the packet bytes as its second.
        decoder = new TapeDecoderImpl(user, new TapeDecoderCallback() {
            @Override
            public void onGetMeasureTapeResult(TapeMeasureResult tapeMeasureResult) {
                results.add(tapeMeasureResult);
            }

            @Override
            public void disConnect() {
                disconnects++;
            }
        });
    }

    /** A 20-byte frame: '*', five ASCII value characters, state at 17, unit at 18, '\n' at 19. */
    private static byte[] frame(String value, char state, char unit, char byte15) {
        // Starting from all '0' fills every unused position with ASCII digits, so only the fields
        // set below differ between frames.
        byte[] frame = new byte[20];
        Arrays.fill(frame, (byte) '0');
        frame[0] = '*';
        // Exactly five characters are copied, so callers pass values like "12.50". A shorter
        // string makes arraycopy throw.
        System.arraycopy(value.getBytes(StandardCharsets.US_ASCII), 0, frame, 1, 5);
        frame[15] = (byte) byte15;
        frame[17] = (byte) state;
        frame[18] = (byte) unit;
        frame[19] = '\n';
        return frame;
    }

    @Test
    public void savedFrameGivesTheLengthInCentimetres() {
        // Byte 15 set to '0' lets the reading through. State 'S' and unit 'M' give the saved flag
        // and unit 0 checked below.
        decoder.decode(null, frame("12.50", 'S', 'M', '0'));

        assertEquals(1, results.size());
        TapeMeasureResult result = results.get(0);
        assertEquals(12.5, result.getValue(), 1e-9);
        assertEquals(0, result.getUnit());
        assertTrue(result.isSave());
        assertEquals("AA:BB:CC:DD:EE:FF", result.getMac());
    }

    @Test
    public void frameSplitOverTwoPacketsIsJoined() {
        byte[] whole = frame("03.25", 'R', 'I', '0');

        // The first 12 bytes end partway through the frame, so the decoder has to keep them until
        // the other 8 bytes arrive.
        decoder.decode(null, Arrays.copyOfRange(whole, 0, 12));
        assertEquals(0, results.size());
        decoder.decode(null, Arrays.copyOfRange(whole, 12, 20));

        assertEquals(1, results.size());
        assertEquals(3.25, results.get(0).getValue(), 1e-9);
        // Unit 'I' maps to 1, where 'M' gave 0.
        assertEquals(1, results.get(0).getUnit());
    }

    @Test
    public void frameEndingInAPacketWithTheNextFrameStartIsReported() {
        byte[] whole = frame("03.25", 'R', 'I', '0');
        // Copying up to index 24 past a 20-byte array pads with zeros, giving the last 8 frame
        // bytes followed by 4 free slots.
        byte[] packet = Arrays.copyOfRange(whole, 12, 24);
        // Slots 8 to 11 receive the first four bytes of the next frame, starting with its '*'.
        System.arraycopy(frame("04.00", 'R', 'I', '0'), 0, packet, 8, 4);

        decoder.decode(null, Arrays.copyOfRange(whole, 0, 12));
        decoder.decode(null, packet);

        // Only the finished frame is reported, because the four bytes of the next frame are not
        // yet a whole frame.
        assertEquals(1, results.size());
        assertEquals(3.25, results.get(0).getValue(), 1e-9);
    }

    @Test
    public void disconnectRequestGivesNoReading() {
        // Byte 15 set to '1' turns an otherwise valid frame into a disconnect request.
        decoder.decode(null, frame("12.50", 'S', 'M', '1'));

        assertEquals(0, results.size());
        assertEquals(1, disconnects);
    }
}
