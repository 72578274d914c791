/*
 * Checks the mobile and password rules on edge cases.
 */
package cn.garberio.tangram.core.kit.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class RuleUtilsTest {

    @Test
    fun mobileAndPasswordRules() {
        // Accepted: 11 digits starting 13 or 19; rejected: null, empty, 10 or 12 digits, a start
        // of 12, or a letter.
        val mobiles = listOf("13812345678", "19912345678", null, "", "1381234567", "138123456789", "12812345678", "1381234567a")
        assertEquals(listOf(true, true, false, false, false, false, false, false), mobiles.map { isValidMobileExact(it) })
        // Accepted: letters with digits at 6 and at 20 chars; rejected: null, 4 or 21 chars,
        // letters only, digits only, a space or a symbol.
        val passwords = listOf("abc123", "A1r4J2o8K4t5Q9q5Q4v0", null, "ab12", "A1z7J5p4S7h7O2z9R6b6q", "abcdefgh", "12345678", "abc 123", "abc123!")
        assertEquals(listOf(true, true, false, false, false, false, false, false, false), passwords.map { isValidPassword(it) })
    }
}
