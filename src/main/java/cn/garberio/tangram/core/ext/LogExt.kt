package cn.garberio.tangram.core.ext

/** Log tag: the simple name of the class. */
val Any.TAG: String
    get() = javaClass.simpleName
