/*
 * Pairs an action string with params of any type; both default to null.
 */
package cn.garberio.jiekun.bean.body

data class RequestForm(
    val action:String?=null,
    val params:Any?=null
)
