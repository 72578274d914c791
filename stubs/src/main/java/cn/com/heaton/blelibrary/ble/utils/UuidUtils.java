// Replaces UuidUtils of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: UUID.fromString(UuidUtils.uuid16To128("f6a0")).
package cn.com.heaton.blelibrary.ble.utils;

import java.util.Locale;

public final class UuidUtils {

    private UuidUtils() {
    }

    /** A 16-bit UUID ("f6a0") in the Bluetooth base UUID: "0000f6a0-0000-1000-8000-00805f9b34fb". */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase(Locale.ROOT) + "-0000-1000-8000-00805f9b34fb";
    }
}
