// Replaces BleScanCallback of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: the per-scan callback of Ble.startScan.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {

    /** A device was seen (again: every advertisement is reported); scanRecord is the raw advertisement. */
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    /** The scan started. */
    public void onStart() {
    }

    /** A scan that ran ended (its period passed or Ble.stopScan was called). */
    public void onStop() {
    }

    /** The scan could not start or was aborted by the system; onStop does not follow. */
    public void onScanFailed(int errorCode) {
    }
}
