package cn.garberio.jiekun.kit.ble

import cn.com.heaton.blelibrary.ble.utils.ByteUtils

/**
 * Commands written to the device (characteristic f6a2 of service f6a0).
 *
 * A frame is six bytes: the header AA (app to device; the device's frames start with 55), the
 * command, three bytes and a value:
 * - AA 80 00 00 00 00: device info; the device answers with a battery frame 55 80 .. .. .. level
 *   (MyBleWrapperCallback reads the level from the last byte). Its pressure readings come as
 *   55 91 .. .. hi lo.
 * - AA 02 tt 00 00 gg: gear gg (0 stops); tt is the wave type of the mode screens (1 or 2), 00
 *   when no type is chosen, which is the form MainFragment logs ("AA02000000" + gear).
 */
object CommandExt {

    private const val DEVICE_INFO = 0x80
    private const val GEAR = 0x02

    /** 查询设备信息（电量） */
    fun deviceInfoCommand(): ByteArray = frame(DEVICE_INFO, 0, 0)

    /** 设置档位；gear 0..255, type 0..255 (values outside are clamped). */
    fun gearCommand(gear: Int, type: Int = 0): ByteArray = frame(GEAR, type, gear)

    private fun frame(command: Int, type: Int, value: Int): ByteArray =
        ByteUtils.hexStr2Bytes(
            String.format("AA%02X%02X0000%02X", command, type.coerceIn(0, 0xFF), value.coerceIn(0, 0xFF))
        )
}
