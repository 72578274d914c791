// Replaces BleConnectCallback of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: the per-request callback of Ble.connect.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {

    /** The device's connection state changed (connecting, connected, or disconnected after being connected). */
    public abstract void onConnectionChanged(T device);

    /** The connection attempt failed before the link came up; errorCode is the GATT status or a Ble code. */
    public void onConnectFailed(T device, int errorCode) {
    }
}
