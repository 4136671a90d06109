/*
 * Checks the command frames WspSendManager builds. Each WspCmd it emits is captured into a list,
 * and the tests compare the characteristic UUID and the payload bytes. Where a frame has a final
 * sum byte, that byte equals the sum of the bytes before it, so 0x05+0x05+0x00 gives 0x0A.
 */
package com.dravanex.scale.wsp.send;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravanex.scale.model.WspCmd;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The command frames sent to a Wi-Fi scale (WspSendManager). */
public class WspSendManagerTest {
    private final List<WspCmd> sent = new ArrayList<>();
    /**
     * sent::add makes the list the send channel, so each test sees every frame in the order the
     * manager emitted it. JUnit builds a new instance for each test, so the list starts empty
     * every time.
     */
    private final WspSendManager manager = new WspSendManager(sent::add);

    @Test
    public void deletingUsersSendsTheirIndexMaskWithChecksum() {
        manager.deleteUserByIndexes(Arrays.asList(1, 3));

        assertEquals(1, sent.size());
        assertEquals("0000ffe2-0000-1000-8000-00805f9b34fb", sent.get(0).getUuid());
        // Indexes 1 and 3 set bits 0 and 2, which gives mask 0x0005, sent low byte first. The last
        // byte is 0x05+0x05+0x00.
        assertArrayEquals(new byte[]{0x05, 0x05, 0x00, 0x0A}, sent.get(0).getData());
    }

    @Test
    public void maskKeepsOnlyIndexesOneToSixteen() {
        manager.deleteUserByIndexes(Arrays.asList(0, 16, 17));

        // Index 16 is bit 15 (0x8000); 0 is ignored and 17 falls outside the two bytes sent.
        assertArrayEquals(new byte[]{0x05, 0x00, (byte) 0x80, (byte) 0x85}, sent.get(0).getData());
    }

    @Test
    public void emptyDeleteListStillSendsAZeroMask() {
        manager.deleteUserByIndexes(Collections.<Integer>emptyList());

        // With no indexes the mask is 0x0000, so the sum byte is just the command byte 0x05.
        assertArrayEquals(new byte[]{0x05, 0x00, 0x00, 0x05}, sent.get(0).getData());
    }

    @Test
    public void deletingOneUserVisitsItFirst() {
        manager.deleteUser(2, 0x1234);

        assertEquals(2, sent.size());
        assertEquals("00002a9f-0000-1000-8000-00805f9b34fb", sent.get(0).getUuid());
        // Command 0x02, then user index 2, then 0x1234 low byte first. This visit frame carries no
        // sum byte.
        assertArrayEquals(new byte[]{0x02, 0x02, 0x34, 0x12}, sent.get(0).getData());
        assertArrayEquals(new byte[]{0x03}, sent.get(1).getData());
        assertEquals(2, sent.get(1).getUserIndex());
    }

    @Test
    public void bleTransferSwitchIsOneFlagByte() {
        manager.isBleTransfer(true);

        // true is sent as the byte 0x01, and 0x20+0x01+0x00 gives the final 0x21.
        assertArrayEquals(new byte[]{0x20, 0x01, 0x00, 0x21}, sent.get(0).getData());
    }
}
