/*
 * The list field holds one ExerciseCountBean, so the total sits at list.aggregate.count.
 */
package cn.garberio.jiekun.bean

data class ExerciseNumListBean(
    val list: ExerciseCountBean? =null
)
