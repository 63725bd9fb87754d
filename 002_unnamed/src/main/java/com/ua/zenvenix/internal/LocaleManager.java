package com.ua.zenvenix.internal;

import java.util.Locale;

/**
 * The language that the web API answers in: the device's, as an IETF language tag.
 */
public class LocaleManager {

    public String getRequestLanguageCode() {
        return Locale.getDefault().toLanguageTag();
    }
}
