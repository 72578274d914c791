/*
 * Paging window of offset and limit, both required with no defaults.
 */
package cn.garberio.jiekun.bean.body

data class PageForm(
    val offset:Int,
    val limit:Int
)
