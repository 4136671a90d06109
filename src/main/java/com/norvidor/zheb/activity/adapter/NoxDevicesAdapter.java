/*
 * Lists BLE devices by their device id, one text row each, from the list given to the constructor.
 * The adapter keeps that list reference and does not copy it.
 */
package com.norvidor.zheb.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;

import java.util.List;

public class NoxDevicesAdapter extends YiBaoBaseAdapter{

	public NoxDevicesAdapter(Context context, List<BleDevice> devices){
		super(context);
		mDevices = devices;
	}

	private List<BleDevice> mDevices;
	
	@Override
	public int getCount() {
		return mDevices.size();
	}

	@Override
	public BleDevice getItem(int position) {
		return mDevices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position serves as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row inflates the layout and stores the holder in its tag; a recycled row reads the
		// holder back.
		if (convertView == null){
			convertView = createView(R.layout.nox_device_item, parent);
			holder = new ViewHolder();
			holder.tvSeriesNo = (TextView)convertView.findViewById(R.id.nox_series_no);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Each row shows the deviceId of the device at that position.
		holder.tvSeriesNo.setText(mDevices.get(position).deviceId);
		return convertView;
	}
	
	public static class ViewHolder{
		private TextView tvSeriesNo;
	}
}
