/*
 * One pressure value over a startSecond to endSecond span; all fields default to null.
 */
package cn.garberio.jiekun.bean.body

import java.math.BigDecimal

data class RecordData(
    val startSecond:Int?=null,
    val endSecond:Int?=null,
    val pressure:BigDecimal?=null
)
