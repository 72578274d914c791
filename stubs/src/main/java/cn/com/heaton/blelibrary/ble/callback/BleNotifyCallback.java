// Replaces BleNotifyCallback of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: the per-request callback of Ble.enableNotify / enableNotifyByUuid.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleNotifyCallback<T> {

    /** A notification arrived; characteristic.getValue() holds its bytes. */
    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);

    /** Notifications are on (the CCC descriptor was written). */
    public void onNotifySuccess(T device) {
    }

    /** Notifications could not be switched; failedCode is the GATT status or a Ble code. */
    public void onNotifyFailed(T device, int failedCode) {
    }

    /** Notifications are off. */
    public void onNotifyCanceled(T device) {
    }
}
