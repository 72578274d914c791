package cn.garberio.tangram.core.kit

/** Small values kept across launches (shared preferences); the app adds its own as extensions. */
object CacheUtil
