package com.fennolor.filemanage;

import android.util.Log;

import java.io.ByteArrayOutputStream;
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
     * The stream is read until its end, and the length is the number of bytes actually read.
     */
    public IAPFileOperation(InputStream stream) {
	    try {
		    mLength = stream.available();
		    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(mLength, 32));
		    byte[] chunk = new byte[4096];
		    int n;
		    while ((n = stream.read(chunk)) != -1) {
		    	out.write(chunk, 0, n);
		    }
		    buffer = out.toByteArray();
		    mLength = buffer.length;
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
	    int leng = mLength - position;
	    // leng is the number of bytes left after the current position.
	    if(length > leng)
	    	length = leng;
	    for(int i = 0 ; i< length; i++)
	    {
	    	// length is capped to the bytes left, so reading stays within mLength.
	    	outBuffer[offset+i] = (byte) (buffer[position++] & 0xff);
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
