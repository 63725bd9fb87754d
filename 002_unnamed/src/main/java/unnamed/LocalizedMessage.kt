/*
 * Holds one message string for each supported locale plus a default. Each property is tied by
 * @JsonKey to its locale tag, such as es-MX or zh-Hans. All properties are non-nullable Strings.
 */
package unnamed

data class LocalizedMessage(
    @JsonKey("da")
    val da: String,
    @JsonKey("de")
    val de: String,
    @JsonKey("default")
    val default: String,
    @JsonKey("en")
    val en: String,
    @JsonKey("es")
    val es: String,
    @JsonKey("es-MX")
    val esMX: String,
    @JsonKey("fr")
    val fr: String,
    @JsonKey("fr-CA")
    val frCA: String,
    @JsonKey("id")
    val id: String,
    @JsonKey("it")
    val it: String,
    @JsonKey("ja")
    val ja: String,
    @JsonKey("ko")
    val ko: String,
    @JsonKey("pl")
    val pl: String,
    @JsonKey("pt-BR")
    val ptBR: String,
    @JsonKey("ru")
    val ru: String,
    @JsonKey("zh-Hans")
    val zhHans: String,
    @JsonKey("zh-Hant")
    val zhHant: String
) {
    /**
     * Labels the output "Message" rather than the class name and lists every locale field in
     * declaration order.
     */
    override fun toString(): String =
        "Message(da=$da, de=$de, default=$default, en=$en, es=$es, esMX=$esMX, fr=$fr, frCA=$frCA, " +
            "id=$id, it=$it, ja=$ja, ko=$ko, pl=$pl, ptBR=$ptBR, ru=$ru, zhHans=$zhHans, zhHant=$zhHant)"
}
