/*
 * Holds the icon resource id, title and social type of a share option.
 */
package cn.garberio.jiekun.ui.dialog

import cn.garberio.tangram.core.kit.social.base.SOCIAL_TYPE

data class SocialShareBean(val icon:Int,val title:String,val type:SOCIAL_TYPE)
