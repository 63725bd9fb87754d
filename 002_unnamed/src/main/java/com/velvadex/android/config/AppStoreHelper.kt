package com.velvadex.android.config

import android.content.Context
import javax.inject.Inject

/**
 * Where the app is rated: its page in the Play Store.
 */
class AppStoreHelper @Inject constructor(private val context: Context) {

    fun getAppStoreUrl(): String? = "market://details?id=" + context.packageName
}
