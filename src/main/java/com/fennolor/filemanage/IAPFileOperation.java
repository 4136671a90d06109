package com.fennolor.filemanage;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 将输入流整体读入内存，支持定位读取
 *
 */
public class IAPFileOperation {

	private static final String TAG = "IAPFileOperation";	
	
	public enum SeekOrigin	{
		BEGIN,
		CURRENT,
		END,
	};
	    
    private byte[] buffer = null;
    private int mLength = 0;
    private int position= 0;
    
    /**
     * The buffer is sized from available(), and a single read() may return fewer bytes than
     * requested; the rest of the buffer stays zero.
     */
    public IAPFileOperation(InputStream stream) {
	    try {
		    mLength = stream.available();
		    buffer = new byte[mLength];
		    stream.read(buffer);
	    	stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d(TAG, "file open failed");
		}
    }
    
    public int getLength() {
	    return mLength;
    }
    
    public int read(byte [] outBuffer, int offset, int length) {
	    int leng = offset+length;
	    // leng is offset+length, so this caps length only when offset is negative.
	    if(length > leng)
	    	length = leng;
	    for(int i = 0 ; i< length; i++)
	    {
	    	// There is no bounds check; reading past mLength throws
	    	// ArrayIndexOutOfBoundsException.
	    	outBuffer[offset+i] = (byte) ((int)(buffer[position++]) & 0xff);
	    }
	    return length;
    }
    public void seek(int offset, SeekOrigin eOrigin ) {
	    if(eOrigin == SeekOrigin.BEGIN) {
		    position = offset;
	    }
	    else if(eOrigin == SeekOrigin.CURRENT) {
		    position += offset;   
	    }
	    else if(eOrigin == SeekOrigin.END) {
		    // END counts backward: with an offset of 0 the position is mLength, and with 4 it is
		    // mLength - 4.
		    position = mLength - offset;	
	    }
    }
    
}
