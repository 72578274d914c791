// Replaces BleFactory of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: Ble creates the app's own device class (a BleDevice subclass) through it.
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public interface BleFactory<T extends BleDevice> {

    /** A new device object for a device first seen by a scan; name may be null. */
    T create(String address, String name);
}
