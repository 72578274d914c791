/*
 * Wraps exercise records in a list that may itself be null.
 */
package cn.garberio.jiekun.bean

data class ExerciseListBean(
    val list: List<ExerciseBean>? = null
)
