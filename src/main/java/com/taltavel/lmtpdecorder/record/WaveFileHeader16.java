/*
 * Holds the 44-byte header of a 16-bit mono PCM WAV file at 4000 samples per second and writes it
 * at offset 0 of a file. The format fields are fixed: the byte rate 8000 is 4000 samples times 2
 * bytes, and block align 2 is one channel times 16 bits divided by 8. setDataSize fills the two
 * size fields before a rewrite, and until then they are zero.
 */
package com.taltavel.lmtpdecorder.record;

import com.taltavel.lmtpdecorder.help.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WaveFileHeader16 {
	// 音频格式
	public static final short sFormatTag = 0x01;
	public static final int sFmtSize = 16;
	public static final byte[] sRiffID = { 0x52, 0x49, 0x46, 0x46 };
	public static final byte[] sRiffFormat = { 0x57, 0x41, 0x56, 0x45 };
	public static final byte[] sFmtID = { 0x66, 0x6d, 0x74, 0x20 };
	public static final byte[] sDataID = { 0x64, 0x61, 0x74, 0x61 };
	// 采样频率
	public static final int sSamplesPerSec = 4000;
	// 传输速率（每秒字节数）
	public static final int sAvgBytesPerSec = 8000;
	// 声道数，单声道为 1，双声道为 2
	public static final short sChannels = 1;
	// 每个采样帧的字节数
	public static final short sBlockAlign = 2;
	// 每个采样的位数
	public static final short sBitsPerSample = 16;
	//文件总长度 这个字节开始到结尾
	public int mRiffSize;
	//数据长度
	public int mDataSize;
	
	public void setDataSize(int size) {
		 // Adds the 36 header bytes that follow the RIFF size field: 2 seconds of audio, 16000
		 // data bytes, give 16036.
		 mRiffSize = size + 0x24;
		 mDataSize = size;
	}
	
	/**
	 * 将要写入的文件头写入 file
	 */
	public void writeFileHeader(File tmpFile) {
		try {
			//rw模式
			RandomAccessFile fileout = new RandomAccessFile(tmpFile,"rw");
			// The header is written in place without truncating, so sample bytes after offset 44
			// survive a rewrite.
			fileout.seek(0);
			
			fileout.write(sRiffID);
			fileout.writeInt(Utils.BigEndian2LittleEndian32(mRiffSize));
			fileout.write(sRiffFormat);
			fileout.write(sFmtID);
			fileout.writeInt(Utils.BigEndian2LittleEndian32(sFmtSize));
			fileout.writeShort(Utils.BigEndian2LittleEndian16(sFormatTag));
			fileout.writeShort(Utils.BigEndian2LittleEndian16(sChannels));
			fileout.writeInt(Utils.BigEndian2LittleEndian32(sSamplesPerSec));
			fileout.writeInt(Utils.BigEndian2LittleEndian32(sAvgBytesPerSec));
			fileout.writeShort(Utils.BigEndian2LittleEndian16(sBlockAlign));
			fileout.writeShort(Utils.BigEndian2LittleEndian16(sBitsPerSample));
			fileout.write(sDataID);
			// mDataSize is written last, landing at offset 40, just before the samples.
			fileout.writeInt(Utils.BigEndian2LittleEndian32(mDataSize));
			fileout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
