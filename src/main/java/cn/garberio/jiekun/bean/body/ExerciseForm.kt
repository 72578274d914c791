/*
 * Describes one exercise session with its RecordData list; every field defaults to null, and only
 * show is mutable.
 */
package cn.garberio.jiekun.bean.body

import java.math.BigDecimal

data class ExerciseForm(
    val userId:Long?=null,
    val num:Int?=null,
    val second:Int?=null,
    val averagePressure: BigDecimal?=null,
    var show:Boolean?=null,
    val records:List<RecordData>?=null
)
