/*
 * Constants for language codes, lowercase web locale identifiers and an ISO-3 English code, plus
 * the default locale's language tag, cached lazily.
 */
package unnamed;

import java.util.Locale;

public class LocaleCodes {

    public static final String CHINA_WEB_IDENTIFIER = "zh-cn";
    public static final String CHINA_TAIWAN_WEB_IDENTIFIER = "zh-tw";

    /**
     * Two-letter codes; the web identifiers below pair one of them with a region, both lowercase,
     * such as ko with kr.
     */
    public static final String CHINA_COUNTRY_CODE = "zh";
    public static final String KOREA_COUNTRY_CODE = "ko";
    public static final String TAIWAN_COUNTRY_CODE = "tw";
    public static final String JAPAN_COUNTRY_CODE = "ja";
    public static final String SPAIN_COUNTRY_CODE = "es";
    public static final String FRANCE_COUNTRY_CODE = "fr";
    public static final String ITALIAN_COUNTRY_CODE = "it";
    public static final String GERMAN_COUNTRY_CODE = "de";
    public static final String INDONESIA_COUNTRY_CODE = "id";
    public static final String PORTUGAL_COUNTRY_CODE = "pt";
    public static final String DANISH_COUNTRY_CODE = "da";
    public static final String RUSSIA_COUNTRY_CODE = "ru";
    public static final String POLISH_COUNTRY_CODE = "pl";

    private static final String UNDETERMINED_LANGUAGE = "und";

    public static final String ENGLISH_ISO3_CODE = "eng";

    /**
     * Unlike the tag from getLanguageTag, which for US English is "en-US", these identifiers are
     * all lowercase.
     */
    public static final String ENGLISH_WEB_IDENTIFIER = "en-us";
    public static final String KOREA_WEB_IDENTIFIER = "ko-kr";
    public static final String JAPAN_WEB_IDENTIFIER = "ja-jp";
    public static final String SPAIN_WEB_IDENTIFIER = "es-es";
    public static final String FRANCE_WEB_IDENTIFIER = "fr-fr";
    public static final String ITALIAN_WEB_IDENTIFIER = "it-it";
    public static final String GERMAN_WEB_IDENTIFIER = "de-de";
    public static final String INDONESIA_WEB_IDENTIFIER = "in-id";
    public static final String PORTUGAL_WEB_IDENTIFIER = "pt-br";
    public static final String DANISH_WEB_IDENTIFIER = "da-da";
    public static final String RUSSIA_WEB_IDENTIFIER = "ru-ru";
    public static final String POLISH_WEB_IDENTIFIER = "pl-pl";

    /**
     * Private constructor, so no instance can be made outside this class.
     */
    private LocaleCodes() {
    }

    /**
     * Null until getLanguageTag first runs.
     */
    private static String languageCode;

    // Caches the default locale's language tag on first use.
    public static String getLanguageTag(){
        // The first result is kept, so a later change of the default locale is not picked up; a
        // device set to US English keeps returning "en-US".
        if (null == languageCode) {
            languageCode = Locale.getDefault().toLanguageTag();
        }
        return languageCode;
    }

}
