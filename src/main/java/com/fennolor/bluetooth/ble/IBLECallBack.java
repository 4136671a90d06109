/*
 * Receives the events BLEOpertion forwards from ACSUtility: readiness, devices found, discovery
 * end, connection changes and send results.
 */
package com.fennolor.bluetooth.ble;

import com.bde.parentcyTransport.ACSUtility;

import java.util.List;

public interface IBLECallBack {
	public void onReadyForUse();
	public void onFindDevice(ACSUtility.blePort ble);
	public void onDiscoveryCompleted(List<ACSUtility.blePort> bluetoothList);
	public void onConnected(ACSUtility.blePort port);
	public void onDisConnect(ACSUtility.blePort port);
	public void onConnectFail();
	public void onSended(boolean flag);

}
