/*
 * Plain data holders: Wave pairs one sample value with a flag, and ECGData groups waves under a
 * frame number, its list starting empty.
 */
package com.fennolor.base;

import java.util.ArrayList;
import java.util.List;

public class BaseDate {
	
	public static boolean isReadVer = false;
	
	public static class Wave{
		public int data;
		public int flag;
		
		public Wave() {
			
		}
		
		@Override
		public String toString() {
			return "Wave [data=" + data + ", flag=" + flag + "]";
		}

		public Wave(int data, int flag) {
			this.data = data;
			this.flag = flag;
		}
	}
	
	public static class ECGData{
		public int frameNum;
		public List<Wave> data = new ArrayList<Wave>();
	}
	
}
