package cn.garberio.tangram.core.kit.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RuleUtilsTest {

    @Test
    fun mobileMustBeElevenDigitsOfAChineseMobileRange() {
        assertTrue(RuleUtils.isValidMobileExact("13812345678"))
        assertTrue(isValidMobileExact("19912345678"))
        assertFalse(RuleUtils.isValidMobileExact(null))
        assertFalse(RuleUtils.isValidMobileExact(""))
        assertFalse(RuleUtils.isValidMobileExact("1381234567"))
        assertFalse(RuleUtils.isValidMobileExact("138123456789"))
        assertFalse(RuleUtils.isValidMobileExact("12812345678"))
        assertFalse(RuleUtils.isValidMobileExact("1381234567a"))
    }

    @Test
    fun passwordIsSixToTwentyLettersAndDigitsWithBoth() {
        assertTrue(RuleUtils.isValidPassword("abc123"))
        assertTrue(isValidPassword("A1b2C3d4E5f6G7h8I9j0"))
        assertFalse(RuleUtils.isValidPassword(null))
        assertFalse(RuleUtils.isValidPassword(""))
        assertFalse(RuleUtils.isValidPassword("ab12"))
        assertFalse(RuleUtils.isValidPassword("A1b2C3d4E5f6G7h8I9j0k"))
        assertFalse(RuleUtils.isValidPassword("abcdefgh"))
        assertFalse(RuleUtils.isValidPassword("12345678"))
        assertFalse(RuleUtils.isValidPassword("abc 123"))
        assertFalse(RuleUtils.isValidPassword("abc123!"))
    }
}
