/*
 * Records to an mp3 through JNIMp3eNCODE while keeping a WAV file whose path also names the mp3.
 * prepareWaveFile creates the WAV, writes its header and calls initMp3 on the same path with .mp3;
 * encodeMp3 passes samples to the encoder; finished closes and rewrites the WAV, deletes it and
 * then calls stopMp3. encodeMp3, finished, prepareWaveFile and stopMp3 each lock on the object, so
 * calls from several threads do not interleave.
 */
package com.taltavel.lmtpdecorder.record;

import android.util.Log;

import com.example.lame.lame.JNIMp3eNCODE;
import com.taltavel.lmtpdecorder.help.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileRecord16 {
	private WaveFileHeader16 mWaveFileHeader = null;
	
	private File path = Utils.getRecordFilePath();
	private String mFileName = null;
	

	File mWaveFile = null;
	private FileOutputStream mWaveFileOutputStream = null;
	
	public static final String mWaveFileSuffix = ".wav";
	public static final String mMp3FileSuffix = ".mp3";
	private int dataLength = 0;
	
	public String LAMETAG = "LAME_MAIN" ;
	public JNIMp3eNCODE mLamp = null ; 
	/**
	 * 构造函数
	 */
	public FileRecord16(){
		
		mFileName = String.valueOf(System.currentTimeMillis());
		
	}
	
	public void encodeMp3(final short[] mouth_data, final int offset, final int mouth_size){
		// Shares the lock with stopMp3, so the decoder thread cannot encode into a closing mp3.
		synchronized (this) {
		if(null != mLamp){
		mLamp.encode(mouth_data, mouth_size) ;
		}
		}
	}
	
	public void finished() {
		synchronized (this) {
		if(null != mWaveFileOutputStream) {
			try {
				mWaveFileOutputStream.close();
				mWaveFileOutputStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
		
		// Null after finished, so a second finished call skips the header rewrite.
		if(null != mWaveFileHeader) {
			mWaveFileHeader.setDataSize(dataLength);
			mWaveFileHeader.writeFileHeader(mWaveFile);
			mWaveFileHeader = null;
		
			/* 录音结束 */
			
		}
		if(null != mWaveFile && mWaveFile.exists()) {
			mWaveFile.delete();
			mWaveFile = null;
		}
		// The mp3 is ended too (its last frames written, its file closed), so it is the file kept.
		stopMp3();
			
		}
		
	}
	
	
	
	
	
	/**
	 * 开始准备进行 Wav 录音录音文件
	 */
	public void prepareWaveFile(File filePath,String name) {
		dataLength = 0;
		synchronized (this) {
		try {
			Log.e(LAMETAG, "prepareWaveFile()... ") ;
			// Only creates a WAV while none is open; a second call before finished keeps the
			// current file and runs prepareMp3 again on the same path.
			if(mWaveFile == null){
				/* 创建wav格式文件 */
				mWaveFile = new File(filePath, name + mWaveFileSuffix);
				mWaveFileOutputStream = new FileOutputStream(mWaveFile, true);
				
				mWaveFileHeader = new WaveFileHeader16();
				//先写入WAVE文件头
				mWaveFileHeader.writeFileHeader(mWaveFile);
				
			}
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(null != mWaveFile){
			prepareMp3() ;
		}
		}
	}
	
	/**
	 * 开始进行 Mp3格式的音乐录音文件
	 */
	public void prepareMp3(){
		Log.e(LAMETAG, "prepareMp3()... ") ;
		// stopMp3 sets the encoder back to null, so a recording started after finished gets a new
		// one.
		if(null == mLamp){
			mLamp = new JNIMp3eNCODE() ;
		}
		if(null != mWaveFile){
			String out_path = mWaveFile.toString() ;
			// Cuts at the last dot: /x/1.wav becomes /x/1, then /x/1.mp3.
			String out_pathn = out_path.substring(0, out_path.lastIndexOf(".")) ;
			String new_path_name = out_pathn + mMp3FileSuffix ;
			mLamp.initMp3(new_path_name) ;
		}
	}
	public void stopMp3(){
		synchronized (this) {

			if(null != mLamp){
				Log.e(LAMETAG, "stopMp3()... ") ;
			mLamp.closeMp3() ;
			mLamp = null ;
			}
		}
	}
}
