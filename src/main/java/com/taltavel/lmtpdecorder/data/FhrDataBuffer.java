package com.taltavel.lmtpdecorder.data;

/*
*---------------------心电数据缓冲区，先进先出原则
*/
public class FhrDataBuffer
{
	 FhrData[] buffer;
	 int inIndex;
	 int outIndex;
	 int count;
	 private static final int BUFFER_LEN = 1024;
	 public FhrDataBuffer()
	 {
		 inIndex=0;
		 outIndex=0;
		 count=0;
		 buffer =new FhrData[BUFFER_LEN];
	 }
	 /**
	  * When the buffer is full, an add overwrites the oldest entry and outIndex is advanced past
	  * it, so count stays at the capacity.
	  */
	 public synchronized void add(FhrData data)
     {
		 buffer[inIndex]=data;
		 count++;
		 inIndex++;
		 if(inIndex>=BUFFER_LEN)
		 {
			 inIndex=inIndex%BUFFER_LEN;
		 }
		 if(count>BUFFER_LEN)
		 {
			 count=BUFFER_LEN;
			 outIndex++;
			 outIndex=outIndex%BUFFER_LEN;
		 }
     }

	 public synchronized void clean()
	 {
		 count=0;
		 inIndex=0;
		 outIndex=0;
	 }
	 public boolean isEmpty()
	 {
		 synchronized (this) 
         {
			 return count==0;
         }
	 }
	 public  void add(FhrData[] datas)
	 {
		 for(int i=0;i<datas.length;i++)
		 {
			 add(datas[i]);
		 }
	 }
     /**
      * Nothing here checks for an empty buffer, so callers test isEmpty first.
      */
     public synchronized FhrData get()
     {
    	 FhrData data=buffer[outIndex];
    	 count--;
    	 outIndex++;
    	 if(outIndex>=BUFFER_LEN)
		 {
    		 outIndex=outIndex%outIndex;
		 }
    	 return data;
     }
}
