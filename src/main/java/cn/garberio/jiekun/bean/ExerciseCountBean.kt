/*
 * Wraps an aggregate object whose count field holds one total.
 */
package cn.garberio.jiekun.bean

data class ExerciseCountBean(
        val aggregate: ExerciseNumBean? = null
)
