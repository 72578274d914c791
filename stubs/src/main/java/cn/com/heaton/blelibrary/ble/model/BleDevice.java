// Replaces BleDevice of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: a device found by a scan, known by its address, with its advertised name
// and its connection state (isConnected / isConnecting / isDisconnected, connectionState).
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;

public class BleDevice {

    /** Connection states; the values are BluetoothProfile's. */
    public static final int DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    public static final int CONNECTING = BluetoothProfile.STATE_CONNECTING;
    public static final int CONNECTED = BluetoothProfile.STATE_CONNECTED;

    private final String address;
    private String bleName;
    private int connectionState = DISCONNECTED;

    public BleDevice(String address, String bleName) {
        this.address = address;
        this.bleName = bleName;
    }

    public String getAddress() {
        return address;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    /** One of {@link #DISCONNECTED}, {@link #CONNECTING}, {@link #CONNECTED}. */
    public int getConnectionState() {
        return connectionState;
    }

    /** Set by {@code Ble} as the link changes. */
    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECTED;
    }

    @Override
    public String toString() {
        return "BleDevice{address=" + address + ", name=" + bleName + ", state=" + connectionState + "}";
    }
}
