/*
 * Recording starts with startSave: its thread empties the target ".ECG" file, writes the ".ini"
 * once from the sections set beforehand, then each second moves the samples queued by
 * PC700ECG12Thread into the file as 4-byte little-endian ints. Replay runs the opposite way: a
 * reader thread decodes those ints into the bounded static queue, and a PC700ECG12RePlay started
 * alongside it gets the same callback. The static flags and queue are shared by every instance, so
 * stopping or constructing one instance affects all of them.
 */
package com.fennolor.filemanage;

import android.content.Context;

import com.fennolor.pc700.ECG12Config;
import com.fennolor.pc700.PC700ECG12RePlay;
import com.fennolor.pc700.PC700ECG12Thread;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Saves live 12-lead ECG samples to a ".ECG" file with an ".ini" side file, and replays a saved
 * file through a shared static queue. Save and replay each run on their own thread and are stopped
 * by static volatile flags, not by interrupt.
 */
public class PC700FileOperation {
    private String mSavePath;
    /**
     * Static, so getReplayQueue and every instance see the queue made by the most recent
     * constructor; with capacity 7000, put blocks the reader whenever the queue is full.
     */
    private static LinkedBlockingQueue<Integer> mEcgQueue;

    private IFileOperateCallBack mCallBack;
    private Thread mWriteThread = null;
    private WriteRunnable mWriteRunnable = null;
    private Thread mReadThread = null;
    private ReadRunnable mReadRunnable = null;
    private PC700ECG12RePlay mReplayThread = null;
    /**
     * Maps each section name to its key/value pairs; LinkedHashMap keeps insertion order for the
     * ini that is written.
     */
    Map<String, Map<String, String>> mSections = null;
    /**
     * Starts true so no writer loops until a WriteRunnable constructor clears it.
     */
    public static volatile boolean bStopSave = true;
    public static volatile boolean bStopReplay = false;
    /**
     * 51200 bytes, and each int takes 4, so one writeEcgFile pass can hold at most 12800 ints.
     */
    private byte[] mData = new byte[1024 * 50];
    private int mIndex = 0;
    public static int mFileLength = 0;
    /**
     * Equals 16000 bytes per second of recording; a 160000-byte file is reported as 10 seconds.
     */
    private int avgRate = 250 * 4 * 16;

    /**
     * Runs on the thread made by startSave; it sets up both files once and then drains samples
     * until bStopSave is set.
     */
    public class WriteRunnable implements Runnable {
        String ecgFile;
        String addr;

        public WriteRunnable(String ecgFile, String addr) {
            super();
            this.ecgFile = ecgFile;
            this.addr = addr;
            // Cleared here, before the thread starts, so the run loop cannot exit at once on a
            // value left over from an earlier stop.
            bStopSave = false;
        }

        @Override
        public void run() {
            try {
                // PackECGFile must run first because it sets mSavePath; the ini is written once,
                // so sections added after this point are not saved.
                PackECGFile(ecgFile, addr);
                PackIniFile(ecgFile, addr);
            } catch (Exception e) {
                e.printStackTrace();
                mCallBack.ECG12_SaveException(e.getMessage());
            }
            // mSavePath stays null only if no PackECGFile call on this instance reached its
            // assignment, and then nothing is recorded.
            if (mSavePath == null) {
                return;
            }

            // Sleep comes before each write, so a stop raised during the sleep still gets one last
            // drain before the loop exits.
            while (!bStopSave) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                writeEcgFile();
            }
        }
    }

    /**
     * Feeds the replay queue from a saved ".ECG" file; one reader per startReplay call.
     */
    public class ReadRunnable implements Runnable {
        String sdFilePath;
        String fileName;

        public ReadRunnable(String fileName, String sdFilePath) {
            super();
            this.sdFilePath = sdFilePath;
            this.fileName = fileName;
            bStopReplay = false;
        }

        @Override
        public void run() {
            try {
                String filePath = sdFilePath + "/" + fileName + ".ECG";
                int i;
                FileInputStream fis = new FileInputStream(filePath);
                InputStream in = new BufferedInputStream(fis);
                // available() is taken as the whole file size, because nothing has been read yet.
                mFileLength = fis.available();
                mCallBack.ECG12_ReplayTime(mFileLength / avgRate, mFileLength);
                byte[] tempBuf = new byte[1024];
                int len;
                while ((len = in.read(tempBuf)) != -1) {
                    if (bStopReplay) {
                        break;
                    }
                    // Rebuilds each little-endian int written by writeEcgFile: the bytes 0x10,
                    // 0x27, 0x00, 0x00 become 0x2710 = 10000.
                    for (i = 0; i < len; ) {
                        int stmp1 = tempBuf[i] & 0x000000FF;
                        int stmp2 = (tempBuf[++i] << 8) & 0x0000FF00;
                        int stmp3 = (tempBuf[++i] << 16) & 0x00FF0000;
                        int stmp4 = (tempBuf[++i] << 24) & 0xFF000000;
                        i++;
                        int stmp = stmp1 + stmp2 + stmp3 + stmp4;
                        try {
                            // Blocks while 7000 values are waiting, which paces the file read to
                            // the consumer; the stop flag is checked only between 1024-byte reads.
                            mEcgQueue.put(stmp);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                in.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                mCallBack.ECG12_ReplayException(e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                mCallBack.ECG12_ReplayException(e.getMessage());
            }
        }

    }

    /**
     * Within this class only ReplayTime, ReplayException and SaveException are called; the whole
     * callback is also passed to PC700ECG12RePlay.
     */
    public interface IFileOperateCallBack {
        void ECG12_ReplayData(ECG12Config.ECG12Data[] ch, int len);
        void ECG12_HeartRateReplay(int len);
        void ECG12_ReplayConfig(ECG12Config config);
        void ECG12_ReplayTime(int second, int fileLen);
        void ECG12_ReplayException(String msg);
        void ECG12_SaveException(String msg);
    }

    /**
     * Drops the static queue of any earlier instance and makes a new empty one, so an older
     * reader's next put goes into this queue.
     */
    public PC700FileOperation(IFileOperateCallBack callback) {
        mCallBack = callback;
        if (mEcgQueue != null) {
            mEcgQueue.clear();
            mEcgQueue = null;
        }
        mEcgQueue = new LinkedBlockingQueue<>(7000);

        if (mSections != null) {
            mSections.clear();
            mSections = null;
        }
        mSections = new LinkedHashMap<>();
    }

    /**
     * Any previous writer is signalled and joined, so it has finished before the new file is
     * created.
     */
    public void startSave(String ecgFile, String dirPath) {
        if (mWriteThread != null) {
            bStopSave = true;
            try {
                mWriteThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWriteRunnable = null;
            mWriteThread = null;
        }
        // Built only after the old writer has been joined, so its constructor clearing bStopSave
        // cannot keep the old loop alive.
        mWriteRunnable = new WriteRunnable(ecgFile, dirPath);
        mWriteThread = new Thread(mWriteRunnable);
        mWriteThread.start();
    }

    /**
     * Waits one second, about one writer poll, but does not join; the thread may still finish a
     * final write after this returns.
     */
    public void stopSave() {
        if (mWriteThread != null) {
            bStopSave = true;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWriteRunnable = null;
            mWriteThread = null;
        }
    }

    /**
     * The sample count is read once, so entries added during the pass wait for the next second;
     * remove(0) takes the oldest entry first.
     */
    private void writeEcgFile() {
        FileOutputStream outputStream = null;
        mIndex = 0;
        int size = 0;
        if (PC700ECG12Thread.getEcgVector() != null) {
            size = PC700ECG12Thread.getEcgVector().size();
        }

        if (size <= 0) {
            return;
        }
        for (int n = 0; n < size; n++) {
            int data[] = PC700ECG12Thread.getEcgVector().remove(0);
            for (int m : data) {
                // Stores the low byte first: 10000 (0x2710) is written as 0x10, 0x27, 0x00, 0x00.
                mData[mIndex++] = (byte) (m & 0x000000FF);
                mData[mIndex++] = (byte) ((m & 0x0000FF00) >> 8);
                mData[mIndex++] = (byte) ((m & 0x00FF0000) >> 16);
                mData[mIndex++] = (byte) ((m & 0xFF000000) >> 24);
            }
        }
        try {
            // Append mode, so each pass adds to the file that PackECGFile left empty.
            outputStream = new FileOutputStream(mSavePath, true);
            outputStream.write(mData, 0, mIndex);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            mCallBack.ECG12_SaveException(e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    mCallBack.ECG12_SaveException(e.getMessage());
                }
            }
        }
    }

    /**
     * 开始打包心电文件
     */
    private void PackECGFile(String fileName, String dirPath) throws Exception {
        // Returns before setting mSavePath when the name or directory is missing.
        if (fileName == null || dirPath == null || "".equals(dirPath)) {
            return;
        }
        File dirFile = null;
        dirFile = createDir(dirPath);
        String filePath = fileName + ".ECG";
        mSavePath = dirFile.getPath() + "/" + filePath;
        File ecgFile = null;
        ecgFile = new File(mSavePath);

        // An existing file is deleted and recreated empty; if the delete fails, the old file stays
        // and later passes append to it.
        if (ecgFile.exists()) {
            boolean isDeleted = ecgFile.delete();
            if (isDeleted) {
                ecgFile.createNewFile();
            }
        } else {
            ecgFile.createNewFile();
        }
    }

    /**
     * Does nothing unless setIniFileSection has added at least one section before saving began.
     */
    private void PackIniFile(String fileName, String dirPath) throws IOException {
        if (fileName == null || dirPath == null || "".equals(dirPath)) {
            return;
        }
        if (mSections == null || mSections.size() < 1) {
            return;
        }

        String iniPath = dirPath + "/" + fileName + ".ini";
        new IniWriter(iniPath, mSections);
    }

    /**
     * 创建目录文件夹，必要时递归创建上级目录
     */
    private File createDir(String dir) throws Exception {
        // Creates missing parents first by recursion, so mkdir only ever creates the last level;
        // returns null when that mkdir fails.
        File dirFile = null;
        dirFile = new File(dir);
        if (dirFile.exists()) {
            return dirFile;
        }
        File dirFileParent = dirFile.getParentFile();
        if (!dirFileParent.exists()) {
            createDir(dirFileParent.getPath());
        }
        if (dirFile.mkdir()) {
            return dirFile;
        }
        return null;
    }

    /**
     * A section name that is used again replaces the earlier map; it must be set before startSave,
     * because the ini is written only once.
     */
    public void setIniFileSection(String value, LinkedHashMap<String, String> list) {
        mSections.put(value, list);
    }

    /**
     * Adds two entries, dataKey to title and dataValue to roomKey; an existing key is overwritten.
     */
    public void setIniFileInfo(LinkedHashMap<String, String> list, String title, String dataKey, String dataValue, String roomKey) {
        list.put(dataKey, title);
        list.put(dataValue, roomKey);
    }

    /**
     * Returns null for a bad path, a read error, or when no section matches; if more than one
     * section matches, the last one wins.
     */
    public Map<String, String> readIniFile(String fileName, String dirPath, String title) {
        Map<String, String> map = null;
        if (fileName == null || dirPath == null || dirPath.equals("")) {
            return null;
        }
        // The extension matches the ".ini" written by PackIniFile.
        String iniPath = dirPath + "/" + fileName + ".ini";
        IniReader iniReader = null;
        try {
            iniReader = new IniReader(iniPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (iniReader == null) {
            return null;
        }
        for (String section : iniReader.sectionKeys()) {
            if (section.equals(title)) {
                map = iniReader.getValues(section);
            }
        }

        return map;
    }

    /**
     * Gives the writer 200 ms rather than the 1000 ms used by stopSave, then also stops replay.
     */
    public void close() {
        if (mWriteThread != null) {
            bStopSave = true;
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWriteRunnable = null;
            mWriteThread = null;
        }

        stopReplay();
    }

    public static LinkedBlockingQueue<Integer> getReplayQueue() {
        return mEcgQueue;
    }

    /**
     * The old reader is captured before stopReplay nulls the field, so it can be joined; the queue
     * is cleared again after the join to drop values that reader put after stopReplay's clear.
     */
    public void startReplay(Context context, String fileName, String sdFilePath) {
        Thread oldReader = mReadThread;
        stopReplay();
        if (oldReader != null) {
            try {
                oldReader.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mEcgQueue.clear();
        }

        mReadRunnable = new ReadRunnable(fileName, sdFilePath);
        mReadThread = new Thread(mReadRunnable);
        mReadThread.start();

        mReplayThread = new PC700ECG12RePlay(context, mCallBack);
        mReplayThread.Start();
    }

    /**
     * Clearing the queue frees room for a reader blocked in put; it then finishes its current
     * chunk, reads the next one and sees the flag. Since the flag is static, readers of every
     * instance stop.
     */
    public void stopReplay() {
        bStopReplay = true;
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (mReadThread != null) {
            mReadThread = null;
            mReadRunnable = null;
        }

        if (mReplayThread != null) {
            mReplayThread.Stop();
            mReplayThread = null;
        }

        if (mEcgQueue != null) {
            mEcgQueue.clear();
        }
        System.gc();
    }
}
