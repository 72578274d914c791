/*
 * Holds one nullable count, reached through ExerciseCountBean's aggregate field.
 */
package cn.garberio.jiekun.bean

data class ExerciseNumBean(
        val count: Int? = null
)
