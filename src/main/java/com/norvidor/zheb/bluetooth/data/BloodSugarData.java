/*
 * Blood sugar reading with separate date and time fields; useMmolUnit defaults to true, and
 * toString prints only the value.
 */
package com.norvidor.zheb.bluetooth.data;

/**
 * 手持测血糖仪反回的数据
 *
 */
public class BloodSugarData extends BTData {

	private static final long serialVersionUID = 1L;
	public float bloodSugar;
	public int mYear;
	public int mHour;
	public int mday;
	public int mMonth;
	public int mMinute;
	public boolean useMmolUnit = true;
	@Override
	public String toString() {
		return "BloodSugarData [bloodSugar=" + bloodSugar + "]";
	}
}
