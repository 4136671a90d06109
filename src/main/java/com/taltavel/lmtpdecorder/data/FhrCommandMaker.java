/*
 * Builds byte-array commands for the device, each beginning 0x55 0xAA followed by a type byte. The
 * four 9-byte setting commands share type 0x0a: each puts its value into one slot of bytes 3 to 7,
 * fills the others with 0xff, and ends with the makeSum checksum. The 8-byte start/stop and
 * acknowledge commands carry a 16-bit index and a checksum that also sums the header bytes.
 */
package com.taltavel.lmtpdecorder.data;

import android.util.Log;

/*
*---------------------构建蓝牙命令
*/
public class FhrCommandMaker {

	public static byte[] fhrVolume(int param) {
		byte[] bs = new byte[9];
		byte temp = 0x00;
		// Values outside 0 to 7 are sent as 0; for example, 9 becomes 0.
		if (param > 7 || param < 0) {
			temp = 0x00;
		} else {
			temp = (byte) param;
		}
		bs[0] = 0x55;
		bs[1] = (byte) 0xaa;
		bs[2] = 0x0a;
		bs[3] = temp;
		bs[4] = (byte) 0xff;
		bs[5] = (byte) 0xff;
		bs[6] = (byte) 0xff;
		bs[7] = (byte) 0xff;
		bs[8] = makeSum(bs);
		return bs;
	}

	public static byte[] alarmVolume(int param) {
		byte[] bs = new byte[9];
		byte temp = 0x00;
		if (param > 7 || param < 0) {
			temp = 0x00;
		} else {
			temp = (byte) param;
		}
		bs[0] = 0x55;
		bs[1] = (byte) 0xaa;
		bs[2] = 0x0a;
		bs[3] = (byte) 0xff;
		bs[4] = (byte) 0xff;
		bs[5] = (byte) 0xff;
		bs[6] = temp;
		bs[7] = (byte) 0xff;
		bs[8] = makeSum(bs);
		return bs;
	}

	public static byte[] alarmLevel(int param) {
		byte[] bs = new byte[9];
		byte temp = 0x00;
		if (param > 7 || param < 0) {
			temp = 0x00;
		} else {
			temp = (byte) param;
		}
		bs[0] = 0x55;
		bs[1] = (byte) 0xaa;
		bs[2] = 0x0a;
		bs[3] = (byte) 0xff;
		bs[4] = (byte) 0xff;
		bs[5] = (byte) 0xff;
		bs[6] = (byte) 0xff;
		bs[7] = temp;
		bs[8] = makeSum(bs);
		return bs;
	}

	public static byte[] tocoReset(int param) {
		byte[] bs = new byte[9];
		byte temp = 0x00;
		// The reset value range is only 0 to 3.
		if (param > 3 || param < 0) {
			temp = 0x00;
		} else {
			temp = (byte) param;
		}
		bs[0] = 0x55;
		bs[1] = (byte) 0xaa;
		bs[2] = 0x0a;
		bs[3] = (byte) 0xff;
		bs[4] = temp;
		// Byte 5 is fixed at 0x01 in this command only.
		bs[5] = 0x01;
		bs[6] = (byte) 0xff;
		bs[7] = (byte) 0xff;
		bs[8] = makeSum(bs);
		return bs;
	}

	/*
	 *	校验和：从第4个字节累加到倒数第2个字节
	 */
	private static byte makeSum(byte[] bs) {
		byte sum = 0x00;
		// For a 9-byte command, len is 5, so the sum covers bs[3] to bs[7] and leaves out the
		// header and the checksum slot. The sum wraps at 256. For example, tocoReset(2) gives
		// 255+2+1+255+255 = 768, and its low byte is 0x00.
		int len = bs.length - 4;
		for (int i = 0; i < len; ++i) {
			byte by = (byte) (0xff & (sum + bs[i + 3]));
			sum = by;
		}
		return sum;
	}

	/*
	 *	构造心电数据开关命令 
	 *	开或关
	 *  传进来是自己之前保存的indexs
	 */
	public static byte[] makeSatrtOrStopCmd(boolean isStart, int packetIndex) {
		byte[] bs = new byte[8];
		bs[0] = (byte) 0x55;// 头
		bs[1] = (byte) 0xaa;// 头
		if (!isStart) {
			bs[2] = (byte) 0x31;// 类型
			Log.e("TAG", "start or stop----->stop");
		} else {
			bs[2] = (byte) 0x30;
			Log.e("TAG", "start or stop------>start");
		}
		// The index is stored low byte first; for example, 0x0102 gives bs[3] = 0x02 and bs[4] =
		// 0x01.
		bs[3] = (byte) (packetIndex & 0xff);// 数据包索引
		bs[4] = (byte) ((packetIndex >> 8) & 0xff);// 数据包索引
		bs[5] = (byte) 0x0;// 字节补位
		bs[6] = (byte) 0x0;// 字节补位
		// Unlike makeSum, this checksum includes the header and type bytes, skips the two padding
		// bytes, and is truncated to a byte.
		bs[7] = (byte) (bs[0] + bs[1] + bs[2] + bs[3] + bs[4]);// 校验位
		return bs;
	}

	/*
	 *	构造心电数据下载应答命令
	 */
	public static byte[] replyMonIndexAckCmd(int monIndex) {
		byte[] bs = new byte[8];
		bs[0] = (byte) 0x55;// 头
		bs[1] = (byte) 0xaa;// 头
		bs[2] = (byte) 0x52;// 类型
		// The index uses the same low-byte-first layout and header-inclusive checksum as the
		// start/stop command.
		bs[3] = (byte) (monIndex & 0xff);// mon索引
		bs[4] = (byte) ((monIndex >> 8) & 0xff);// mon索引
		bs[5] = (byte) 0x0;// 补位
		bs[6] = (byte) 0x0;// 补位
		bs[7] = (byte) (bs[0] + bs[1] + bs[2] + bs[3] + bs[4]);// 校验位
		return bs;
	}
}
