package cn.garberio.jiekun.extensions

/**
 * 播放音频状态枚举
 */
enum class MediaState(val value: Int) {
    /**
     * The numeric values do not follow the playback order; PREPARED comes first at runtime but has
     * the value 4.
     */
    START(0), // 开始播放
    PAUSE(1), // 暂停播放
    STOP(2), // 停止播放
    RESET(3), // 重置播放
    PREPARED(4), // 准备就绪
}
