/*
 * Writes an SPOFile with FileOperation.PackSPOFile inside a JUnit temporary folder and reads it
 * back with AnalyseSPOFile. It also checks two guards: a file already named after the record's
 * index is left untouched, and AnalyseECGFile returns null for a list of only 100 values. Files
 * are read back as a Vector of ints, which is the input both Analyse methods take.
 */
package com.fennolor.filemanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/** Oximeter SpO2 records written to and read back from their files (FileOperation). */
public class FileOperationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each byte is widened with sign extension, so stored bytes from 0x80 to 0xFF come back as
     * negative ints.
     */
    private static Vector<Integer> bytesOf(File file) throws Exception {
        Vector<Integer> v = new Vector<>();
        for (byte b : Files.readAllBytes(file.toPath())) {
            v.add((int) b);
        }
        return v;
    }

    @Test
    public void spo2RecordSurvivesWriteAndRead() throws Exception {
        SPOFile record = new SPOFile();
        record.nIndex = 42;
        record.nMeasureMode = 1;
        record.time = "2024-03-05 07:08:09";
        record.data.put("spo", new ArrayList<>(Arrays.asList(97, 98)));
        // 300 does not fit in one byte, so reading it back intact shows the format stores PR
        // values wider than a byte.
        record.data.put("PR", new ArrayList<>(Arrays.asList(72, 300)));
        File dir = folder.newFolder("spo");

        FileOperation.PackSPOFile(record, dir.getPath());
        // The file is named after nIndex with the .SPO extension, so index 42 gives 42.SPO.
        SPOFile read = FileOperation.AnalyseSPOFile(bytesOf(new File(dir, "42.SPO")));

        assertEquals("2024-03-05 07:08:09", read.time);
        assertEquals(1, read.nMeasureMode);
        assertEquals(Arrays.asList(97, 98), read.data.get("spo"));
        assertEquals(Arrays.asList(72, 300), read.data.get("PR"));
    }

    @Test
    public void existingRecordFileIsNotOverwritten() throws Exception {
        File dir = folder.newFolder("spo");
        File existing = new File(dir, "7.SPO");
        Files.write(existing.toPath(), new byte[]{1, 2, 3});
        SPOFile record = new SPOFile();
        record.nIndex = 7;
        record.time = "2024-01-01 00:00:00";
        record.data.put("spo", new ArrayList<>(Arrays.asList(95)));
        record.data.put("PR", new ArrayList<>(Arrays.asList(60)));

        FileOperation.PackSPOFile(record, dir.getPath());

        // The length is still 3, the size of the bytes written above, so PackSPOFile neither
        // replaced nor appended to the existing file.
        assertEquals(3, existing.length());
    }

    @Test
    public void shortEcgFileIsRejected() {
        List<Integer> tooShort = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            tooShort.add(0);
        }

        // 100 zero values count as too short. Only this size is checked, not where the limit lies.
        assertNull(FileOperation.AnalyseECGFile(new Vector<>(tooShort)));
    }
}
