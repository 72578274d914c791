// Replaces BleWrapperCallback of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers (kit/ble/MyBleWrapperCallback overrides every method here): the one app-wide
// callback handed to Ble.options().setBleWrapperCallback; Ble calls it for every device and request, before the
// per-request callback.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

public class BleWrapperCallback<T> {

    // scan
    public void onStart() {
    }

    public void onStop() {
    }

    public void onLeScan(T device, int rssi, byte[] scanRecord) {
    }

    public void onScanFailed(int errorCode) {
    }

    // connection
    public void onConnectionChanged(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    /** The services were discovered: the device takes notify and write requests now. */
    public void onReady(T device) {
    }

    public void onMtuChanged(T device, int mtu, int status) {
    }

    // notifications: every notification of every characteristic comes to onChanged
    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onNotifySuccess(T device) {
    }

    public void onNotifyFailed(T device, int failedCode) {
    }

    public void onNotifyCanceled(T device) {
    }

    // writes
    public void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onWriteFailed(T device, int failedCode) {
    }

    /** The CCC descriptor writes that switch notifications. */
    public void onDescWriteSuccess(T device, BluetoothGattDescriptor descriptor) {
    }

    public void onDescWriteFailed(T device, int failedCode) {
    }

    // reads: this replacement makes no read requests, so these are never called
    public void onReadSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onDescReadSuccess(T device, BluetoothGattDescriptor descriptor) {
    }

    public void onDescReadFailed(T device, int failedCode) {
    }
}
