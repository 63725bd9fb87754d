package com.velvadex.android.common.util

import android.content.Context

abstract class ThemeUtil {
    companion object {

        private const val METHOD_NAME = "getThemeResId"

        // get the theme id using reflection
        //TODO: Investigate if there is a better way around this
        fun getThemeId(context: Context) : Int {
            try {
                // getMethod finds only public methods, including inherited ones.
                val method = Context::class.java.getMethod(METHOD_NAME)
                method.isAccessible = true
                return method.invoke(context) as Int
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any failure yields 0, so callers must treat 0 as "no theme id".
                return 0
            }
        }
    }
}
