/*
 * Parses framed packets from the shared byte list Receive.originalData and turns them into
 * callback events and status flags. The run loop polls that list and, when bytes are present,
 * calls analyse, which asks the Verifier how many complete packets there are and then consumes
 * each one from the front of the list. Each packet's item byte selects how its payload is read:
 * live parameters, wave samples, version text, or time, record and alarm-limit data that reach
 * only a callback also implementing IPC68BCallBack. Record summaries are gathered across several
 * packets in pc68bList until the count announced earlier is reached.
 */
package com.fennolor.FingerOximeter;

import android.util.Log;

import com.fennolor.base.BYTEO;
import com.fennolor.base.BaseDate;
import com.fennolor.base.BaseProtocol;
import com.fennolor.base.BaseThread;
import com.fennolor.base.Ianalyse;
import com.fennolor.base.Receive;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs as a BaseThread, so the inherited stop and pause flags steer the loop in run.
 */
public class AnalyseData extends BaseThread implements Ianalyse {

	/**
	 * debug log
	 */
	public static final String TAG = "AnalyseData";

	/**
	 * Values of the item byte read right after the length byte; items 0x06, 0x07 and 0x0A to 0x0C
	 * are matched by literal in analyse instead.
	 */
	private static final byte DATA_HEARD = (byte) 0x00;
	private static final byte DATA_PARA_UPDATE = (byte) 0x01;
	private static final byte DATA_WAVE_UPDATE = (byte) 0x02;
	private static final byte DATA_TYPE_QUERY_VERSION_UP = (byte) 0x03;
	private static final byte DATA_TYPE_CONTROL_UP = (byte) 0x04;
	private static final byte DATA_TYPE_WAVE_UP = (byte) 0x05;

	/**
	 * Its checkIntactCnt result fixes how many packets one analyse call parses.
	 */
	private BaseProtocol verifier;
	private IFingerOximeterCallBack callBack;
	/**
	 * Same object as callBack when it also implements IPC68BCallBack, otherwise null; PC-68B items
	 * are then still parsed, so their bytes are consumed, but nothing is reported.
	 */
	private IPC68BCallBack pc68bCallBack;

	public AnalyseData(IFingerOximeterCallBack callBack) {
		this.callBack = callBack;

		// 回调接口
		if (this.callBack != null && this.callBack instanceof IPC68BCallBack) {
			pc68bCallBack = (IPC68BCallBack) this.callBack;
		}

		// 导入数据包校验对象
		verifier = new Verifier();// 选择校验方法
	}

	/**
	 * Hex-dumps the front packet from index 0 through index length + 3, where the length byte is
	 * read at index 3, without removing anything; it runs only when FOSendCMDThread.bPrint is set
	 * and skips cmd 0x0F parameter and wave packets.
	 */
	private void receiveLog() {
		if (!FOSendCMDThread.bPrint)
			return;

		String s = "";
		int dataLength = Receive.originalData.get(3) & 0xff;

		for (int i = 0; i < dataLength + 4; i++)
			s += String.format("%02x", Receive.originalData.get(i)) + " ";
		byte byteCMD = Receive.originalData.get(2);
		byte byte2ndCMD = Receive.originalData.get(4);

		if ((0x0F == byteCMD)
				&& (DATA_PARA_UPDATE == byte2ndCMD)) {
			// parameter packets are not logged
		} else if ((0x0F == (byteCMD & 0xff))
				&& (DATA_WAVE_UPDATE == byte2ndCMD)) {
			// wave packets are not logged
		} else {
			Log.d(TAG, "receive->" + s);
		}
	}

	@Override
	public void analyse() throws Exception {
		// The count is fixed before the loop, so each pass must remove exactly one whole packet
		// for the next pass to start at a header.
		int iCnt = verifier.checkIntactCnt(Receive.originalData);
		// An exception thrown while parsing is printed here and ends this call; unread packets
		// stay in the list for the next call from run.
		try {
			for (int i = 0; i < iCnt; i++) {
				receiveLog();

				// Each packet is a header (AA 55, or the single byte A5 that Verifier also accepts),
				// a command byte, a length byte, an item byte, then payload. The length counts every
				// byte after itself, including the item byte and the final trailing byte removed at
				// the end of the loop.
				if (Receive.originalData.remove(0) != (byte) 0xA5)
					Receive.originalData.remove(0);
				int cmd = Receive.originalData.remove(0) & 0xff;
				int length = Receive.originalData.remove(0) & 0xff;
				int item = Receive.originalData.remove(0) & 0xff;
				switch (item) {
				// One payload byte is dropped and nothing is reported.
				case DATA_HEARD: {
					Receive.originalData.remove(0);
					break;
				}
				case DATA_TYPE_QUERY_VERSION_UP:// 0x03
					// 读设备信息
					if (cmd == 0x0F) {
						BaseDate.isReadVer = true;
						// tailSize is the list size once this packet's remaining length - 1 bytes,
						// its payload plus the trailing byte, are gone.
						int tailSize = Receive.originalData.size() - (length - 1);
						byte devtype = Receive.originalData.remove(0);
						// Each of the two bytes is split with BYTEO.getH4 and BYTEO.getL4 and the
						// two results are joined with a dot.
						int H_devtype = BYTEO.getH4(devtype);
						int L_devtype = BYTEO.getL4(devtype);
						devtype = Receive.originalData.remove(0);
						int H_swver = BYTEO.getH4(devtype);
						int L_swver = BYTEO.getL4(devtype);
						String swver = H_swver + "." + L_swver;
						String devtype1 = H_devtype + "." + L_devtype;
						// Two payload bytes were already read, so the remaining length - 4 bytes
						// before the trailing byte become the text passed as the third argument.
						byte[] data = new byte[length - 4];
						for (int j = 0; j < length - 4; j++)
							data[j] = Receive.originalData.remove(0);
						callBack.OnGetDeviceVer(swver, devtype1, new String(
								data));

						// set device name here
						StatusMsg.rDeviceName = "";
						// Only bytes of this packet before its trailing byte are drained into the
						// name here; packets queued behind this one are left in place.
						while (Receive.originalData.size() > tailSize + 1) {
							StatusMsg.rDeviceName += Receive.originalData.remove(0).toString();
						}
					} else if (cmd == 0xF0) {
						Receive.originalData.remove(0);
					}
					break;

				// Both enable replies carry one payload byte that is dropped before the matching
				// StatusMsg flag is set.
				case DATA_TYPE_WAVE_UP:// 0x05
					Receive.originalData.remove(0);
					StatusMsg.isEnableWAVE = true;
					break;

				case DATA_TYPE_CONTROL_UP:// 0x04
					Receive.originalData.remove(0);
					StatusMsg.isEnablePARA = true;
					break;

				case DATA_PARA_UPDATE:// 0x01
					if (cmd == 0x0F) {
						// 获取参数

						StatusMsg.isEnablePARA = true;

						// Six payload bytes: SpO2, SO2Tone as a little-endian 16-bit value (0x48
						// then 0x01 gives 0x0148 = 328), Amplitude, then the status bytes cS and
						// cS2.
						int SpO2 = Receive.originalData.remove(0) & 0xff;
						int SO2Tone = (Receive.originalData
								.remove(0) & 0xff) + ((Receive.originalData
								.remove(0) & 0xff) << 8);
						int Amplitude = Receive.originalData.remove(0) & 0xff;

						byte cS = Receive.originalData.remove(0);
						byte cS2 = Receive.originalData.remove(0);

						// Amplitude arrives in tenths, so 15 becomes 1.5; the boolean is true when
						// bit 1 of cS is clear, then come cS bits 7..6 (0 to 3), cS2 bits 4..0 in
						// tenths, and cS2 bits 7..6.
						callBack.OnGetSpO2Param(
								SpO2,
								SO2Tone,
								Amplitude / 10f,
								((cS & 0x02) >>> 1) == 0 ? true : false,
								((cS & 0xC0) >>> 6),
								(cS2 & 0x1f) / 10f,
								((cS2 & 0xff) >> 6 & 3));

					} else if (cmd == 0xF0) { // 读版本信息
						// With cmd 0xF0 item 0x01 is a version reply: verH and verL form a
						// four-part string, verShort a two-part one, and the following length - 5
						// bytes are text.
						BaseDate.isReadVer = true;
						byte verH = Receive.originalData.remove(0);
						byte verL = Receive.originalData.remove(0);
						String fullVer = BYTEO.getH4(verH) + "." + BYTEO.getL4(verH) + "."
								+ BYTEO.getH4(verL) + "." + BYTEO.getL4(verL);
						byte verShort = Receive.originalData.remove(0);
						String shortVer = BYTEO.getH4(verShort) + "." + BYTEO.getL4(verShort);
						byte data[] = new byte[length - 5];
						for (int j = 0; j < length - 5; j++) {
							data[j] = Receive.originalData.remove(0);
						}
						callBack.OnGetDeviceVer(shortVer, fullVer, new String(data));
					}
					break;

				case DATA_WAVE_UPDATE:// 0x02
					// 获取波形
					if (cmd == 0x0F) {

						StatusMsg.isEnableWAVE = true;

						// One sample per payload byte, length - 2 of them; the low seven bits are
						// the value and a set top bit gives flag 1, so 0x85 yields data 5 with
						// flag 1.
						List<BaseDate.Wave> l = new ArrayList<BaseDate.Wave>();
						for (int j = 0; j < (length - 2); j++) {
							BaseDate.Wave w;
							w = new BaseDate.Wave();
							byte value = Receive.originalData.remove(0);
							w.data = value & 0x7f;
							if ((value & 0xff) > 0x7f) {
								w.flag = 1;
							}
							l.add(w);
						}

						callBack.OnGetSpO2Wave(l);

					} else if (cmd == 0xF0 && length > 0) {
						//查询SN号
						byte data[] = new byte[length - 2];
						for (int j = 0; j < length - 2; j++) {
							data[j] = Receive.originalData.remove(0);
						}
						if (null != pc68bCallBack)
						{
							pc68bCallBack.onGetDeviceSN_68b(new String(data));
						}
					}
					break;
				case 0x06:
					if (cmd == 0x0F)
					{
						//查询时间
						int year,month,day,hour,min,sec;
						// year is big-endian, high byte first, so 0x01 then 0x02 gives 258; the
						// other fields are single bytes and are joined without padding.
						year = ((Receive.originalData.remove(0) & 0xff) << 8)
								+ (Receive.originalData.remove(0) & 0xff);
						month = (Receive.originalData.remove(0) & 0xff);
						day = (Receive.originalData.remove(0) & 0xff);
						hour = (Receive.originalData.remove(0) & 0xff);
						min = (Receive.originalData.remove(0) & 0xff);
						sec = (Receive.originalData.remove(0) & 0xff);
						String ret = ""+year+"-"+month+"-"+day+" "+hour+":"+min+":"+sec;

						if (null != pc68bCallBack)
						{
							pc68bCallBack.onGetTime_68b(ret);
						}
					}
					break;
				case 0x07:
					if (cmd == 0x0F)
					{
						//设置时间
						int ret = (Receive.originalData.remove(0) & 0xff);

						if (null != pc68bCallBack)
						{
							pc68bCallBack.onSettingTime_68b(ret);
						}
					}
					break;
				case 0x0A:
					if (cmd == 0x0F)
					{
						// The length byte tells the two 0x0A replies apart: 6 carries a four-byte
						// record count, 15 one thirteen-byte record summary.
						if (length == 6)
						{
							//获取全部时间条目个数
							Receive.originalData.remove(0);// not used
							Receive.originalData.remove(0);// not used
							int counter = ((Receive.originalData.remove(0) & 0xff) << 8)
									+ (Receive.originalData.remove(0) & 0xff);

							if (null != pc68bCallBack)
							{
								pc68bCallBack.onGetAllRecordSize_68b(counter);
							}
							// Storing the count and emptying the list starts a fresh collection
							// that the following length-15 replies fill.
							pc68bCount = counter;

							if (null == pc68bList)
							{
								pc68bList = new ArrayList<AnalyseData.PC68BRecordDetail>();
							}
							else
							{
								pc68bList.clear();
							}
						}
						else if (length == 15)
						{
							//获取每一段的详情
							Receive.originalData.remove(0);// not used
							// The record number is big-endian, high byte first.
							int num = ((Receive.originalData.remove(0) & 0xff) << 8)
									+ (Receive.originalData.remove(0) & 0xff);
							int year,month,day,hour,min,sec;
							year = ((Receive.originalData.remove(0) & 0xff) << 8)
									+ (Receive.originalData.remove(0) & 0xff);
							month = (Receive.originalData.remove(0) & 0xff);
							day = (Receive.originalData.remove(0) & 0xff);
							hour = (Receive.originalData.remove(0) & 0xff);
							min = (Receive.originalData.remove(0) & 0xff);
							sec = (Receive.originalData.remove(0) & 0xff);
							String retDate = ""+year+"-"+month+"-"+day+" "+hour+":"+min+":"+sec;

							// The record length is a big-endian 24-bit value, most significant
							// byte first, which ends the thirteen bytes that length 15 holds.
							int len = ((Receive.originalData.remove(0) & 0xff) << 16)
									+ ((Receive.originalData.remove(0) & 0xff) << 8)
									+ (Receive.originalData.remove(0) & 0xff);

							PC68BRecordDetail detail = new PC68BRecordDetail();
							detail.num = num;
							detail.time = retDate;
							detail.length = len;

							pc68bList.add(detail);

							// The list is reported once it holds every record the count announced.
							if (pc68bCount == pc68bList.size())
							{
								if (null != pc68bCallBack)
								{
									pc68bCallBack.onGetAllRecord_pc68b(pc68bList);
								}
							}
						}
					}
					break;
				case 0x0B:
					if (cmd == 0x0F)
					{
						//拿到每一段的所有数据
						List<PC68BRecordUnit> unitList = new ArrayList<AnalyseData.PC68BRecordUnit>();
						// Always five spo2/pr byte pairs, ten payload bytes, whatever the length
						// byte says.
						for (int j = 0;j < 5;j++)
						{
							int resultSpO2 = (Receive.originalData.remove(0) & 0xff);
							int resultPr = (Receive.originalData.remove(0) & 0xff);
							
							PC68BRecordUnit unit = new PC68BRecordUnit(resultSpO2, resultPr);
							unitList.add(unit);
						}
						
						if (null != pc68bCallBack)
						{
							pc68bCallBack.onGetOneRecordDetail_pc68b(unitList);
						}
					}
					break;
				case 0x0C:
					if (cmd == 0x0F)
					{
						//查询上下限

						int loSpO2 = (Receive.originalData.remove(0) & 0xff);
						int hiSpO2 = (Receive.originalData.remove(0) & 0xff);
						int loPr = (Receive.originalData.remove(0) & 0xff);
						int hiPr = (Receive.originalData.remove(0) & 0xff);
						// hiPi is read before loPi and passed to the callback in that same order.
						int hiPi = (Receive.originalData.remove(0) & 0xff);
						int loPi = (Receive.originalData.remove(0) & 0xff);

						if (null != pc68bCallBack)
						{
							pc68bCallBack.onGetAlertParam_68b(loSpO2, hiSpO2, loPr, hiPr, hiPi, loPi);
						}

					}
					break;
				default:
					break;
				}
				// Removes the trailing byte counted in length; for an item not matched above this
				// is the only byte removed after the item byte.
				Receive.originalData.remove(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void run() {
		super.run();
		try {
			// While pause is set the loop waits on this object; otherwise it parses when bytes are
			// present or sleeps 50 ms, still holding this object's lock.
			while (!stop) {
				synchronized (this) {
					if (pause) {
						try {
							wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					if (Receive.originalData.size() > 0) {
						analyse();
					} else {
						Thread.sleep(50);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		//资源释放
		if (null != pc68bList)
		{
			pc68bList.clear();
			pc68bList = null;
		}
	}

	/**
	 * One record summary from a length-15 0x0A reply: its number, its time as year-month-day
	 * hour:min:sec, and its 24-bit length.
	 */
	public static class PC68BRecordDetail
	{
		public int num;
		public String time;
		public int length;

		@Override
		public String toString() {
			return "PC68BRecordDetail [num=" + num + ", time=" + time
					+ ", length=" + length + "]";
		}
	}

	/**
	 * One spo2/pr byte pair from a 0x0B reply; five of them form each reported list.
	 */
	public static class PC68BRecordUnit
	{
		public int spo2;
		public int pr;

		public PC68BRecordUnit(int spo2,int pr)
		{
			this.spo2 = spo2;
			this.pr = pr;
		}

		@Override
		public String toString() {
			return "PC68BRecordUnit [spo2=" + spo2 + ", pr=" + pr + "]";
		}
		
	}

	/**
	 * Summaries gathered across 0x0A replies; a count reply creates or clears the list and stores
	 * pc68bCount, and the list is reported when its size equals that count.
	 */
	List<PC68BRecordDetail> pc68bList;
	int pc68bCount;
}
