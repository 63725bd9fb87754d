/*
 * Loads the carousel content from a bundled raw JSON resource with Gson, drops English-only items
 * unless the default locale is Locale.US, and always returns a non-null WhatsNewList.
 */
package com.velvadex.android.record.intro

import com.google.gson.reflect.TypeToken
import com.velvadex.android.R
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.dal.GsonFactory
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject
import unnamed.SdkInitializer

class WhatsNewHelper @Inject constructor(private val application: BaseApplication) {
    fun getWhatsNewItems(): WhatsNewList? {
        SdkInitializer.checkNotOnMainThread()
        val inputStream = application.resources.openRawResource(R.raw.whats_new)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val type: Type = object : TypeToken<WhatsNewList?>() {}.type
        // use closes the reader even if parsing throws; empty input makes Gson return null, which
        // becomes an empty version and an empty item list.
        val whatsNew: WhatsNewList? =
            reader.use { GsonFactory.getInstance().fromJson<WhatsNewList?>(it, type) }
        // English-only items are kept only for the US default locale
        val whatsNewItems = whatsNew?.items?.filter { item ->
            !(item.englishOnly && Locale.getDefault() != Locale.US)
        } ?: emptyList()
        // Example: an englishOnly item is dropped under en_GB as well as fr_FR, since only exact
        // equality with Locale.US keeps it.
        val whatsNewVersion = whatsNew?.version ?: ""
        return WhatsNewList(whatsNewVersion, whatsNewItems)
    }
}
