/*
 * Turns the byte stream of a fetal monitor link into audio, readings and replies. Bytes the app
 * hands to putData go through a pipe; an input thread moves them into FhrByteDataBuffer, and a
 * decode thread takes whole packets out and sorts them by type. Audio packets are ADPCM-decoded,
 * played and optionally encoded to a recording file. Display and monitoring packets become FhrData
 * sent to the listener. Replies and settings go out through the listener's sendCommand. The call
 * order is prepare, setLMTPDecoderListener, startWork, putData, then stopWork or release; after
 * stopWork, prepare must run again to get new pipes and a new audio track.
 */
package com.taltavel.lmtpdecorder;

import com.taltavel.lmtpdecorder.audio.MyAudioTrack16Bit;
import com.taltavel.lmtpdecorder.data.BluetoothData;
import com.taltavel.lmtpdecorder.data.FhrByteDataBuffer;
import com.taltavel.lmtpdecorder.data.FhrCommandMaker;
import com.taltavel.lmtpdecorder.data.FhrData;
import com.taltavel.lmtpdecorder.help.ADPCM;
import com.taltavel.lmtpdecorder.help.CycleThread;
import com.taltavel.lmtpdecorder.record.FileRecord;
import com.taltavel.lmtpdecorder.record.FileRecord16;

import java.io.File;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 完成一共数据业务功能<br>
 * 1，协议解析<br>
 * 2，交流接口<br>
 * 3，录音文件生成<br>
 * 4，声音播放<br>
 * 注：本接口完全独立与UI，请不要调用处理UI相关的任何处理。
 */
public class LMTPDecoder {
	/** APP输入蓝牙数据使用的管道输入流 */
	private PipedInputStream mPipedInputStream = null;
	/** APP输入蓝牙数据使用的管道输出流 */
	private PipedOutputStream mPipedOutputStream = null;
	/**
	 * 输入线程<br>
	 * 功能：<br>
	 * 从PipedInputStream读取通讯协议字节流，加入到FhrByteDataBuffer中，之后的具体解码在DecodeThread中进行
	 */
	private InputThread mInputThread = null;
	/**
	 * 输入缓冲区<br>
	 * 功能：<br>
	 * 存储从PipedInputStream中读取的数据， 之后的具体解码在DecodeThread中进行。
	 */
	private FhrByteDataBuffer mByteDataBuffer = null;
	/**
	 * 解码运行线程<br>
	 * 功能：<br>
	 * 具体数据解码的地方。
	 */
	private DecodeThread mDecodeThread = null;
	/**
	 * 输出音频播放<br>
	 * 功能：<br>
	 * 将解码的数据送入音频输出，实际数字化听诊经功能体现者。
	 */
	private MyAudioTrack16Bit mMyAudioTrack16Bit = null;
	/**
	 * Listener<br>
	 * 功能：<br>
	 * 实现解码处理过的Fhr类型数据向接口回调,由相关的App来完成后续工作。
	 */
	private LMTPDecoderListener mLMTPDecoderListener = null;
	/** 数据处理进行标志 */
	private boolean isWorking = false;
	/** 数据录制进行标志 */
	private boolean isRecording = false;
	/** fhr关联胎动被按标志 */
	private int fmCounter = 0;
	/** fhr关联宫缩被按标志 */
	private int tocoCounter = 0;
	/** fhr关联医生标记标志 */
	private int docMark = 0;
	/** 监护包运行周期计数 */
	private int monCount = 0;

	/** 是否需要循环播放的标识 */
	private boolean needLoopTranslate = false;

	/** 数字化听诊录音文件 */
	private FileRecord mFileRecord = null;
	/** 数字化听诊录音文件 */
	private FileRecord16 mFileRecord16 = null;
	/** 启动状态监护包回传 */
	public boolean monState = false;
	/** 启动命令丢失计数 */
	public int startCmdLostCount = 0;
	/** 停止命令丢失计数 */
	public int stopCmdLostCount = 0;
	/** 启动命令丢失标志 */
	public boolean startCmdLost = false;
	/** 停止命令丢失标志 */
	public boolean stopCmdLost = false;
	/** 付诸指令 计时器 **/
	public Timer timer = null;
	/** 付诸定时器 定时任务 **/
	public TimerTask task = null;

	public void decodeData(byte[] mValue) {
		
	}
	/**
	 * 解析数据
	 * 
	 * @param mBag
	 */
	private void dataAnalyze(BluetoothData mBag) {
		// dataType picks the handling; any other type is ignored.
		switch (mBag.dataType) {
		case 1:
			// 数字化听诊传输包
			short[] pcm = new short[200];
			// Decodes into 200 samples; a 200-length array tells decodeData to write a single
			// block to the audio track.
			ADPCM.decodeAdpcm(pcm, 0, mBag.mValue, 3, 100,
					mBag.mValue[104], mBag.mValue[105], mBag.mValue[106]);
			this.decodeData(pcm);
			// These shared counters go up once per audio packet.
			Constant.playCount++;
			Constant.soundSum++;
			break;
		case 2:
			// 显示数据包
			FhrData mFhrData = new FhrData();
			// Masking with 0xFF reads the heart rates as unsigned 0–255, so byte 0x96 (-106)
			// becomes 150; toco and afm keep the signed byte value.
			mFhrData.fhr1 = mBag.mValue[3] & 0xFF;
			mFhrData.fhr2 = mBag.mValue[4] & 0xFF;
			mFhrData.toco = mBag.mValue[5];
			mFhrData.afm = mBag.mValue[6];
			// Byte 7 packs fields: its low two bits go to fhrSignal (0–3) and bit 2 goes to
			// afmFlag.
			mFhrData.fhrSignal = (byte) (mBag.mValue[7] & 0x03);
			mFhrData.afmFlag = (byte) ((mBag.mValue[7] & 0x04) != 0 ? 0x01
					: 0x00);
			// Byte 8 packs the low nibble into devicePower and bits 4–7 into presence flags; for
			// example 0x5A gives power 10, isHaveFhr1 1, isHaveFhr2 0, isHaveToco 1, isHaveAfm 0.
			mFhrData.devicePower = (byte) (mBag.mValue[8] & 0x0F);
			mFhrData.isHaveFhr1 = (byte) ((mBag.mValue[8] & 0x10) != 0 ? 0x01
					: 0x00);
			mFhrData.isHaveFhr2 = (byte) ((mBag.mValue[8] & 0x20) != 0 ? 0x01
					: 0x00);
			mFhrData.isHaveToco = (byte) ((mBag.mValue[8] & 0x40) != 0 ? 0x01
					: 0x00);
			mFhrData.isHaveAfm = (byte) ((mBag.mValue[8] & 0x80) != 0 ? 0x01
					: 0x00);
			// Each getter takes one pending press, so one set call marks exactly one FhrData;
			// three setFM calls mark the next three packets.
			if (getFM()) {
				mFhrData.fmFlag = (byte) 0x01;
			}
			if (getToco()) {
				mFhrData.tocoFlag = (byte) 0x01;
			}
			if (getDocMark()) {
				mFhrData.docFlag = (byte) 0x01;
			}
			if (mLMTPDecoderListener != null) {
				mLMTPDecoderListener.fhrDataChanged(mFhrData);
			}
			break;
		case 3:
			// 监护数据包
			// 判定校验和（字节累加）
			byte checkSum = 0;
			// Sums bytes 0–10 in a byte, which wraps modulo 256 (a total of 300 becomes 44), and
			// compares the result with byte 11; a mismatch drops the packet with no reply.
			for (int i = 0; i < 11; ++i) {
				checkSum += mBag.mValue[i];
			}
			if (checkSum != mBag.mValue[11]) {
				// 抛掉错误包
				break;
			}
			// 监护包值获取
			int monIndex = (mBag.mValue[3] & 0xFF)
					+ (((mBag.mValue[4] & 0xFF) << 8));
			// 回复发送监护包接收确认
			if (!monState) {
				// While monState is false, each valid monitoring packet makes the stop form of the
				// start/stop command go out again; otherwise the index is acknowledged.
				reSendStartOrStopCmd(false);
			} else {
				rePlyAckMonIndex(monIndex);
			}
			// monCount holds the next expected index. If 5 is expected and 7 arrives, the packet
			// is dropped and 8 is expected next; a match is shown and also advances. Since start
			// and mode changes reset monCount to 0, a first packet whose index is not 0 is dropped
			// and only resynchronises.
			if (monCount != monIndex) {
				// 序号不同拆包
				monCount = monIndex + 1;
				break;
			} else {
				// 序号相同，显示数据
				monCount = monIndex + 1;
				FhrData mFhrData1 = new FhrData();
				// Same layout as the display packet, shifted two bytes later.
				mFhrData1.fhr1 = mBag.mValue[5] & 0xFF;
				mFhrData1.fhr2 = mBag.mValue[6] & 0xFF;
				mFhrData1.toco = mBag.mValue[7];
				mFhrData1.afm = mBag.mValue[8];
				mFhrData1.fhrSignal = (byte) (mBag.mValue[9] & 0x03);
				mFhrData1.afmFlag = (byte) ((mBag.mValue[9] & 0x04) != 0 ? 0x01
						: 0x00);
				mFhrData1.devicePower = (byte) (mBag.mValue[10] & 0x0F);
				mFhrData1.isHaveFhr1 = (byte) ((mBag.mValue[10] & 0x10) != 0 ? 0x01
						: 0x00);
				mFhrData1.isHaveFhr2 = (byte) ((mBag.mValue[10] & 0x20) != 0 ? 0x01
						: 0x00);
				mFhrData1.isHaveToco = (byte) ((mBag.mValue[10] & 0x40) != 0 ? 0x01
						: 0x00);
				mFhrData1.isHaveAfm = (byte) ((mBag.mValue[10] & 0x80) != 0 ? 0x01
						: 0x00);
				if (getFM()) {
					mFhrData1.fmFlag = (byte) 0x01;
				}
				if (getToco()) {
					mFhrData1.tocoFlag = (byte) 0x01;
				}
				if (getDocMark()) {
					mFhrData1.docFlag = (byte) 0x01;
				}
				if (mLMTPDecoderListener != null) {
					mLMTPDecoderListener.fhrDataChanged(mFhrData1);
				}
				break;
			}
		case 4:
			// NICU数字化听诊传输包
			short[] pcm1 = new short[400];
			// Decodes 400 samples, which decodeData writes as two 200-sample blocks.
			ADPCM.decodeAdpcmFor10Or12BitAnd100ms(pcm1, 0, mBag.mValue, 3,
					100, mBag.mValue[104], mBag.mValue[105], mBag.mValue[106], (byte)10);
			this.decodeData(pcm1);
			Constant.playCount++;
			Constant.soundSum++;
			break;
		case 5:
			// 清除启动不成功标志
			clearStartOrStopCmd();
			// An acknowledgement clears the lost-command state and resets monCount, so the next
			// monitoring index must be 0.
			this.needLoopTranslate = true;
			monCount = 0;
			break;
		case 6:
			// 清除停止不成功标志
			clearStartOrStopCmd();
			// Same as type 5, but clears needLoopTranslate.
			this.needLoopTranslate = false;
			monCount = 0;
			break;
		default:
			break;
		}
	}
	/**
	 * 获取是否有医生标记 如有则返回true
	 * 
	 * @return
	 */
	private synchronized boolean getDocMark() {
		// Synchronized with setDocMark because the decode thread consumes while other threads add.
		if (this.docMark > 0) {
			this.docMark--;
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 获取是否有胎动按下标志，如果有则返回true
	 * 
	 * @return
	 */
	private synchronized boolean getFM() {
		if (this.fmCounter > 0) {
			this.fmCounter--;
			return true;
		} else {
			return false;
		}
	}
	/**
	 * 获取是否有宫缩按下标志，如果有，则返回true
	 * 
	 * @return
	 */
	private synchronized boolean getToco() {
		if (this.tocoCounter > 0) {
			this.tocoCounter--;
			return true;
		} else {
			return false;
		}
	}
	/** 清除启动/停止命令丢失标志 **/
	public void clearStartOrStopCmd() {
		// Runs when acknowledgement packet type 5 or 6 arrives, ending the lost state that
		// sendStartOrStopCmd set.
		stopCmdLost = false;
		stopCmdLostCount = 0;
		startCmdLost = false;
		startCmdLostCount = 0;
	}
	/**
	 * 获得本LIB的API版本
	 * 
	 * @return String
	 */
	public String getVersion() {
		return "Taltavel mobile terminal protocol version \"3.4-20200310\"";
	}
	public boolean isRecording() {
		return isRecording;
	}
	public boolean isWorking() {
		return isWorking;
	}
	/**
	 * 准备数据
	 * 
	 * @return 成功/失败
	 */
	public boolean prepare() {
		// On a connect failure both ends are closed and nulled and false is returned, so putData
		// and the input thread then do nothing.
		mPipedInputStream = new PipedInputStream();
		mPipedOutputStream = new PipedOutputStream();
		try {
			mPipedOutputStream.connect(mPipedInputStream);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				mPipedInputStream.close();
				mPipedOutputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			mPipedInputStream = null;
			mPipedOutputStream = null;
			this.isWorking = false;
			return false;
		}
		mByteDataBuffer = new FhrByteDataBuffer();
		mMyAudioTrack16Bit = new MyAudioTrack16Bit();
		// isWorking stays false; putData drops data until startWork runs.
		mMyAudioTrack16Bit.prepareAudioTrack();
		this.isWorking = false;
		return true;
	}
	/**
	 * 将Data装入输入Pipe流中
	 * 
	 * @param b
	 *            byte[]将要被处理的数据
	 * @param offset
	 * @param len
	 */
	public void putData(byte[] b, int offset, int len) {
		// Data given before startWork or after stopWork is dropped silently.
		if (!isWorking) {
			return;
		}
		try {
			if (mPipedOutputStream != null && b.length > 0) {
				mPipedOutputStream.write(b, offset, len);
				// Flushing wakes a reader waiting on the pipe so the input thread sees the bytes
				// at once; write blocks while the pipe's buffer is full until that thread reads.
				mPipedOutputStream.flush();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void reSendStartOrStopCmd(boolean isStrart){
		// 发送应答包
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener.sendCommand(FhrCommandMaker.makeSatrtOrStopCmd(isStrart, 0));
		}	
	}
	public void rePlyAckMonIndex(int index){
		// 发送应答包
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener.sendCommand(FhrCommandMaker.replyMonIndexAckCmd(index));
		}	
	}
	/** 释放所用数据 */
	public void release() {
		// Pipes are closed first, so stopWork later finds them null; the recording is finished
		// before the threads stop.
		try {
			if (mPipedInputStream != null) {
				mPipedInputStream.close();
				mPipedInputStream = null;
			}
			if (mPipedOutputStream != null) {
				mPipedOutputStream.close();
				mPipedOutputStream = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		finishRecordWave();
		if (isWorking) {
			stopWork();
		}
		if (mByteDataBuffer != null) {
			mByteDataBuffer = null;
		}
		// After this the send methods do nothing, as each checks the listener for null.
		if (mLMTPDecoderListener != null) {
			// 此处相关监听函数的处理应另外做
			mLMTPDecoderListener = null;
		}
		if (mMyAudioTrack16Bit != null) {
			mMyAudioTrack16Bit.releaseAudioTrack();
		}
	}
	/**
	 * 发送报警阈值
	 * 
	 * @param alarmLevel
	 *            报警阈值
	 */
	public void sendFhrAlarmLevel(int alarmLevel) {
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener
					.sendCommand(FhrCommandMaker.alarmLevel(alarmLevel));
		}
	}

	/**
	 * 发送报警音量值
	 * 
	 * @param alarmVolue
	 *            报警音量
	 */
	public void sendFhrAlarmVolue(int alarmVolue) {
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener
					.sendCommand(FhrCommandMaker.alarmVolume(alarmVolue));
		}
	}

	/**
	 * 发送FHR音量值
	 * 
	 * @param fhrVolue
	 *            fhr音量
	 */
	public void sendFhrVolue(int fhrVolue) {
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener.sendCommand(FhrCommandMaker.fhrVolume(fhrVolue));
		}
	}

	/**
	 * 发送启动和与停止命令
	 * 
	 * @param isStrart
	 *            是否是启动命令
	 */
	public void sendStartOrStopCmd(boolean isStrart) {
		// The command goes out first, then the lost flag and count for its kind are set; only an
		// acknowledgement packet (type 5 or 6) clears them. monState decides how later monitoring
		// packets are answered.
		this.reSendStartOrStopCmd(isStrart);
		if (!isStrart){
			monState = false;
			stopCmdLost = true;
			stopCmdLostCount = 0;
		}else{
			monState = true;
			startCmdLost = true;
			startCmdLostCount = 0;
		}
		monCount = 0;
	}
	
	/**
	 * 发送宫缩复位
	 * 
	 * @param setValue
	 *            宫缩复位目标值
	 */
	public void sendTocoReset(int setValue) {
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener.sendCommand(FhrCommandMaker.tocoReset(setValue));
		}
		// Also queues one toco mark for the next FhrData; sendTocoResetNoCount sends the same
		// command without it.
		setToco();
	}
	
	/**
	 * 发送宫缩复位
	 * 
	 * @param setValue
	 *            宫缩复位目标值
	 */
	public void sendTocoResetNoCount(int setValue) {
		if (mLMTPDecoderListener != null) {
			mLMTPDecoderListener.sendCommand(FhrCommandMaker.tocoReset(setValue));
		}
	}

	/**
	 * 设置是否有医生标记
	 */
	public synchronized void setDocMark() {
		this.docMark++;
	}

	/**
	 * 设置是否有胎动按下标志
	 */
	public synchronized void setFM() {
		this.fmCounter++;
	}

	/**
	 * 设置采集监听，通过此Listener进行数据交换
	 * 
	 * @param lmtpListener
	 *            LMTPDecoderListener
	 */
	public void setLMTPDecoderListener(LMTPDecoderListener lmtpListener) {
		mLMTPDecoderListener = lmtpListener;
	}

	/**
	 * 设置是否宫缩重置
	 */
	public synchronized void setToco() {
		this.tocoCounter++;
	}

	/**
	 * 开始工作 （）<br>
	 */
	public void startWork() {
		// An existing decode thread is cancelled and replaced, so only one consumes the buffer.
		if (this.mDecodeThread != null) {
			this.mDecodeThread.cancel();
			this.mDecodeThread = null;
		}
		if (this.mDecodeThread == null) {
			this.mDecodeThread = new DecodeThread();
		}
		mInputThread = new InputThread();
		if (mDecodeThread != null) {
			mDecodeThread.start();
		}
		if (mInputThread != null) {
			mInputThread.start();
		}
		// Set after both threads start, so putData only accepts data once a reader exists.
		this.isWorking = true;
	}

	/** 停止工作 */
	public void stopWork() {
		// Cleared first so putData stops writing before the threads are cancelled and the pipes
		// closed.
		this.isWorking = false;
		if (mInputThread != null) {
			mInputThread.cancel();
			mInputThread = null;
		}
		if (mDecodeThread != null) {
			mDecodeThread.cancel();
			mDecodeThread = null;
		}
		try {
			if (mPipedInputStream != null) {
				mPipedInputStream.close();
				mPipedInputStream = null;
			}
			if (mPipedOutputStream != null) {
				mPipedOutputStream.close();
				mPipedOutputStream = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The audio track is released here, so prepare must run before working again.
		if (mMyAudioTrack16Bit != null) {
			mMyAudioTrack16Bit.releaseAudioTrack();
		}
	}

	/** 录制进行时处理解码后的数据的播放与录制 */
	public void decodeData(short[] pcm) {
		// Callers pass 200 or 400 samples; the first 200 are always played and the second 200 only
		// when the length is 400, while recording encodes the whole array.
		int len = pcm.length;
		//分包位移处理
		if(mMyAudioTrack16Bit != null){
			mMyAudioTrack16Bit.writeAudioTrack(pcm, 0, 200);
			if(400 == len){
				mMyAudioTrack16Bit.writeAudioTrack(pcm, 200, 200);
			}
		}
		
		if (!isRecording) {
			return;
		}
		if (mFileRecord16 != null) {
			mFileRecord16.encodeMp3(pcm, 0, pcm.length);
		}
	}

	/** 解码线程 */
	public class DecodeThread extends CycleThread {
		@Override
		public void cycle() {
			// Takes at most one packet per cycle and sleeps 10 ms when nothing is ready.
			if (mByteDataBuffer.canRead()) {
				BluetoothData mBag = mByteDataBuffer.getBag();
				if (mBag != null) {
					dataAnalyze(mBag);
				}
			} else {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 数据输入流线程类
	 */
	public class InputThread extends CycleThread {
		/**
		 * Each read fills up to 107 bytes and blocks until data arrives; len is the count actually
		 * read, and only that many are passed to the buffer.
		 */
		byte[] buffer = new byte[107];
		int len = 0;

		@Override
		public void cycle() {
			try {
				if (mPipedInputStream != null && buffer.length > 0) {
					len = mPipedInputStream.read(buffer);
					mByteDataBuffer.addDatas(buffer, 0, len);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**************************************************************************
	 ** 
	 * 此处为录音处理
	 * *********************************************************************************
	 */
	/**
	 * 准备录音
	 * 
	 * @param filePath
	 * @param fileName
	 */
	public boolean beginRecordWave(File filePath, String fileName) {
		// Recording starts only while working; the return value says whether it started.
		if (!isWorking){
			isRecording = false;
		}else{
			mFileRecord16 = new FileRecord16();
			mFileRecord16.prepareWaveFile(filePath, fileName);
			isRecording = true;
		}
		return isRecording;
	}
	public void fetalMoitorSDKIntoMonMode(){
		// With monState false, incoming monitoring packets get the stop command back instead of
		// acknowledgements, and the next expected index is 0.
		this.monState = false;
		this.monCount = 0;
	}

	/** 完成录音工作，写MP3文件文件头等 */
	public void finishRecordWave() {
		if (!isRecording) {
			return;
		} else {
			if (isRecording) {
				if (mFileRecord16 != null) {
					// isRecording is cleared before the file is finished so decodeData stops
					// encoding into it.
					isRecording = false;
					mFileRecord16.finished();
				}
			}
		}
	}

}
