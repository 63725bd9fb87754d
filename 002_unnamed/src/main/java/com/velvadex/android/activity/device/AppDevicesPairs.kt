/*
 * Holds a drawable resource id and a string resource id as one pair.
 */
package com.velvadex.android.activity.device

data class AppDevicesPairs(val imgResource: Int, val titleResource: Int)
