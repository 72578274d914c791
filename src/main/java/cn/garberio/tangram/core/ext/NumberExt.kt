package cn.garberio.tangram.core.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The number with [scale] decimals (half up), without exponent: 2.14 with 1 gives "2.1",
 * 2 gives "2.0"; null reads as zero.
 */
fun BigDecimal?.plainStringValue(scale: Int): String =
    (this ?: BigDecimal.ZERO).setScale(scale, RoundingMode.HALF_UP).toPlainString()
