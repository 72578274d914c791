// Replaces Ble of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers (kit/ble/BleManager, MyBleWrapperCallback, ui/home/HomeFragment) on Android's
// Bluetooth LE API: scan with BluetoothLeScanner, connect with connectGatt, discover the services, switch
// notifications by UUID (setCharacteristicNotification + CCC descriptor write) and write characteristics.
// Every callback goes first to the app-wide BleWrapperCallback, then to the per-request callback, on the main thread.
package cn.com.heaton.blelibrary.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

@SuppressLint("MissingPermission") // SecurityExceptions are caught and reported through the callbacks
public class Ble<T extends BleDevice> {

    /** Error codes of this replacement (the others passed on are GATT statuses). */
    public static final int BLUETOOTH_OFF = 2001;
    public static final int NO_PERMISSION = 2002;
    public static final int NOT_CONNECTED = 2003;
    public static final int NOT_FOUND = 2004;
    public static final int REQUEST_FAILED = 2005;

    /** Client Characteristic Configuration descriptor. */
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** Lock that callers hold while they look at a scanned device and connect to it. */
    public final Object locker = new Object();

    private final Context context;
    private final BleFactory<T> factory;
    private final BleWrapperCallback<T> wrapper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Devices by address: the one object per device that the callbacks hand out. */
    private final Map<String, T> devices = new HashMap<>();
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new HashMap<>();
    /** By address + characteristic UUID. */
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private final Map<String, PendingNotify<T>> pendingNotifies = new HashMap<>();
    private final Map<String, BleWriteCallback<T>> writeCallbacks = new HashMap<>();

    private BleScanCallback<T> scanCallback;
    private final Runnable scanTimeout = this::stopScan;

    private Ble(Options<T> options, Context context) {
        this.context = context.getApplicationContext();
        this.factory = options.factory;
        this.wrapper = options.wrapperCallback != null ? options.wrapperCallback : new BleWrapperCallback<>();
    }

    public static <T extends BleDevice> Options<T> options() {
        return new Options<>();
    }

    /** Set-up: the factory of the app's device class and the app-wide callback. */
    public static final class Options<T extends BleDevice> {
        private BleFactory<T> factory;
        private BleWrapperCallback<T> wrapperCallback;

        public Options<T> setFactory(BleFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Options<T> setBleWrapperCallback(BleWrapperCallback<T> callback) {
            this.wrapperCallback = callback;
            return this;
        }

        public Ble<T> create(Context context) {
            if (factory == null) throw new IllegalStateException("Ble.options(): setFactory is required");
            return new Ble<>(this, context);
        }
    }

    // ------------------------------------------------------------------ scan

    /**
     * Scans (no filter, low latency) for scanPeriod ms, or until stopScan; a running scan is stopped first.
     * Reports onStart, then onLeScan for every advertisement, then onStop; or onScanFailed when Bluetooth is
     * off or the scan is refused.
     */
    public void startScan(BleScanCallback<T> callback, long scanPeriod) {
        stopScan();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            scanFailed(callback, BLUETOOTH_OFF);
            return;
        }
        scanCallback = callback;
        wrapper.onStart();
        if (callback != null) callback.onStart();
        try {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            scanner.startScan(null, settings, leScanCallback);
        } catch (SecurityException e) {
            scanCallback = null;
            scanFailed(callback, NO_PERMISSION);
            return;
        }
        // results may already have been delivered, and the scan stopped, inside startScan
        if (scanCallback == callback) {
            mainHandler.postDelayed(scanTimeout, scanPeriod);
        }
    }

    /** Stops a running scan (reporting onStop); does nothing when none runs. */
    public void stopScan() {
        BleScanCallback<T> callback = scanCallback;
        if (callback == null) return;
        scanCallback = null;
        mainHandler.removeCallbacks(scanTimeout);
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            try {
                scanner.stopScan(leScanCallback);
            } catch (SecurityException | IllegalStateException ignored) {
                // the scan ends with the adapter anyway
            }
        }
        wrapper.onStop();
        callback.onStop();
    }

    private void scanFailed(BleScanCallback<T> callback, int errorCode) {
        wrapper.onScanFailed(errorCode);
        if (callback != null) callback.onScanFailed(errorCode);
    }

    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleScanCallback<T> callback = scanCallback;
            if (callback == null) return;
            ScanRecord record = result.getScanRecord();
            String name = record != null ? record.getDeviceName() : null;
            if (name == null) name = nameOf(result.getDevice());
            T device = obtain(result.getDevice().getAddress(), name);
            byte[] bytes = record != null && record.getBytes() != null ? record.getBytes() : new byte[0];
            wrapper.onLeScan(device, result.getRssi(), bytes);
            callback.onLeScan(device, result.getRssi(), bytes);
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleScanCallback<T> callback = scanCallback;
            scanCallback = null;
            mainHandler.removeCallbacks(scanTimeout);
            scanFailed(callback, errorCode);
        }
    };

    private T obtain(String address, String name) {
        T device = devices.get(address);
        if (device == null) {
            device = factory.create(address, name);
            devices.put(address, device);
        } else if (name != null) {
            device.setBleName(name);
        }
        return device;
    }

    private static String nameOf(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ connection

    /**
     * Connects (LE transport, no auto-connect). Reports onConnectionChanged (connecting, then connected), then
     * onServicesDiscovered and onReady once the services are known; onConnectFailed when the link does not come
     * up. A device already connecting or connected is left as it is.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        if (device == null) return;
        String address = device.getAddress();
        T known = devices.get(address);
        if (known != null && !known.isDisconnected()) return;
        devices.put(address, device);
        if (callback != null) connectCallbacks.put(address, callback);
        else connectCallbacks.remove(address);

        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            connectFailed(device, BLUETOOTH_OFF);
            return;
        }
        device.setConnectionState(BleDevice.CONNECTING);
        connectionChanged(device);
        BluetoothGatt gatt;
        try {
            BluetoothDevice remote = adapter.getRemoteDevice(address);
            gatt = remote.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } catch (SecurityException e) {
            gatt = null;
        }
        if (gatt == null) {
            device.setConnectionState(BleDevice.DISCONNECTED);
            connectFailed(device, NO_PERMISSION);
            return;
        }
        gatts.put(address, gatt);
    }

    /** Gives up a connection still being made, without callbacks; a connected device stays connected. */
    public void cancelConnecting(T device) {
        if (device == null || !device.isConnecting()) return;
        String address = device.getAddress();
        device.setConnectionState(BleDevice.DISCONNECTED);
        connectCallbacks.remove(address);
        BluetoothGatt gatt = gatts.remove(address);
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException ignored) {
                // closed with the process
            }
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            onMain(() -> connectionStateChanged(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            onMain(() -> {
                T device = deviceOf(gatt);
                if (device == null) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    gatt.disconnect(); // reported as a disconnection
                    return;
                }
                wrapper.onServicesDiscovered(device, gatt);
                wrapper.onReady(device);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            byte[] copy = value.clone();
            onMain(() -> changed(gatt, characteristic, copy));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            byte[] copy = value != null ? value.clone() : new byte[0];
            onMain(() -> changed(gatt, characteristic, copy));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onMain(() -> {
                T device = deviceOf(gatt);
                if (device == null) return;
                BleWriteCallback<T> callback = writeCallbacks.remove(key(device, characteristic.getUuid()));
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    wrapper.onWriteSuccess(device, characteristic);
                    if (callback != null) callback.onWriteSuccess(device, characteristic);
                } else {
                    writeFailed(device, callback, status);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            onMain(() -> {
                T device = deviceOf(gatt);
                if (device == null) return;
                PendingNotify<T> pending = pendingNotifies.remove(key(device, descriptor.getCharacteristic().getUuid()));
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    wrapper.onDescWriteSuccess(device, descriptor);
                    if (pending != null) notifySwitched(device, pending.enable, pending.callback);
                } else {
                    wrapper.onDescWriteFailed(device, status);
                    if (pending != null) notifyFailed(device, pending.callback, status);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            onMain(() -> {
                T device = deviceOf(gatt);
                if (device != null) wrapper.onMtuChanged(device, mtu, status);
            });
        }
    };

    private void connectionStateChanged(BluetoothGatt gatt, int status, int newState) {
        T device = deviceOf(gatt);
        if (device == null) return; // a cancelled or replaced connection
        String address = device.getAddress();
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (device.isConnected()) return;
            device.setConnectionState(BleDevice.CONNECTED);
            connectionChanged(device);
            try {
                if (!gatt.discoverServices()) gatt.disconnect();
            } catch (SecurityException e) {
                gatt.close();
                linkLost(device, address, NO_PERMISSION);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            try {
                gatt.close();
            } catch (SecurityException ignored) {
                // closed with the process
            }
            linkLost(device, address, status);
        }
    }

    /** The link is gone: a connected device reports onConnectionChanged, a connecting one onConnectFailed. */
    private void linkLost(T device, String address, int status) {
        boolean wasConnected = device.isConnected();
        BleConnectCallback<T> callback = connectCallbacks.get(address); // a reconnect from the callbacks keeps its own
        device.setConnectionState(BleDevice.DISCONNECTED);
        gatts.remove(address);
        String prefix = address + "/";
        notifyCallbacks.keySet().removeIf(k -> k.startsWith(prefix));
        pendingNotifies.keySet().removeIf(k -> k.startsWith(prefix));
        writeCallbacks.keySet().removeIf(k -> k.startsWith(prefix));
        if (wasConnected) {
            connectionChanged(device);
        } else {
            connectFailed(device, status);
        }
        connectCallbacks.remove(address, callback);
    }

    private void connectionChanged(T device) {
        wrapper.onConnectionChanged(device);
        BleConnectCallback<T> callback = connectCallbacks.get(device.getAddress());
        if (callback != null) callback.onConnectionChanged(device);
    }

    private void connectFailed(T device, int errorCode) {
        wrapper.onConnectFailed(device, errorCode);
        BleConnectCallback<T> callback = connectCallbacks.remove(device.getAddress());
        if (callback != null) callback.onConnectFailed(device, errorCode);
    }

    // ------------------------------------------------------------------ notifications

    /** Switches notifications of every characteristic of the device that notifies or indicates. */
    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (device == null) return;
        BluetoothGatt gatt = connectedGatt(device);
        if (gatt == null) {
            notifyFailed(device, callback, NOT_CONNECTED);
            return;
        }
        List<BluetoothGattCharacteristic> notifying = new ArrayList<>();
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                int props = ch.getProperties();
                if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    notifying.add(ch);
                }
            }
        }
        for (BluetoothGattCharacteristic ch : notifying) {
            switchNotify(gatt, device, ch, enable, callback);
        }
    }

    /** Switches notifications of one characteristic; its notifications then reach onChanged. */
    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                   BleNotifyCallback<T> callback) {
        if (device == null) return;
        BluetoothGatt gatt = connectedGatt(device);
        if (gatt == null) {
            notifyFailed(device, callback, NOT_CONNECTED);
            return;
        }
        BluetoothGattCharacteristic ch = characteristic(gatt, serviceUuid, characteristicUuid);
        if (ch == null) {
            notifyFailed(device, callback, NOT_FOUND);
            return;
        }
        switchNotify(gatt, device, ch, enable, callback);
    }

    @SuppressWarnings("deprecation")
    private void switchNotify(BluetoothGatt gatt, T device, BluetoothGattCharacteristic ch, boolean enable,
                              BleNotifyCallback<T> callback) {
        String key = key(device, ch.getUuid());
        try {
            if (!gatt.setCharacteristicNotification(ch, enable)) {
                notifyFailed(device, callback, REQUEST_FAILED);
                return;
            }
            if (enable && callback != null) notifyCallbacks.put(key, callback);
            else notifyCallbacks.remove(key);
            BluetoothGattDescriptor ccc = ch.getDescriptor(CCC);
            if (ccc == null) { // nothing to tell the device
                notifySwitched(device, enable, callback);
                return;
            }
            byte[] value;
            if (!enable) {
                value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
            } else if ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
            } else {
                value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            }
            // registered first: the answer may come inside writeDescriptor
            pendingNotifies.put(key, new PendingNotify<>(enable, callback));
            boolean started;
            if (Build.VERSION.SDK_INT >= 33) {
                started = gatt.writeDescriptor(ccc, value) == BluetoothStatusCodes.SUCCESS;
            } else {
                ccc.setValue(value);
                started = gatt.writeDescriptor(ccc);
            }
            if (!started && pendingNotifies.remove(key) != null) {
                notifyFailed(device, callback, REQUEST_FAILED);
            }
        } catch (SecurityException e) {
            pendingNotifies.remove(key);
            notifyFailed(device, callback, NO_PERMISSION);
        }
    }

    private void notifySwitched(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (enable) {
            wrapper.onNotifySuccess(device);
            if (callback != null) callback.onNotifySuccess(device);
        } else {
            wrapper.onNotifyCanceled(device);
            if (callback != null) callback.onNotifyCanceled(device);
        }
    }

    private void notifyFailed(T device, BleNotifyCallback<T> callback, int code) {
        wrapper.onNotifyFailed(device, code);
        if (callback != null) callback.onNotifyFailed(device, code);
    }

    @SuppressWarnings("deprecation")
    private void changed(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        T device = deviceOf(gatt);
        if (device == null) return;
        characteristic.setValue(value); // the callbacks read characteristic.getValue()
        wrapper.onChanged(device, characteristic);
        BleNotifyCallback<T> callback = notifyCallbacks.get(key(device, characteristic.getUuid()));
        if (callback != null) callback.onChanged(device, characteristic);
    }

    // ------------------------------------------------------------------ write

    /**
     * Writes data to a characteristic (with response, unless it only takes writes without response).
     * Returns whether the write was started; the outcome comes to onWriteSuccess / onWriteFailed.
     */
    @SuppressWarnings("deprecation")
    public boolean writeByUuid(T device, byte[] data, UUID serviceUuid, UUID characteristicUuid,
                               BleWriteCallback<T> callback) {
        if (device == null) return false;
        BluetoothGatt gatt = connectedGatt(device);
        if (gatt == null) {
            writeFailed(device, callback, NOT_CONNECTED);
            return false;
        }
        BluetoothGattCharacteristic ch = characteristic(gatt, serviceUuid, characteristicUuid);
        if (ch == null) {
            writeFailed(device, callback, NOT_FOUND);
            return false;
        }
        int props = ch.getProperties();
        int writeType = (props & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0
                && (props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        String key = key(device, characteristicUuid);
        // registered first: the answer may come inside writeCharacteristic
        if (callback != null) writeCallbacks.put(key, callback);
        else writeCallbacks.remove(key);
        int code;
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                code = gatt.writeCharacteristic(ch, data, writeType);
            } else {
                ch.setWriteType(writeType);
                ch.setValue(data);
                code = gatt.writeCharacteristic(ch) ? BluetoothStatusCodes.SUCCESS : REQUEST_FAILED;
            }
        } catch (SecurityException e) {
            code = NO_PERMISSION;
        }
        if (code != BluetoothStatusCodes.SUCCESS) {
            writeCallbacks.remove(key);
            writeFailed(device, callback, code);
            return false;
        }
        return true;
    }

    private void writeFailed(T device, BleWriteCallback<T> callback, int code) {
        wrapper.onWriteFailed(device, code);
        if (callback != null) callback.onWriteFailed(device, code);
    }

    // ------------------------------------------------------------------ helpers

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) return null;
        return adapter.getBluetoothLeScanner();
    }

    private BluetoothGatt connectedGatt(T device) {
        return device.isConnected() ? gatts.get(device.getAddress()) : null;
    }

    /** The device of a GATT connection that is still current. */
    private T deviceOf(BluetoothGatt gatt) {
        String address = gatt.getDevice().getAddress();
        return gatts.get(address) == gatt ? devices.get(address) : null;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = gatt.getService(serviceUuid);
        return service != null ? service.getCharacteristic(characteristicUuid) : null;
    }

    private static String key(BleDevice device, UUID uuid) {
        return device.getAddress() + "/" + uuid;
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mainHandler.post(r);
    }

    private static final class PendingNotify<T> {
        final boolean enable;
        final BleNotifyCallback<T> callback;

        PendingNotify(boolean enable, BleNotifyCallback<T> callback) {
            this.enable = enable;
            this.callback = callback;
        }
    }
}
