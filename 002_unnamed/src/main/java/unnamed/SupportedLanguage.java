/*
 * Languages whose code serves both as the Gson JSON name and as the getCode value. Each constant
 * repeats the same string in @SerializedName and in its constructor, so JSON "ja-JP" maps to
 * JAPANESE and JAPANESE.getCode() returns "ja-JP". Keep both strings in step when editing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum SupportedLanguage {
    @SerializedName("en-US")
    ENGLISH("en-US"),
    @SerializedName("ja-JP")
    JAPANESE("ja-JP"),
    @SerializedName("zh-CN")
    CHINESE("zh-CN"),
    @SerializedName("pt")
    PORTUGUESE("pt"),
    @SerializedName("it")
    ITALIAN("it"),
    @SerializedName("es")
    SPANISH("es"),
    @SerializedName("fr")
    FRENCH("fr"),
    @SerializedName("de")
    GERMAN("de"),
    @SerializedName("ne")
    DUTCH("ne"),
    @SerializedName("id")
    INDONESIAN("id"),
    @SerializedName("ru")
    RUSSIAN("ru"),
    @SerializedName("ko")
    KOREAN("ko"),
    @SerializedName("pl")
    POLISH("pl"),
    @SerializedName("da")
    DANISH("da");

    String code;

    SupportedLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
