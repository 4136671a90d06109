/*
 * Manages one BluetoothGatt at a time for a single device address. connect closes any earlier
 * connection and requests a new one; once connected the callback discovers services, keeps the
 * first writable characteristic and queues a CCC descriptor write for each characteristic that
 * notifies or indicates. The queue is drained one write per onDescriptorWrite, and when it is
 * empty the listener learns the device is ready. GATT callbacks arrive off the main thread, so
 * each listener call is posted to the main handler, and notification bytes are cloned before
 * posting.
 */
package com.norvidor.zheb.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;

/**
 * The Bluetooth LE connection to one measuring device: connects to an address, subscribes to
 * every characteristic the device notifies or indicates, hands on the bytes it sends, and writes
 * to its first writable characteristic. Only the link: what the bytes mean is the device's
 * (BTDevice.parse) or its SDK's business. Events arrive on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleGattLink {

    public interface Listener {
        void onConnectChanged(boolean connected);

        /**
         * All notifications are subscribed: the device can now be talked to.
         */
        void onNotificationReady();

        void onDataReceived(UUID characteristic, byte[] data);
    }

    /**
     * Client characteristic configuration descriptor of the Bluetooth specification.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context mContext;
    private final Listener mListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Descriptor writes still to be issued; filled during service discovery and drained by
     * writeNextDescriptor.
     */
    private final Queue<BluetoothGattDescriptor> mPendingDescriptors = new ArrayDeque<>();
    private BluetoothGatt mGatt;
    /**
     * First writable characteristic found by discovery; null before that and after close.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;

    public BleGattLink(Context context, Listener listener) {
        // The application context is kept so the link does not hold on to an activity.
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    /**
     * @return false when the address can't be connected to (no adapter or a bad address)
     */
    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // An earlier connection is closed first, so the link holds one GATT client at most.
        close();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect false requests a direct connection attempt instead of waiting for the device
        // to show up.
        mGatt = device.connectGatt(mContext, false, mGattCallback);
        return mGatt != null;
    }

    public boolean write(byte[] data) {
        if (mGatt == null || mWriteCharacteristic == null || data == null) {
            return false;
        }
        mWriteCharacteristic.setValue(data);
        // The result only says the write was started; the device's acknowledgement is not awaited.
        return mGatt.writeCharacteristic(mWriteCharacteristic);
    }

    public boolean isConnected() {
        // Depends on discovery having found a writable characteristic, not on the connection state
        // itself.
        return mGatt != null && mWriteCharacteristic != null;
    }

    public void disconnect() {
        if (mGatt != null) {
            // mGatt is kept after disconnect; the disconnected event still reaches the listener,
            // and close is what frees the client.
            mGatt.disconnect();
        }
    }

    public void close() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mWriteCharacteristic = null;
        mPendingDescriptors.clear();
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // onConnectChanged(true) is sent only after services are discovered, not here.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mMainHandler.post(() -> mListener.onConnectChanged(false));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                mMainHandler.post(() -> mListener.onConnectChanged(false));
                return;
            }
            // Clears leftovers from an earlier discovery so each descriptor is queued once.
            mPendingDescriptors.clear();
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    // Only the first writable characteristic in service order is kept; later ones
                    // are ignored.
                    if (mWriteCharacteristic == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        mWriteCharacteristic = c;
                    }
                    if ((p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        // Enables local delivery of changes; the device only sends them after its
                        // CCC descriptor is written below.
                        gatt.setCharacteristicNotification(c, true);
                        BluetoothGattDescriptor d = c.getDescriptor(CCC_DESCRIPTOR);
                        if (d != null) {
                            // When a characteristic has both properties NOTIFY wins; INDICATE
                            // alone gets the indication value.
                            d.setValue((p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            mPendingDescriptors.add(d);
                        }
                    }
                }
            }
            // Posted before the descriptor writes, so the listener hears connected first and
            // onNotificationReady later.
            mMainHandler.post(() -> mListener.onConnectChanged(true));
            // Android GATT allows one outstanding operation, so only the first write starts here
            // and each next one waits for onDescriptorWrite.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Status is not checked, so a failed descriptor write still moves the queue on.
            writeNextDescriptor(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            if (value != null) {
                // Cloned because the characteristic's value can be overwritten by the next
                // notification before the posted task runs.
                byte[] copy = value.clone();
                UUID uuid = characteristic.getUuid();
                mMainHandler.post(() -> mListener.onDataReceived(uuid, copy));
            }
        }
    };

    /**
     * Descriptor writes go one at a time; when the last is done the device is ready.
     */
    private void writeNextDescriptor(BluetoothGatt gatt) {
        // With nothing queued, e.g. a device with no notifying characteristic, readiness is
        // reported at once.
        BluetoothGattDescriptor next = mPendingDescriptors.poll();
        if (next != null) {
            gatt.writeDescriptor(next);
        } else {
            mMainHandler.post(mListener::onNotificationReady);
        }
    }
}
