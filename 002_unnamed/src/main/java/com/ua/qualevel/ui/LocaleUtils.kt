package com.ua.qualevel.ui

import java.util.Locale
import unnamed.LocaleCodes

/** Locale helpers of the shoe screens. */
object LocaleUtils {
    /**
     * The web site's language identifier (LocaleCodes' lowercase language-region pairs) for a device locale;
     * a language the site has no page for gets the English one. Indonesian may come as "in" (Android's legacy code)
     * or "id", Taiwan by its region.
     */
    fun getWebSiteLanguageFromDeviceLocale(locale: Locale): String = when (locale.language) {
        LocaleCodes.CHINA_COUNTRY_CODE ->
            if (locale.country.equals(LocaleCodes.TAIWAN_COUNTRY_CODE, ignoreCase = true)) LocaleCodes.CHINA_TAIWAN_WEB_IDENTIFIER
            else LocaleCodes.CHINA_WEB_IDENTIFIER
        LocaleCodes.KOREA_COUNTRY_CODE -> LocaleCodes.KOREA_WEB_IDENTIFIER
        LocaleCodes.JAPAN_COUNTRY_CODE -> LocaleCodes.JAPAN_WEB_IDENTIFIER
        LocaleCodes.SPAIN_COUNTRY_CODE -> LocaleCodes.SPAIN_WEB_IDENTIFIER
        LocaleCodes.FRANCE_COUNTRY_CODE -> LocaleCodes.FRANCE_WEB_IDENTIFIER
        LocaleCodes.ITALIAN_COUNTRY_CODE -> LocaleCodes.ITALIAN_WEB_IDENTIFIER
        LocaleCodes.GERMAN_COUNTRY_CODE -> LocaleCodes.GERMAN_WEB_IDENTIFIER
        LocaleCodes.INDONESIA_COUNTRY_CODE, "in" -> LocaleCodes.INDONESIA_WEB_IDENTIFIER
        LocaleCodes.PORTUGAL_COUNTRY_CODE -> LocaleCodes.PORTUGAL_WEB_IDENTIFIER
        LocaleCodes.DANISH_COUNTRY_CODE -> LocaleCodes.DANISH_WEB_IDENTIFIER
        LocaleCodes.RUSSIA_COUNTRY_CODE -> LocaleCodes.RUSSIA_WEB_IDENTIFIER
        LocaleCodes.POLISH_COUNTRY_CODE -> LocaleCodes.POLISH_WEB_IDENTIFIER
        else -> LocaleCodes.ENGLISH_WEB_IDENTIFIER
    }
}
