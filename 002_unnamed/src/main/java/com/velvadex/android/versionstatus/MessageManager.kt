/*
 * Picks the message text for the device's default locale from a LocalizedMessages value held in a
 * process-wide singleton. When no value has been set, it falls back to a string resource.
 * setMessage stores the value, and null clears it. getMessageForLocale reads the value on every
 * call, so it always reflects the most recent set.
 */
package com.velvadex.android.versionstatus

import android.content.Context
import com.velvadex.android.R
import unnamed.LocalizedMessages
import java.util.Locale

object MessageManager {
    private var message: LocalizedMessages? = null

    fun setMessage(message: LocalizedMessages?) {
        this.message = message
    }

    /**
     * Region-specific tags are checked before bare language codes, so "fr-CA" gives frenchCanada
     * while "fr-FR" falls through to french. A language with no case, such as "pt-PT" or "nl",
     * gets defaultMessage. Without a stored message, the resource string is formatted with
     * app_name as its argument.
     */
    fun getMessageForLocale(context: Context): String {
        return message?.let { message ->
            var language = Locale.getDefault().toLanguageTag()
            // Only the first two subtags are kept, so "zh-Hant-TW" becomes "zh-Hant" and matches
            // the traditional Chinese list.
            val whatArray: List<String> = language.split("-")
            if (whatArray.size > 1) {
                language = whatArray[0] + "-" + whatArray[1]
            }

            var androidCode = Locale.getDefault().language
            // Android may report Indonesian with the legacy code "in"
            if (androidCode == "in") {
                androidCode = "id"
            }

            when {
                // language-countryCode
                language == "es-MX" -> message.spanishMexico()
                language == "fr-CA" -> message.frenchCanada()
                language == "pt-BR" -> message.portugueseBrazil()
                language in listOf("zh", "zh-CN", "zh-SG", "zh-Hans") -> message.chineseSimplified()
                language in listOf("zh-TW", "zh-HK", "zh-MO", "zh-Hant") -> message.chineseTraditional()
                // languageCode
                androidCode == "da" -> message.danish()
                androidCode == "de" -> message.german()
                androidCode == "en" -> message.english()
                androidCode == "es" -> message.spanish()
                androidCode == "fr" -> message.french()
                androidCode == "id" -> message.indonesian()
                androidCode == "it" -> message.italian()
                androidCode == "ja" -> message.japanese()
                androidCode == "ko" -> message.korean()
                androidCode == "pl" -> message.polish()
                androidCode == "ru" -> message.russian()
                // if all else fails..
                else -> message.defaultMessage()
            }
        } ?: context.getString(R.string.force_app_update_message).format(context.getString(R.string.app_name))
    }
}
