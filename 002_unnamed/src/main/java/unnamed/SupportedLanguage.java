package unnamed;

public enum SupportedLanguage {
    /**
     * Each annotation and constructor argument repeat the same code, so change both together;
     * DUTCH's code is "ne" as given.
     */
    @SerializedAs("en-US")
    ENGLISH("en-US"),
    @SerializedAs("ja-JP")
    JAPANESE("ja-JP"),
    @SerializedAs("zh-CN")
    CHINESE("zh-CN"),
    @SerializedAs("pt")
    PORTUGUESE("pt"),
    @SerializedAs("it")
    ITALIAN("it"),
    @SerializedAs("es")
    SPANISH("es"),
    @SerializedAs("fr")
    FRENCH("fr"),
    @SerializedAs("de")
    GERMAN("de"),
    @SerializedAs("ne")
    DUTCH("ne"),
    @SerializedAs("id")
    INDONESIAN("id"),
    @SerializedAs("ru")
    RUSSIAN("ru"),
    @SerializedAs("ko")
    KOREAN("ko"),
    @SerializedAs("pl")
    POLISH("pl"),
    @SerializedAs("da")
    DANISH("da");

    String code;

    SupportedLanguage(String code) {
        this.code = code;
    }
}
