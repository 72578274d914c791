/*
 * One grid cell: an uploaded file's address, which may be null, and its pick type.
 */
package cn.garberio.tangram.core.ui.customview.imagepicker

/**
 * 九宫格中的一项：已上传文件的地址 [url]
 */
data class NineGridItem(
    val url: String?,
    val type: PickType = PickType.IMAGE
) {
    /** 可选的文件类型 */
    enum class PickType {
        IMAGE
    }
}
