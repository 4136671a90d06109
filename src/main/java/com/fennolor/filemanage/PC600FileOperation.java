/*
 * Records ECG samples to a .ECG file with a companion .ini, and replays such a file. startSave
 * runs a WriteRunnable thread. It creates an empty .ECG, deleting any old one, and writes the .ini
 * from sections added earlier via setIniFileSection. Then, once a second, it drains
 * PC600ECGThread's vector into mData as 4-byte little-endian samples and appends them until
 * bStopSave is set. startReplay runs a ReadRunnable that decodes the file into the static queue
 * that getReplayQueue exposes, alongside a PC600ECGRePlay given the same callback. Workers stop
 * through volatile static flags plus fixed sleeps or joins.
 */
package com.fennolor.filemanage;

import android.content.Context;

import com.fennolor.pc600.ECGConfig;
import com.fennolor.pc600.PC600ECGRePlay;
import com.fennolor.pc600.PC600ECGThread;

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

public class PC600FileOperation {
 
    /**
     * These static flags are read by the worker threads. The runnables' constructors clear them
     * and the stop methods set them, so workers end at their next check rather than by
     * interruption.
     */
    public static volatile boolean bStopSave = true;
    public static volatile boolean bStopReplay = false;
    public static int mFileLength;
    /**
     * Holds the bytes of one writeEcgFile pass. All samples drained in a pass, at four bytes each,
     * must fit in its 51200 bytes.
     */
    private byte[] mData = new byte[50 * 1024];
    private int mIndex = 0;
    private Thread mWriteThread = null;
    private WriteRunnable mWriteRunnable = null;
    private Thread mReadThread = null;
    private ReadRunnable mReadRunnable = null;
    private PC600ECGRePlay mReplayThread = null;
    private String mSavePath;
    /**
     * Static, so each new instance replaces the queue that getReplayQueue hands out. The capacity
     * of 7000 makes ReadRunnable's put block while the consumer lags.
     */
    private static LinkedBlockingQueue<Integer> mEcgQueue;

    /**
     * Insertion-ordered, so the .ini lists sections in the order setIniFileSection added them.
     */
    Map<String, Map<String, String>> mSections = null;
    /**
     * Divisor for ECG_ReplayTime: a 260000-byte file reports 260000 / 26000 = 10.
     */
    private int avgRate = 200 * 130;

    private IFileOperateCallBack mCallBack;

    public PC600FileOperation(IFileOperateCallBack callBack) {
	mCallBack = callBack;
	if (mEcgQueue != null) {
	    mEcgQueue.clear();
	    mEcgQueue = null;
	}
	mEcgQueue = new LinkedBlockingQueue<Integer>(7000);
	if (mSections != null) {
	    mSections.clear();
	    mSections = null;
	}
	mSections = new LinkedHashMap<String, Map<String, String>>();
    }

    public static LinkedBlockingQueue<Integer> getReplayQueue() {
	return mEcgQueue;
    }

    public interface IFileOperateCallBack {
	void ECG_ReplayData(int maxValues, int minValues, int valuesLength);

	void ECG_ReplayException(String pszMsg);

	void ECG_SaveException(String pszMsg);

	void ECG_ReplayConfig(ECGConfig config);

	void ECG_ReplayTime(int time, int fileSize);

	void ECG_HeartRateReplay(int heartRateValue);
    }

    /**
     * 保存文件
     * 
     * @param fileName
     *            文件名
     * @param dirPath
     *            文件路径
     * @throws Exception
     */
    private void PackECGFile(String fileName, String dirPath) throws Exception {

	// Returning here leaves mSavePath unset, which makes WriteRunnable return without recording.
	if (fileName == null || dirPath == null || "".equals(dirPath)) {
	    return;
	}

	File fileDic = new File(dirPath);
	if (fileDic.exists()) {
	    if (fileDic.isFile()) {
		Exception e = new Exception("Addr is not a directory");
		return;
	    }
	} else {
	    fileDic.mkdir();
	}

	fileName = fileName + ".ECG";
	String paths = fileDic.getPath();
	this.mSavePath = paths + "/" + fileName;
	File fileIndex_ECG = new File(mSavePath);
	if (!fileIndex_ECG.exists()) {
	    fileIndex_ECG.createNewFile();
	} else {
	    // An existing file is recreated empty so that the later appends start from zero length.
	    if (fileIndex_ECG.delete()) {// 文件存在的话，删除旧文件
		fileIndex_ECG.createNewFile();
	    }
	}
    }

    /**
     * 保存ini文件
     * 
     * @param fileName
     *            文件名
     * @param dirPath
     *            文件目录
     * @throws IOException
     */
    private void PackIniFile(String fileName, String dirPath)
	    throws IOException {
	if (fileName == null || dirPath == null || "".equals(dirPath)) {
	    return;
	}
	// If no sections were added, no .ini is written.
	if (mSections != null) {
	    if (mSections.size() < 1) {
		return;

	    }
	} else {
	    return;
	}
	String path = dirPath + "/" + fileName + ".ini"; // .ini路径
	IniWriter aIniFile = new IniWriter(path, mSections); // 生成.ini文件
    }

    private void writeEcgFile() {
	FileOutputStream writeFile = null;

	// mData is refilled from offset zero on every pass.
	if (mIndex != 0) {
	    mIndex = 0;
	}

	int length = 0;
	// The size is read once and only that many entries are removed, so arrays added meanwhile wait
	// for the next pass.
	if (PC600ECGThread.getEcgVector() != null) {
	    length = PC600ECGThread.getEcgVector().size();
	}

	if (length <= 0) {
	    return;
	}
	for (int i = 0; i < length; i++) {

	    int[] ECGData = (int[]) PC600ECGThread.getEcgVector().remove(0);

	    // 每个采样值按小端序拆成4个字节
	    for (int j = 0; j < ECGData.length; j++) {
		int iRef = ECGData[j];
		// Low byte first: sample 258 (0x102) becomes bytes 2, 1, 0, 0.
		mData[mIndex++] = (byte) ((iRef & 0x000000ff));
		mData[mIndex++] = (byte) ((iRef & 0x0000ff00) >> 8);
		mData[mIndex++] = (byte) ((iRef & 0x00ff0000) >> 16);
		mData[mIndex++] = (byte) ((iRef & 0xff000000) >> 24);
	    }
	}
	try {
	    // Opened in append mode, so each pass's bytes follow the previous pass's.
	    writeFile = new FileOutputStream(mSavePath, true);
	    writeFile.write(mData, 0, mIndex);
	    writeFile.flush();

	} catch (IOException e) {
	    e.printStackTrace();
	    mCallBack.ECG_SaveException(e.getMessage());
	} finally {
	    if (writeFile != null) {
		try {
		    writeFile.close();
		} catch (IOException e) {
		    e.printStackTrace();
		    mCallBack.ECG_SaveException(e.getMessage());
		}
	    }
	}
    }

    /**
     * Waits a fixed 200 ms for the writer instead of joining it, then stops any replay.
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

    /**
     * 读取ini文件
     * 
     * @param fileName
     *            文件名
     * @param dirPath
     *            文件路径
     * @param section
     *            区域名
     * @return 该区域的键值对，找不到时为null
     */
    public Map<String, String> readIniFile(String fileName, String dirPath,
	    String section) {
	if (fileName == null || dirPath == null || "".equals(dirPath)) {
	    return null;
	}
	Map<String, String> aSection = null;
	// This reads the ".ini" file that PackIniFile writes.
	String fileIniPath = dirPath + "/" + fileName + ".ini";
	IniReader aIniReader = null;
	try {
	    aIniReader = new IniReader(fileIniPath);
	} catch (IOException e) {
	    e.printStackTrace();
	}
	if (aIniReader == null) {
	    return null;
	}
	// If several keys match, the last one wins; if none match, the result stays null.
	for (String sect : aIniReader.sectionKeys()) { // 遍历所有的section
	    if (sect.equals(section)) {
		aSection = aIniReader.getValues(sect);
	    }
	}
	return aSection;

    }

    /**
     * value1 is stored under key1 and value2 under key2 in the caller's map.
     */
    public void setIniFileInfo(LinkedHashMap<String, String> fileIndex,
	    String value1, String key1, String key2, String value2) {
	fileIndex.put(key1, value1);
	fileIndex.put(key2, value2);
    }
    
    public void setIniFileSection(String section,
	    LinkedHashMap<String, String> fileIndex) {
	mSections.put(section, fileIndex);
    }

    /**
     * 播放心电写入Replay消息队列
     * 
     * @param c
     *            上下文
     * @param filePath
     *            心电文件名
     * @param sdFilePath
     *            文件目录
     */
    public void startReplay(Context c, String filePath, String sdFilePath) {
	// The reader is captured before stopReplay drops mReadThread, so it can be joined and the
	// queue cleared of anything it put after stopReplay's own clear.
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
	mReadRunnable = new ReadRunnable(filePath, sdFilePath);
	mReadThread = new Thread(mReadRunnable);
	mReadThread.start();

	mReplayThread = new PC600ECGRePlay(c, mCallBack);
	mReplayThread.Start();

    }

    /**
     * A running writer is joined, so its last pass finishes before a new file is created.
     */
    public void startSave(String aFile, String aPath) {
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
	mWriteRunnable = new WriteRunnable(aFile, aPath);
	mWriteThread = new Thread(mWriteRunnable);
	mWriteThread.start();
    }

    public void stopReplay() {
	// ReadRunnable sees the flag after its next read. The reader thread is dropped here, not
	// joined.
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

    public class ReadRunnable implements Runnable {
	String fileName;
	String sdFilePath;

	public ReadRunnable(String aFile, String aPath) {
	    sdFilePath = aPath;
	    fileName = aFile;
	    // Cleared on the caller's thread before the thread starts, so an earlier stop does not end
	    // the new replay.
	    bStopReplay = false;
	}

	@Override
	public void run() {
	    try {
		String ecgPath = sdFilePath + "/" + fileName + ".ECG";
		
		FileInputStream fileInputStream = new FileInputStream(
			ecgPath);

		InputStream in = new BufferedInputStream(fileInputStream);
		// The stream's available() count is taken as the file length and reported before any
		// sample is queued.
		mFileLength = fileInputStream.available();
		mCallBack.ECG_ReplayTime(mFileLength / avgRate, mFileLength);
		int readLength = 0;
		byte[] inputBuf = new byte[1024];

		while ((readLength = in.read(inputBuf, 0, inputBuf.length)) != -1) {
		    if (bStopReplay)
			break;
		    int ecgLength = 0;
		    int ecgValue = 0;
		    // 每4个字节按小端序组成一个采样值
		    while (ecgLength < readLength) {
			ecgValue = (inputBuf[ecgLength++] & 0xff)
				+ ((inputBuf[ecgLength++] << 8) & 0xff00)
				+ ((inputBuf[ecgLength++] << 16) & 0xff0000)
				+ ((inputBuf[ecgLength++] << 24) & 0xff000000);
			try {
			    // Blocks while the queue already holds 7000 samples.
			    mEcgQueue.put(ecgValue);
			} catch (InterruptedException e1) {
			    e1.printStackTrace();
			}
		    }
		}
		in.close();
		fileInputStream = null;
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
		mCallBack.ECG_ReplayException(e.getMessage());
	    } catch (IOException e) {
		e.printStackTrace();
		mCallBack.ECG_ReplayException(e.getMessage());
	    }
	}

    }

    public class WriteRunnable implements Runnable {
	String ecgFile;
	String addr;

	public WriteRunnable(String aFile, String aPath) {
	    ecgFile = aFile;
	    addr = aPath;
	    bStopSave = false;
	}

	@Override
	public void run() {
	    try {
		PackECGFile(ecgFile, addr);
		// The .ini is written right after the empty .ECG is created, before any samples arrive.
		PackIniFile(ecgFile, addr);
	    } catch (Exception e1) {
		e1.printStackTrace();
		mCallBack.ECG_SaveException(e1.getMessage());
	    }
	    if (mSavePath == null) {
		return;
	    }
	    // Each loop sleeps one second and then drains the vector, so one more pass may run after
	    // bStopSave is set.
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

}
