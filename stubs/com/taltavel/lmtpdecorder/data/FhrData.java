package com.taltavel.lmtpdecorder.data;

// Stands in for the fetal-heart SDK's reading model (its jar is not in the first commit): the
// fields LMTPDecoder fills from a display or monitor packet.
public class FhrData {
	public int fhr1;
	public int fhr2;
	public int toco;
	public int afm;
	public byte fhrSignal;
	public byte afmFlag;
	public byte devicePower;
	public byte isHaveFhr1;
	public byte isHaveFhr2;
	public byte isHaveToco;
	public byte isHaveAfm;
	public byte fmFlag;
	public byte tocoFlag;
	public byte docFlag;
}
