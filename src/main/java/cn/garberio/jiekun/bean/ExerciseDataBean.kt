/*
 * Joins two counts, myExerciseNum and weekUserNum, with one exercise record.
 */
package cn.garberio.jiekun.bean

data class ExerciseDataBean(
    val myExerciseNum: Int? = null,
    val weekUserNum: Int? = null,
    val exerciseVo: ExerciseBean? = null
)
