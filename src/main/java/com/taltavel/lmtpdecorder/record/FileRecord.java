/*
 * Writes one 8-bit mono WAV file in three steps: a prepare method opens an appending stream and
 * writes a header with zero sizes, writeWaveData appends sample bytes and counts them, and
 * finished closes the stream and rewrites the header with that count. The no-argument prepare
 * first empties the recording folder and uses the construction time in milliseconds as the file
 * name.
 */
package com.taltavel.lmtpdecorder.record;

import com.taltavel.lmtpdecorder.help.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileRecord {
	private WaveFileHeader mWaveFileHeader = null;
	
	private File path = Utils.getRecordFilePath();
	private String mFileName = null;
	
	File mWaveFile = null;
	private FileOutputStream mWaveFileOutputStream = null;
	
	public static final String mWaveFileSuffix = ".wav";
	private int dataLength = 0;
	
	public FileRecord(){
		mFileName = String.valueOf(System.currentTimeMillis());
	}
	
	/**
	 * Does nothing unless a prepare call opened the stream and header. The stream is closed
	 * before the header is rewritten, so the final sizes at offset 0 come after all the data.
	 */
	public void finished() {
		if(mWaveFileOutputStream == null) {
			return;
		}
		
		try {
			mWaveFileOutputStream.close();
			mWaveFileOutputStream = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		mWaveFileHeader.setDataSize(dataLength);
		mWaveFileHeader.writeFileHeader(mWaveFile);
		mWaveFileHeader = null;
	}
	
	public void prepareWaveFile() {
		dataLength = 0;
		
		//# 先清理PATH里的所有文件
		Utils.cleanRecordFiles();
		
		try {
			mWaveFile = new File(path, mFileName + mWaveFileSuffix);
			// Append mode makes every write land after the 44 header bytes written next; without
			// it the stream would start at offset 0 and overwrite the header.
			mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);
			
			mWaveFileHeader = new WaveFileHeader();
			//先写入WAVE文件头
			mWaveFileHeader.writeFileHeader(mWaveFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void writeWaveData(byte[] buf) {
		if(mWaveFileOutputStream == null) {
			return;
		}
		
		try {
			mWaveFileOutputStream.write(buf);
			mWaveFileOutputStream.flush();
			// The count grows only after a successful write; finished turns it into the header
			// sizes, e.g. 8000 bytes give a RIFF size of 8036.
			dataLength += buf.length;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void prepareWaveFile(File filePath,String name) {
		dataLength = 0;
		
		try {
			mWaveFile = new File(filePath, name + mWaveFileSuffix);
			mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);
			
			mWaveFileHeader = new WaveFileHeader();
			//先写入WAVE文件头
			mWaveFileHeader.writeFileHeader(mWaveFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	public void prepareWaveFile(File file) {
		dataLength = 0;
				
		try {
			// The suffix goes on the whole path, so file a/b gives a/b.wav.
			mWaveFile = new File(file + mWaveFileSuffix);
			mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);
			
			mWaveFileHeader = new WaveFileHeader();
			//先写入WAVE文件头
			mWaveFileHeader.writeFileHeader(mWaveFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
}
