/*
 * Runs a block only when all two or three nullable arguments are non-null, passing them
 * smart-cast; otherwise returns null without calling it.
 */
package com.velvadex.android.ext

fun <T1 : Any, T2 : Any, T3 : Any, R> guard(first: T1?, second: T2?, third: T3?, block: ( T1, T2, T3) -> R): R? {
    // A null result can also come from the block itself when R is nullable.
    return if (first != null && second != null && third != null) block(first, second, third) else null
}

fun <T1 : Any, T2 : Any, R> guard(first: T1?, second: T2?, block: (T1, T2) -> R): R? {
    return if (first != null && second != null) block(first, second) else null
}
