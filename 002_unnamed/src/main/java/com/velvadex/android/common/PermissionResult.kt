/*
 * Holds a permission request's code, its permissions and their grant results.
 */
package com.velvadex.android.common

data class PermissionResult(
    val requestCode: Int,
    val permissions: List<String>,
    val grantResults: List<Int>
)
