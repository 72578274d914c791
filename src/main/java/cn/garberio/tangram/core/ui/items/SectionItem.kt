package cn.garberio.tangram.core.ui.items

/**
 * 列表中的灰色分隔条，高 [height] dp
 */
data class SectionItem(val height: Int = 10)
