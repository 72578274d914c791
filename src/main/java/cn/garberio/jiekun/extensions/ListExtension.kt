/*
 * Helpers for joining and splitting separated strings, ceiling division, and reading array
 * resources into resource ids.
 */
package cn.garberio.jiekun.extensions

import androidx.fragment.app.Fragment

fun Iterable<String>.sum(): String {
    return sum(",")
}

fun Iterable<String>.sum(split: String): String {

    var result = ""

    forEach {
        // An empty iterable gives "". An empty item only adds text once result is non-empty, so
        // ["", "a"] gives "a" but ["a", "", "b"] gives "a,,b".
        result = if (result.isEmpty()) {
            it
        } else {
            "$result$split$it"
        }
    }

    return result
}


fun String?.toArrayList(): ArrayList<String> {
    return toArrayList(",")
}

fun String?.toArrayList(split: String): ArrayList<String> {
    // Null is read as empty input and empty pieces are dropped, so "a,,b" gives [a, b].
    return this.orEmpty().split(split).filter {
        it.isNotEmpty()
    }.toCollection(ArrayList())
}

/**
 * Int 的扩展方法，向上取整的除法，除数为 0 时返回自身
 */
fun Int.additionNum(num: Int): Int {
    if (num == 0) {
        return this
    }
    return if (this % num == 0) {
        this / num
    } else {
        // For example, 7.additionNum(2): 7 % 2 is 1, so the result is 3 + 1 = 4.
        this / num + 1
    }
}

/**
 * 将 arrays 类型的资源转换为数组
 */
fun Fragment.ofRes(res: Int): IntArray {
    val ar = resources.obtainTypedArray(res)
    val len = ar.length()
    val resIds = IntArray(len)
    for (i in 0 until len) {
        // An entry that is not a resource reference is stored as -1.
        resIds[i] = ar.getResourceId(i, -1)
    }
    ar.recycle()
    return resIds
}
