/*
 * Wraps an ACSUtility BLE link: its callbacks are forwarded to an IBLECallBack, and received
 * packages are queued in readData for read to drain from another thread. Discovery can start only
 * after utilReadyForUse has set isReady, and the BLEING flag keeps a second scan from starting
 * while one runs. Ports found during a scan collect in bluetoothList, which is handed over when
 * the scan finishes.
 */
package com.fennolor.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bde.parentcyTransport.ACSUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BLEOpertion implements ACSUtility.IACSUtilityCallback {

	private boolean isReady = false;
	public ACSUtility acsUtility;
	public Context context;
	private IBLECallBack callBack;
	/**
	 * Filled by didPackageReceived and emptied by read, so the list is synchronized.
	 */
	public List<byte[]> readData = Collections.synchronizedList(new ArrayList<byte[]>());
	private boolean BLEING = false;
	private List<ACSUtility.blePort> bluetoothList=new ArrayList<ACSUtility.blePort>();
	/**
	 * Throws NullPointerException for a missing context or callback, and a plain Exception when
	 * the device lacks the BLE feature, before ACSUtility is created.
	 */
	public BLEOpertion(Context context,IBLECallBack callBack) throws Exception{
		if(context==null||callBack==null)
			throw new NullPointerException("context or callBack is NULL");
		this.context=context;
		if(!isCanUseBLE(context))
			throw new Exception("Can't use BLE");
		acsUtility=new ACSUtility(context, this);
		this.callBack=callBack;
	}
	
	/**
	 * Counts queued packages, not bytes.
	 */
	public int available(){
		if(readData!=null)
			return readData.size();
		return 0;
	}
	
	public void cleanData(){
		readData.clear();
	}
	
	
	
	public void closeACSUtility(){
		if(acsUtility!=null)
			acsUtility.closeACSUtility();
	}
	
	public void connect(ACSUtility.blePort port){
		if(acsUtility!=null&&!acsUtility.isPortOpened(port))
			acsUtility.openPort(port);
	}

	@Override
	public void didClosePort(ACSUtility.blePort port) {
		callBack.onDisConnect(port);
	}

	@Override
	public void didFinishedEnumPorts() {
		callBack.onDiscoveryCompleted(bluetoothList);
		BLEING=false;
	}

	@Override
	public void didFoundPort(ACSUtility.blePort port) {
		// Ports accumulate here until the next startDiscover clears the list.
		bluetoothList.add(port);
		callBack.onFindDevice(port);
	}

	@Override
	public void didOpenPort(ACSUtility.blePort port, Boolean success) {
		
		if(success)
			callBack.onConnected(port);
		else
			callBack.onConnectFail();
	}

	@Override
	public void didPackageReceived(ACSUtility.blePort port, byte[] data) {
		readData.add(data);
	}

	@Override
	public void didPackageSended(boolean success) {
		callBack.onSended(success);
	}
	
	public void disConnect(){
		if(acsUtility!=null)
			acsUtility.closePort();
	}
	
	public boolean isConnect(ACSUtility.blePort port){
		return acsUtility.isPortOpened(port);
	}
	
	@Override
	public void heartbeatDebug() {
		
	}
	
	/**
	 * Drains every queued package into buffer. For example, packages of 3 and 5 bytes return 8,
	 * with buffer[3..7] holding the second. Bytes past buffer.length are dropped, since each
	 * package is removed anyway.
	 */
	public int read(byte[] buffer) throws IOException{

		int i=0;
		// Polls every 10 ms for up to 500 tries, about five seconds, before giving up.
		while(readData.size()<=0){
			i++;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(readData.size()>0)
				break;
			if(i>=500)
				break;
		}
		// An empty queue after the wait becomes an IOException, so callers see a timeout as a read
		// error.
		if(readData.size()<=0)
			throw new IOException("there is no data to read");
		int x=0;
		byte[] tib=null;
		int dateNumber=0;
		while (readData.size()>0) {
			tib = readData.remove(0);
			if(tib!=null){
				// x runs on across packets, so each packet is appended after the earlier ones
				for(int j=0;j<tib.length&&x<buffer.length;j++,x++){
					buffer[x]=tib[j];
				}
				// Tracks the bytes actually copied, so null packages add nothing and the count
				// never exceeds buffer.length.
				dateNumber=x;
			}
		}
		return dateNumber;
	}
	
	public void startDiscover(){
		// Needs isReady from utilReadyForUse; BLEING blocks a second scan until
		// didFinishedEnumPorts or stopDiscover clears it.
		if (acsUtility != null && isReady&&!BLEING){
			acsUtility.enumAllPorts(10);
			BLEING=true;
			// The list passed to onDiscoveryCompleted is this same object, so it is emptied here.
			if(bluetoothList!=null)
					bluetoothList.clear();
		}
	}

	public void stopDiscover(){
		if (BLEING){
			acsUtility.stopEnum();
			BLEING=false;
		}
	}
	
	@Override
	public void utilReadyForUse() {
		isReady=true;
		callBack.onReadyForUse();
	}
	
	public void writeData(byte[] data){
		if(acsUtility!=null)
			acsUtility.writePort(data);
	}
	
	public static boolean isCanUseBLE(Context context){
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
	}
	
	public void connect(String bleAddress){
		// An address failing the adapter's format check is reported through onConnectFail.
		if (!BluetoothAdapter.checkBluetoothAddress(bleAddress))
			callBack.onConnectFail();
		if(acsUtility!=null)
			acsUtility.openPort(bleAddress);
	}
}
