package com.velvadex.android.user

import java.util.Locale
import javax.inject.Inject
import unnamed.SupportedLanguage

/**
 * The user's preferred language for a locale: the code of the app's supported language that has
 * the locale's language, or null when the app offers none for it.
 */
class UserPreferredLanguageHelper @Inject constructor() {

    fun findPreferredLanguage(locale: Locale): String? =
        SupportedLanguage.values().firstOrNull { it.code.substringBefore('-') == locale.language }?.code
}
