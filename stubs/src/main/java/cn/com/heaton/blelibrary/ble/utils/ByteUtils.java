// Replaces ByteUtils of the Bluetooth LE library cn.com.heaton.blelibrary.ble (served by no registry here).
// Written from the app's callers: frames are logged and parsed as "[55, 80, 00, 00, 00, 64]" (two hex digits a
// byte, comma separated, in brackets) and commands are built from hex strings such as "AA0200000000".
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** The bytes as two-digit upper-case hex fields, comma separated in brackets; "[]" for null or empty. */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder("[");
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append(String.format("%02X", bytes[i] & 0xFF));
            }
        }
        return sb.append(']').toString();
    }

    /**
     * Parses a hex string, two digits a byte ("AA02000000" gives AA 02 00 00 00); spaces are ignored.
     *
     * @throws IllegalArgumentException for an odd number of digits or a character that is not hex
     */
    public static byte[] hexStr2Bytes(String hex) {
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits: " + hex);
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex string: " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
