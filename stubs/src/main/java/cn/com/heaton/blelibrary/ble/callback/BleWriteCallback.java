// Replaces BleWriteCallback of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: the per-request callback of Ble.writeByUuid.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {

    public void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    /** failedCode is the GATT status, the BluetoothStatusCodes value of a write that did not start, or a Ble code. */
    public void onWriteFailed(T device, int failedCode) {
    }
}
