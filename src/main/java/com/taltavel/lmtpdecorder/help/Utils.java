/*
 * Static helpers for the recording code: byte-order swaps for WAV header fields, packing 16-bit
 * samples into bytes, and the recording folder on external storage, which is created on demand and
 * emptied by cleanRecordFiles.
 */
package com.taltavel.lmtpdecorder.help;

import android.os.Environment;

import java.io.File;

/**
 * 实用工具
 *
 */
public class Utils {
	
	/**
	 * short[]转换成byte[]（低字节在前）
	 * @param data short数组
	 * @param offset short的偏移位置
	 * @param size 需要转换的short个数
	 * @return 转换后的字节数组，越界时返回null
	 */
	public static byte[] BigEndian2Bytes(short[] data, int offset, int size){
		if (offset >= data.length) {
            return null;
        }
        if ((offset + size) > data.length) {
            return null;
        }
        // Two bytes per short, low byte first: sample 0x1234 gives 0x34 then 0x12.
        byte[] ret = new byte[size * 2];
        for(int i = 0; i < size; i++)
        {
            ret[i * 2] = (byte) (data[offset + i] & 0xff);
            ret[(i * 2) + 1] = (byte) ((data[offset + i] >> 8) & 0xff);
        }
        return ret;
	}
	
	/**    
	 * 清理录音文件    
	 */ 
	public static void cleanRecordFiles(){       
		File path = getRecordFilePath();
		
		File[] files = path.listFiles();   
		if(files != null && files.length > 0) {
			for (int i = 0; i < files.length; i++) {  
				// Only entries directly in the folder are deleted, and the result of each delete
				// is ignored.
				files[i].delete();
			}  
		}
	}
	
	/**
	 * 获取录音保存目录
	 * @return 录音保存目录，不存在时先创建
	 */
	public static File getRecordFilePath() {
		File path = new File(Environment.getExternalStorageDirectory()+"/taltavel/data");
		if(!path.exists()) path.mkdirs();
		return path;
	}
	
	/**
	 * 16位大端转小端模式
	 **/
	public static short BigEndian2LittleEndian16(short data){	
		// The mask after the shift keeps the sign bits of a negative input out of the low byte.
		return (short) (((data & 0xff) << 8) | ((data >> 8) & 0xff)); 
	}
	
	/**
	 * 32位大端转小端模式
	 **/
	public static int BigEndian2LittleEndian32(int data){ 
		// Reverses all four bytes, so 0x00000010 becomes 0x10000000, which writeInt's
		// high-byte-first output turns into little-endian bytes on disk.
		return (((data & 0xff) << 24) | (((data >> 8) & 0xff) << 16) | (((data >> 16) & 0xff) << 8) | ((data >> 24) & 0xff)); 
	}
}
