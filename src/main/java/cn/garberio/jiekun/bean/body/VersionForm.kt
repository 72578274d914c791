/*
 * Carries a required appType integer, with no default value.
 */
package cn.garberio.jiekun.bean.body

data class VersionForm(
    val appType:Int
)
