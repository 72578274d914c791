package cn.garberio.tangram.core.kit.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    @Test
    fun secondsAreFormattedAsADuration() {
        assertEquals("02:05", DateUtils.secondsToString(125, "mm:ss"))
        assertEquals("07:24", DateUtils.secondsToString(444, "mm:ss"))
        assertEquals("00:00", DateUtils.secondsToString(0, "mm:ss"))
        assertEquals("01:01:01", DateUtils.secondsToString(3661, "HH:mm:ss"))
    }
}
