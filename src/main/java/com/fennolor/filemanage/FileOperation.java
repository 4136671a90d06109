/*
 * Converts ECG and SpO2 recordings between in-memory records and fixed byte layouts. The Analyse
 * methods take a file's bytes as a Vector of Integer values, each masked to its low 8 bits, and
 * fill an ECGFile or SPOFile. The Pack methods lay such a record out in a byte array and write it
 * into a directory as <nIndex>.ECG or <nIndex>.SPO. AnalyseECGFile and PackECGFile share one
 * layout, as do AnalyseSPOFile and PackSPOFile, while AnalyseSCPFile follows a section table. Each
 * parser builds time as "year-MM-dd HH:mm:ss", the form the Pack methods split back into bytes.
 */
package com.fennolor.filemanage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class FileOperation {
	
	/**
	 * Reads the fixed ECG layout: header bytes at offset 23 and at offsets 54 to 69, then 4500
	 * two-byte samples starting at offset 508. Input shorter than 10000 bytes gives null; the
	 * samples end at offset 9508, within that minimum.
	 */
	public static ECGFile AnalyseECGFile(Vector<Integer> file)
	{
		if(file == null || file.size() < 10000)
			return null;
		
		ECGFile o  = new ECGFile();
		
		int dotPos = 0;
		
		o.unitType = file.get(23) & 0xff ;
		
		// Two-byte fields in this layout are big-endian, so offset 54 holds the high byte of the
		// year.
		int year = (file.get(54) & 0xff) << 8 ;
		year += file.get(55) & 0xff;
		
		int month = file.get(56) & 0xff;
		int day = file.get(57)  & 0xff;
		// Pads to two digits, so month 5 becomes "05"; the trailing space separates the date from
		// the time appended below.
		String strMonth = month < 10 ? "0" + month: month + "";
		String strDay = day < 10 ? "0" + day: day + "";
		o.time = year + "-" + strMonth +"-" + strDay +" ";
		
		int hour = file.get(58) & 0xff;
		int min  = file.get(59) & 0xff;
		int sec  = file.get(60) & 0xff;
		String strHour = hour < 10 ? "0" + hour: hour + "";
		String strMin  = min  < 10 ? "0" + min: min + "";
		String strSec = sec < 10 ? "0" + sec: sec + "";
		o.time += strHour + ":" + strMin + ":" + strSec;
		
		o.nMeasureMode = file.get(61) & 0xff;
		o.nIndex = (file.get(62) & 0xff) << 8;
		o.nIndex += file.get(63) & 0xff;
		
		o.nGain = file.get(64) & 0xff;
		o.nSmoothingMode = file.get(65) & 0xff;
		// Offset 66 is read and ignored; PackECGFile writes 0 there.
		file.get(66);
		
		o.nAverageHR = file.get(67) & 0xff;
		o.nAverageHR = (o.nAverageHR << 8) + (file.get(68) & 0xff);
		o.nAnalysis = file.get(69) & 0xff;
		
		// The loops only move the cursor past unused bytes: 70 + 200 + 42 + 1 + 195 = 508, the
		// offset where PackECGFile starts the samples.
		dotPos = 70;
		for(int i = 0; i < 200; i++)
			dotPos++;
		for(int i = 0; i < 42; i++)
			dotPos++;
		dotPos++;
		for(int i = 0; i < 195; i++)
			dotPos++;
		
		for(int i = 0; i < 4500; i++)
		{
			// Only the low four bits of the first byte are kept, giving 12-bit samples from 0 to
			// 4095; bytes 0x1A and 0x2B give 0xA2B = 2603.
			int tmp = (file.get(dotPos++) & 0x0f) << 8;
			tmp += file.get(dotPos++) & 0xff;
			o.ecgData.add(tmp);
		}
		
		return o;
	}
	
	/**
	 * Finds its blocks through a table of six 10-byte entries at offset 22: entry 1 holds the date
	 * and time, entry 4 the ECG samples, entry 5 heart rate and settings. Multi-byte fields here
	 * are little-endian. Block offsets come from the file itself, so one past the end makes
	 * Vector.get throw ArrayIndexOutOfBoundsException despite the 9000-byte minimum.
	 */
	public static ECGFile AnalyseSCPFile(Vector<Integer> file) throws Exception
	{
		if(file == null || file.size() < 9000)
			return null;
		
		ECGFile o  = new ECGFile();
		
		int dotPos = 0;
		
		dotPos = 22;
		ECGFile.sectionInfoList.clear();
		//读取 section 块
		for(int i = 0; i < 6; i++)
		{
			ECGFile.sectionInfo cur = new ECGFile.sectionInfo();
			
			cur.sectionID = file.get(dotPos++) & 0xff;
			
			// Each entry is an id byte, one skipped byte, a 16-bit length low byte first, two
			// skipped bytes, a 16-bit offset low byte first and two skipped bytes; length bytes
			// 0x10, 0x02 give 0x0210 = 528.
			int tmp = file.get(dotPos++);
			tmp = file.get(dotPos++) & 0xff;
			cur.sectionLength = tmp;
			tmp = (file.get(dotPos++) & 0xff) << 8;
			cur.sectionLength += tmp;
			tmp = file.get(dotPos++);
			tmp = file.get(dotPos++);
			
			tmp = file.get(dotPos++) & 0xff;
			cur.sectionIndex = tmp;
			tmp = (file.get(dotPos++) & 0xff) << 8;
			cur.sectionIndex += tmp;
			
			tmp = file.get(dotPos++);
			tmp = file.get(dotPos++);
			// Entries are appended to a static list shared by every call; it is emptied before this
			// loop, so get(1), get(4) and get(5) return this file's sections.
			ECGFile.sectionInfoList.add(cur);
		}
		
		//user 块
		dotPos = ECGFile.sectionInfoList.get(1).sectionIndex;
		// The user block's fields follow a 15-byte lead-in, and each value group is preceded by
		// three skipped bytes.
		dotPos += 15;
		int tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		int year = file.get(dotPos++) & 0xff;
		// The year is little-endian here, unlike the big-endian year in AnalyseECGFile.
		year += (file.get(dotPos++) & 0xff) << 8 ;
		int month = file.get(dotPos++) & 0xff;
		int day = file.get(dotPos++)  & 0xff;
		String strMonth = month < 10 ? "0" + month: month + "";
		String strDay = day < 10 ? "0" + day: day + "";
		o.time = year + "-" + strMonth +"-" + strDay;
		
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		
		int hour = (file.get(dotPos++) & 0xff);
		String strHour = hour < 10 ? "0" + hour: hour + "";
		int min  = (file.get(dotPos++) & 0xff);
		String strMin  = min  < 10 ? "0" + min: min + "";
		int sec  = (file.get(dotPos++) & 0xff);
		String strSec = sec < 10 ? "0" + sec: sec + "";
		o.time += " " + strHour + ":" + strMin + ":" + strSec;
		
		
		//读取 ECG 数据
		dotPos = ECGFile.sectionInfoList.get(4).sectionIndex;
		dotPos += 17;
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		tmp = file.get(dotPos++);
		
		tmp = file.get(dotPos++)  & 0xff;
		// dataLength counts bytes, so 9000 gives 4500 samples; with an odd count the last byte is
		// left unread.
		int dataLength = tmp;
		dataLength += (file.get(dotPos++) & 0xff) << 8;
		
		for(int i = 0; i < dataLength/2; i++)
		{
			tmp = file.get(dotPos++)  & 0xff;
			int tmp1 = file.get(dotPos++)  & 0xff;
			// The low byte comes first; masking with 0xfff keeps 12 bits, the same range
			// AnalyseECGFile yields.
			int value = (tmp1 << 8) + tmp;
			o.ecgData.add(value & 0xfff);
		}
		
		//HR 块
		dotPos = ECGFile.sectionInfoList.get(5).sectionIndex;
		dotPos += 15;
		// Each field of the HR block follows three skipped bytes.
		int tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		int averageHR = file.get(dotPos++) & 0xff;
		averageHR += (file.get(dotPos++) & 0xff) << 8;
		o.nAverageHR = averageHR;
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		int nGain = file.get(dotPos++)  & 0xff;
		o.nGain = nGain;
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		int nAnalysis = file.get(dotPos++) & 0xff;
		o.nAnalysis = nAnalysis;
		
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		int nMeasureMode = file.get(dotPos++)  & 0xff;
		o.nMeasureMode = nMeasureMode;
		
		// 跳过 12 字节
		for(int i = 0; i < 12; i++)
			tag = file.get(dotPos++);
		
		// nIndex is little-endian in this block.
		int nIndex = file.get(dotPos++) & 0xff;
		nIndex += (file.get(dotPos++) & 0xff) << 8;
		o.nIndex = nIndex;
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		
		// Skips 17 two-byte entries, 34 bytes, before the final group.
		for( int i = 0; i < 17; i ++)
		{
			tag = file.get(dotPos++);
			tag = file.get(dotPos++);
		}
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		tag = file.get(dotPos++);
		
		// The filter byte becomes nSmoothingMode, the field PackECGFile writes at offset 65.
		int filter = file.get(dotPos++) & 0xff;
		o.nSmoothingMode = filter;
		
		return o;
	}
	
	/**
	 * Reads the SPO layout: measure mode at offset 5, date and time at offsets 6 to 12, a
	 * big-endian byte count at 13 and 14, then readings from offset 15. Only null or empty input
	 * gives null; shorter input makes Vector.get throw.
	 */
	public static SPOFile AnalyseSPOFile(Vector<Integer> file)
	{
		if(file == null || file.isEmpty())
			return null;
		
		SPOFile o = new SPOFile();
		
		o.nMeasureMode = file.get(5);
		
		int year = (file.get(6) & 0xff) << 8;
		year += file.get(7) & 0xff;
		
		int month = file.get(8) & 0xff;
		int day = file.get(9) & 0xff;
		String strMonth = month < 10 ? "0" + month: month + "";
		String strDay = day < 10 ? "0" + day: day + "";
		o.time = year + "-" + strMonth +"-" + strDay +" ";
		
		int hour = file.get(10) & 0xff;
		int min  = file.get(11) & 0xff;
		int sec  = file.get(12) & 0xff;
		String strHour = hour < 10 ? "0" + hour: hour + "";
		String strMin  = min  < 10 ? "0" + min: min + "";
		String strSec = sec < 10 ? "0" + sec: sec + "";
		o.time += strHour + ":" + strMin + ":" + strSec;
		
		// dataLength counts bytes, so 300 gives 100 readings; bytes beyond the last multiple of
		// three are ignored.
		int dataLength = (file.get(13) & 0xff) << 8;
		dataLength += file.get(14) & 0xff;
		
		List<Integer> spoList = new ArrayList<>();
		List<Integer> prList = new ArrayList<>();
		int dotPos = 15;
		// 每组 3 字节：血氧 1 字节，脉率 2 字节
		for(int i = 0; i < dataLength/3; i++)
		{
			spoList.add(file.get(dotPos++) & 0xff);
			int pr = (file.get(dotPos++) & 0xff) << 8;
			// Pulse rate is big-endian: bytes 0x00, 0x48 give 72.
			pr += file.get(dotPos++) & 0xff;
			prList.add(pr);
		}
		// PackSPOFile looks up these same keys; both lists hold one entry per reading at the same
		// index.
		o.data.put("spo", spoList);
		o.data.put("PR", prList);
		
		return o;
	}
	
	/**
	 * Writes data to addr/<nIndex>.ECG in the layout AnalyseECGFile reads, creating the directory
	 * with mkdir if it is missing and replacing an existing file. A null or empty argument, a
	 * regular file at addr, or a file that can't be deleted makes it return without writing.
	 * data.time must hold a numeric date and time separated by a space, or split or
	 * Integer.valueOf throws.
	 */
	public static void PackECGFile(ECGFile data, String addr) throws Exception
	{
		if(data == null || addr == null || addr.equals(""))
			return;
		
		File root = new File(addr);	
		
		if(root.exists())
		{
			if(root.isFile())
			{
				Exception err = new Exception("Addr is not a directory");
				return;
			}
		}
		else
			root.mkdir();

		File tmp = new File(root.getPath() + "/" + data.nIndex + ".ECG");
		if(tmp.exists())
		{
			if(tmp.delete())
				tmp.createNewFile();
			else
			{
				Exception err = new Exception(tmp.getPath() + " is exist");
				return;
			}
		}
		
		// Java zero-fills the array, so every byte not set below stays 0; the samples take offsets
		// 508 to 9507 and 512 more zero bytes follow.
		byte array[] = new byte[10040];
		
		int dotPos = 0;
		//协议头
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x10;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x10;
		array[dotPos++] = 0x02;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x02;
		array[dotPos++] = 0x10;
		array[dotPos++] = 0x23;
		array[dotPos++] = 0x28;
		array[dotPos++] = 0x25;
		array[dotPos++] = 0x38;
		array[dotPos++] = 0x02;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x01;
		array[dotPos++] = 0x01;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		array[dotPos++] = 0x00;
		// unitType lands at offset 23, where AnalyseECGFile reads it.
		array[dotPos++] = (byte) data.unitType;
		for(int i = 0; i < 30; i++)
			array[dotPos++] = 0;
		
		//日期
		String date = data.time.split(" ")[0];
		// The year goes high byte first at offsets 54 and 55, matching the big-endian read.
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[0]) >>> 8);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[0]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[1]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[2]) & 0xff);
		//时间
		String time = data.time.split(" ")[1];
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[0]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[1]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[2]) & 0xff);
		
		// Offsets 61 to 69 mirror the fields AnalyseECGFile reads, with nAverageHR split high byte
		// first.
		array[dotPos++] = (byte) data.nMeasureMode;
		array[dotPos++] = (byte) (data.nIndex >>> 8);
		array[dotPos++] = (byte) (data.nIndex & 0xff);
		array[dotPos++] = (byte) data.nGain;
		array[dotPos++] = (byte) data.nSmoothingMode;
		array[dotPos++] = 0;
		array[dotPos++] = (byte) (data.nAverageHR >>> 8);
		array[dotPos++] = (byte) (data.nAverageHR);
		array[dotPos++] = (byte) data.nAnalysis;
		
		for(int i = 0; i < 200; i++)
			array[dotPos++] = 0;
		for(int i = 0; i < 42; i++)
			array[dotPos++] = 0;
		array[dotPos++] = 0;
		for(int i = 0; i < 60; i++)
			array[dotPos++] = 0;	
		for(int i = 0; i < 60; i++)
			array[dotPos++] = 0;	
		
		for(int i = 0; i < 75; i++)
			array[dotPos++] = 0;
		
		// Samples are written high byte first; when ecgData holds fewer than 4500 values, get
		// throws and the remaining slots stay zero.
		for(int i = 0; i < 4500; i++)
		{
			try
			{
				array[dotPos++] = (byte) ((data.ecgData.get(i) >>> 8 )& 0xff) ;
				array[dotPos++] = (byte) (data.ecgData.get(i) & 0xff) ;
			}
			catch(IndexOutOfBoundsException e)
			{
				for(int j = 0; j < 4500 - i; j++)
					array[dotPos++] = 0 ;
				break;
			}
		}	
		
		for(int i = 0; i < 512; i++)
			array[dotPos++] = 0;
		
		FileOutputStream ynbFile = new FileOutputStream(tmp);		
		ynbFile.write(array);		
		ynbFile.close();	
	}
	
	/**
	 * Writes data to addr/<nIndex>.SPO as the 15-byte header and three-byte readings
	 * AnalyseSPOFile reads. Unlike PackECGFile, it returns without writing when the file already
	 * exists. I/O errors are printed and not passed on. The size of the "spo" list sets the count,
	 * so "PR" needs at least as many entries.
	 */
	public static void PackSPOFile(SPOFile data, String addr)
	{
		if(data == null || addr == null || addr.equals(""))
			return;
		
		File root = new File(addr);
		
		if(root.isFile())
		{
			Exception err = new Exception("Addr is not a directory");
			return;
		}
		if(!root.exists())
			root.mkdir();

		File tmp = new File(root.getPath() + "/" + data.nIndex + ".SPO");
		if(tmp.exists())
		{
			Exception err = new Exception("File " + tmp.getPath() + " is exist");
			return;
		}
		
		FileOutputStream ynbFile = null;
		
		int infoLength = data.data.get("spo").size();
		// For example, 100 readings give a 300-byte payload and a 315-byte array.
		byte array[] = new byte[infoLength*3 + 15]; 
		
		int dotPos = 0;
		array[dotPos++] = 0;
		array[dotPos++] = 1;
		array[dotPos++] = 0;
		// nIndex sits big-endian at offsets 3 and 4; AnalyseSPOFile skips these bytes.
		array[dotPos++] = (byte) (data.nIndex >>> 8);
		array[dotPos++] = (byte) (data.nIndex & 0xff);
		array[dotPos++] = (byte) data.nMeasureMode;
		
		//日期
		String date = data.time.split(" ")[0];
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[0]) >>> 8);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[0]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[1]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(date.split("-")[2]) & 0xff);
		//时间
		String time = data.time.split(" ")[1];
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[0]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[1]) & 0xff);
		array[dotPos++] = (byte) (Integer.valueOf(time.split(":")[2]) & 0xff);
		//data length
		array[dotPos++] = (byte) (infoLength*3 >>> 8);
		array[dotPos++] = (byte) (infoLength*3 & 0xff);
		
		for(int i = 0; i < infoLength; i++)
		{
			array[dotPos++] = (byte) (data.data.get("spo").get(i) & 0xff);
			// PR is written high byte first, matching the read in AnalyseSPOFile.
			array[dotPos++] = (byte) (data.data.get("PR").get(i) >>> 8);
			array[dotPos++] = (byte) (data.data.get("PR").get(i) & 0xff);
		}	
		
		try
		{
			ynbFile = new FileOutputStream(tmp);
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		
		// ynbFile stays null when opening fails, and then nothing is written.
		if(ynbFile != null)
		{
			try
			{
				try {
					ynbFile.write(array);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			finally
			{
				try
				{
					ynbFile.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
