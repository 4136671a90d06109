/*
 * Pushes raw bytes into the static buffer Receive.originalData, then runs AnalyseData.analyse once
 * to parse the packets that are complete. The callback collects parameter tuples and wave lists.
 * The buffer is static, so it is cleared before and after each test to keep one test's bytes from
 * reaching another. In the packets used here, a header (AA 55, or the single byte A5) and 0F come
 * first, then a length byte that counts from the item byte through the final byte.
 */
package com.fennolor.FingerOximeter;

import static org.junit.Assert.assertEquals;

import com.fennolor.base.BaseDate;
import com.fennolor.base.Receive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The oximeter parser's rules beside the parameter frame (OximeterReadingTest): waves, bytes before a header, a
 * packet that is not complete yet (Verifier + AnalyseData).
 */
public class AnalyseDataTest {
    private final List<Object[]> params = new ArrayList<>();
    private final List<List<BaseDate.Wave>> waves = new ArrayList<>();
    private AnalyseData analyse;

    @Before
    public void setUp() {
        // The buffer outlives each AnalyseData instance, so it has to be emptied before the parser
        // is built and fed.
        Receive.originalData.clear();
        analyse = new AnalyseData(new IFingerOximeterCallBack() {
            @Override
            public void OnGetDeviceVer(String softwareVer, String hardwareVer, String deviceName) {
            }

            @Override
            public void OnGetSpO2Param(int spo2, int pr, float pi, boolean status, int mode, float power, int powerLevel) {
                params.add(new Object[]{spo2, pr, pi, status, mode, power, powerLevel});
            }

            @Override
            public void OnGetSpO2Wave(List<BaseDate.Wave> list) {
                waves.add(list);
            }

            @Override
            public void OnConnectLose() {
            }
        });
    }

    @After
    public void tearDown() {
        Receive.originalData.clear();
    }

    /**
     * Each int is narrowed to a byte, so 0xAA is stored as the signed value -86. The parser sees
     * the same bytes a device would send.
     */
    private static void receive(int... bytes) {
        for (int b : bytes) {
            Receive.originalData.add((byte) b);
        }
    }

    @Test
    public void wavePacketMarksPulseBeats() throws Exception {
        // Item 02 with three samples; the high bit of a sample is the beat marker.
        receive(0xAA, 0x55, 0x0F, 0x05, 0x02, 0x10, 0x90, 0x7F, 0x00);

        analyse.analyse();

        // 0x90 is 0x80 | 0x10, so the second sample reads back as data 0x10 with flag 1. The other
        // two samples keep flag 0.
        List<BaseDate.Wave> wave = waves.get(0);
        assertEquals(3, wave.size());
        assertEquals(0x10, wave.get(0).data);
        assertEquals(0, wave.get(0).flag);
        assertEquals(0x10, wave.get(1).data);
        assertEquals(1, wave.get(1).flag);
        assertEquals(0x7F, wave.get(2).data);
    }

    @Test
    public void bytesBeforeAHeaderAreDropped() throws Exception {
        // 0x01 and 0x02 come before any header and must be skipped. The length 0x08 covers item
        // 0x01 through the last 0x00.
        receive(0x01, 0x02, 0xAA, 0x55, 0x0F, 0x08, 0x01, 97, 0x50, 0x00, 40, 0x02, 0x00, 0x00);

        analyse.analyse();

        assertEquals(1, params.size());
        assertEquals(97, params.get(0)[0]);
        // The pulse rate comes from 0x50, which is 80.
        assertEquals(80, params.get(0)[1]);
        // Status bit 1 set means no valid finger reading.
        assertEquals(false, params.get(0)[3]);
    }

    @Test
    public void versionReplyLeavesTheNextPacketInPlace() throws Exception {
        // A version reply (two name bytes) and a parameter packet arrive in one batch.
        receive(0xAA, 0x55, 0x0F, 0x06, 0x03, 0x12, 0x34, 'P', 'C', 0x00,
                0xAA, 0x55, 0x0F, 0x08, 0x01, 97, 0x50, 0x00, 40, 0x02, 0x00, 0x00);

        // Length 6 covers item 03, the bytes 12 34, the name bytes 'P' and 'C', and a final byte.
        // The parser has to consume exactly that much, or the parameter packet behind it would be
        // misread.
        analyse.analyse();

        assertEquals(1, params.size());
        assertEquals(97, params.get(0)[0]);
    }

    @Test
    public void recordDetailLeavesTheNextPacketInPlace() throws Exception {
        // A record count, one record's details (length 15: item, 13 bytes, end byte), then a parameter packet.
        receive(0xAA, 0x55, 0x0F, 0x06, 0x0A, 0x00, 0x00, 0x00, 0x01, 0x00,
                0xAA, 0x55, 0x0F, 0x0F, 0x0A, 0x01, 0x00, 0x01, 0x07, 0xE8, 3, 5, 7, 8, 9, 0x00, 0x0E, 0x10, 0x00,
                0xAA, 0x55, 0x0F, 0x08, 0x01, 97, 0x50, 0x00, 40, 0x02, 0x00, 0x00);

        analyse.analyse();

        assertEquals(1, params.size());
        assertEquals(97, params.get(0)[0]);
    }

    @Test
    public void recordsAreReportedOnceAllCountedHaveArrived() throws Exception {
        List<Object> reports = new ArrayList<>();
        // A dynamic proxy implements IPC68BCallBack so that only onGetAllRecord_pc68b needs
        // handling. Every other callback call is ignored by returning null.
        AnalyseData pc68b = new AnalyseData((IPC68BCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IPC68BCallBack.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onGetAllRecord_pc68b")) {
                        reports.add(args[0].toString());
                    }
                    return null;
                }));
        // The count packet announces one record, so the report should fire as soon as that one
        // detail packet is parsed.
        receive(0xAA, 0x55, 0x0F, 0x06, 0x0A, 0x00, 0x00, 0x00, 0x01, 0x00,
                0xAA, 0x55, 0x0F, 0x0F, 0x0A, 0x01, 0x00, 0x01, 0x07, 0xE8, 3, 5, 7, 8, 9, 0x00, 0x0E, 0x10, 0x00);

        pc68b.analyse();

        assertEquals(1, reports.size());
        // The detail bytes 0x07E8 (2024) and 0x0E10 (3600) appear as the year and the length in
        // the reported record.
        assertEquals("[PC68BRecordDetail [num=1, time=2024-3-5 7:8:9, length=3600]]", reports.get(0));
    }

    @Test
    public void singleByteHeaderPacketIsRead() throws Exception {
        // A5 stands in place of AA 55 as the header; the rest is the same parameter packet as in
        // the tests above.
        receive(0xA5, 0x0F, 0x08, 0x01, 97, 0x50, 0x00, 40, 0x02, 0x00, 0x00);

        analyse.analyse();

        assertEquals(1, params.size());
        assertEquals(97, params.get(0)[0]);
    }

    @Test
    public void incompletePacketWaitsForTheRest() throws Exception {
        receive(0xAA, 0x55, 0x0F, 0x08, 0x01, 98, 0x48);

        analyse.analyse();

        assertEquals(0, params.size());
        // Length 0x08 asks for eight bytes, but only three follow it, so the parser takes nothing.
        // All 7 bytes stay in the buffer for a later analyse call.
        assertEquals(7, Receive.originalData.size());
    }
}
