/*
 * Holds one update message per language, which Gson fills from the JSON keys named in the
 * annotations. Every getter except defaultMessage returns that language's text, or the default
 * text when the key was missing or null. Because every parameter has a default, Gson can use the
 * no-argument constructor, so absent keys keep these defaults.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The update message of the version status response in each language it is given in, keyed by
 * language tag; a language that has none falls back to the default text.
 */
data class LocalizedMessages(
    @SerializedName("default") private val default: String = "",
    @SerializedName("da") private val da: String? = null,
    @SerializedName("de") private val de: String? = null,
    @SerializedName("en") private val en: String? = null,
    @SerializedName("es") private val es: String? = null,
    @SerializedName("es-MX") private val esMx: String? = null,
    @SerializedName("fr") private val fr: String? = null,
    @SerializedName("fr-CA") private val frCa: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("it") private val it: String? = null,
    @SerializedName("ja") private val ja: String? = null,
    @SerializedName("ko") private val ko: String? = null,
    @SerializedName("pl") private val pl: String? = null,
    @SerializedName("pt-BR") private val ptBr: String? = null,
    @SerializedName("ru") private val ru: String? = null,
    @SerializedName("zh-Hans") private val zhHans: String? = null,
    @SerializedName("zh-Hant") private val zhHant: String? = null,
) {
    /**
     * Returns the default text as given, which is empty when the JSON had no default key.
     */
    fun defaultMessage(): String = default
    fun danish(): String = da ?: default
    fun german(): String = de ?: default
    fun english(): String = en ?: default
    fun spanish(): String = es ?: default
    /**
     * Regional variants fall back straight to the default, not to their base language: if es is
     * set and es-MX is missing, spanishMexico returns the default text, not the es text.
     */
    fun spanishMexico(): String = esMx ?: default
    fun french(): String = fr ?: default
    fun frenchCanada(): String = frCa ?: default
    fun indonesian(): String = id ?: default
    fun italian(): String = it ?: default
    fun japanese(): String = ja ?: default
    fun korean(): String = ko ?: default
    fun polish(): String = pl ?: default
    fun portugueseBrazil(): String = ptBr ?: default
    fun russian(): String = ru ?: default
    fun chineseSimplified(): String = zhHans ?: default
    /**
     * The Chinese variants are keyed by script (Hans, Hant), not by region.
     */
    fun chineseTraditional(): String = zhHant ?: default
}
