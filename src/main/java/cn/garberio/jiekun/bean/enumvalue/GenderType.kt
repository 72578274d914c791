package cn.garberio.jiekun.bean.enumvalue

/**
 * 性别；`value` is the `gender` field of the user profile, `text` its label on the profile screen.
 */
enum class GenderType(val value: Int, val text: String) {
    /**
     * The numbers are the profile's gender codes, so changing one misreads stored users; entry
     * order is free.
     */
    MALE(0, "男"),
    FEMALE(1, "女");

    companion object {
        /** An unknown value counts as MALE, as the mine tab shows only 0 as male. */
        fun fromInt(value: Int): GenderType = entries.firstOrNull { it.value == value } ?: MALE
    }
}
