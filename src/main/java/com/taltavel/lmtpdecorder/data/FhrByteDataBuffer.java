/*
 * A 4096-byte ring FIFO that takes incoming bytes and cuts them into packets that start with 0x55
 * 0xAA. The add methods write at inIndex, and when the buffer is full they overwrite the oldest
 * byte by also advancing outIndex, so count never exceeds 4096. getBag reads from outIndex and
 * only acts once more than 107 bytes are held. On each call it either extracts one packet whose
 * length depends on the type byte, skips three bytes for an unknown type, or drops one byte to
 * search for a header. The public methods lock on the instance.
 */
package com.taltavel.lmtpdecorder.data;

/*
*---------------------蓝牙数据拆包组包缓冲区Byte FIFO
*/
public class FhrByteDataBuffer {
	/**
	 * The valid bytes run from outIndex forward for count positions, wrapping past the end of the
	 * array.
	 */
	private byte[] buffer =new byte[BUFFER_LENGTH];
	private static final int BUFFER_LENGTH = 4096;
	private int inIndex=0;
	private int outIndex=0;
	private int count=0;

	// 读取环形缓冲区中的字节，下标自动回绕
	private byte testBuffer(int index) {
		byte b = 0;
		// Lets callers peek past the array end; for example, 4095 + 1 = 4096 wraps to 0.
		index %= BUFFER_LENGTH;
		b = buffer[index];
		return b;
	}
	
	public synchronized void addData(byte b) 
	{
		buffer[inIndex]=b;
		inIndex++;
		if(inIndex>=BUFFER_LENGTH)
		{
			inIndex = 0;
		}
		
		// When the buffer is full, the oldest unread byte was just overwritten, so the read
		// position moves along with the write position.
		if(count<BUFFER_LENGTH)
		{
			count++;
		}
		else
		{
			outIndex++;
			if(outIndex>=BUFFER_LENGTH)
			{
				outIndex = 0;
			}
		}
	}

	/**
	 * Copies datas[start] up to, but not including, datas[end]; when end is not greater than
	 * start, nothing is added.
	 */
	public synchronized void addDatas(byte[] datas, int start, int end)
	{
		int size = end - start;
		byte b = 0;
		for (int i = 0; i < size; i++) {
			b = datas[start + i];
			buffer[inIndex] = b;
			inIndex++;
			if (inIndex >= BUFFER_LENGTH) {
				inIndex = 0;
			}
			if (count < BUFFER_LENGTH) {
				count++;
			} else {
				outIndex++;
				if (outIndex >= BUFFER_LENGTH) {
					outIndex = 0;
				}
			}
		}
	}

	public boolean canRead()
	{
		synchronized (this) 
		{
			// Requires at least 108 bytes, which is one more than the longest packet, 107 bytes.
			return count > 107;
		}	
	}

	/**
	 * Only the indices are reset; old bytes stay in the array but can no longer be reached.
	 */
	public synchronized void clean()
	{
		count = 0;
		inIndex = 0;
		outIndex = 0;
	}
	/*
	 * getBag 按照蓝牙协议拆包
	 */
	public synchronized BluetoothData getBag()
	{

		// Remains null when 107 or fewer bytes are buffered, or when the bytes at outIndex are not
		// 0x55 0xAA.
		BluetoothData bagTemp = null;
		
		if (count > 107) 
		{
			// 只要以55AA开头就能拆包成功，数据类型没有释放。
			if (85 == testBuffer(outIndex)
					&& -86 == testBuffer(outIndex + 1)) 	// 0x55 0xAA
			{
				bagTemp = new BluetoothData();
				// This is the number of bytes before the array end, used to split a packet that
				// wraps. For example, with outIndex at 4090, size is 6, so 6 bytes are copied and
				// then 101 bytes from index 0.
				int size = BUFFER_LENGTH - outIndex;
				// The type byte follows the two header bytes; the header bytes themselves are
				// copied into mValue as well.
				byte type = testBuffer(outIndex + 2);	//0x01 0x03 0x13 0x19 0x08 0x09 0x30 0x31
				switch (type) {
				case 25:
				case 8:
				case 9: // 通道数据
					bagTemp.dataType = 1;
					// Type 0x19 takes dataType 4 in place of the 1 shared with 0x08 and 0x09.
					if (25 == testBuffer(outIndex + 2)) { // 0x19
						bagTemp.dataType = 4;
					}
					if (size >= 107) {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								107);
						outIndex += 107;
						outIndex = outIndex % BUFFER_LENGTH;
					} else {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								size);
						outIndex += size;
						outIndex = outIndex % BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, bagTemp.mValue,
								size, 107 - size);
						outIndex += (107 - size);
						outIndex = outIndex % BUFFER_LENGTH;
					}

					// Every branch lowers count by exactly the number of bytes it consumed, so
					// count stays equal to the unread length.
					count -= 107;
					break;
				case 19: // 数据标记
					bagTemp.dataType = 3;

					// Mark packets are 12 bytes long.
					if (size >= 12) {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								12);
						outIndex += 12;
						outIndex = outIndex % BUFFER_LENGTH;
					} else {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								size);
						outIndex += size;
						outIndex = outIndex % BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, bagTemp.mValue,
								size, 12 - size);
						outIndex += (12 - size);
						outIndex = outIndex % BUFFER_LENGTH;
					}

					count -= 12;
					break;
				case 1:
				case 3:
					// Types 0x01 and 0x03 give 10-byte packets.
					bagTemp.dataType = 2;
					if (size >= 10) {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								10);
						outIndex += 10;
						outIndex = outIndex % BUFFER_LENGTH;
					} else {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								size);
						outIndex += size;
						outIndex = outIndex % BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, bagTemp.mValue,
								size, 10 - size);
						outIndex += (10 - size);
						outIndex = outIndex % BUFFER_LENGTH;
					}

					count -= 10;
					break;
				case 48: //0x30
				case 49: //0x31
					if (type == 48)
						bagTemp.dataType = 5;
					else
						bagTemp.dataType = 6;
					// Start and stop replies are 8 bytes long.
					if (size >= 8) {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								8);
						outIndex += 8;
						outIndex = outIndex % BUFFER_LENGTH;
					} else {
						System.arraycopy(buffer, outIndex, bagTemp.mValue, 0,
								size);
						outIndex += size;
						outIndex = outIndex % BUFFER_LENGTH;
						System.arraycopy(buffer, outIndex, bagTemp.mValue,
								size, 8 - size);
						outIndex += (8 - size);
						outIndex = outIndex % BUFFER_LENGTH;
					}
					count -= 8;
					break;
				default:
					// For an unknown type, the header and type byte are consumed. The newly
					// created object is returned without its dataType being set.
					outIndex += 3;
					outIndex = outIndex % BUFFER_LENGTH;
					count -= 3;
					return bagTemp;
				}
			} 
			else 
			{
				// 如果不是以55AA开头，丢弃一个字节后直接跳出
				count -= 1;
				// Discarding a single byte means later calls slide forward one byte at a time
				// until a 0x55 0xAA pair is found.
				outIndex += 1;
				if(outIndex >= BUFFER_LENGTH)
				{
					outIndex =outIndex % BUFFER_LENGTH;
				}
			}
		}

		return bagTemp;
	}
}
