/*
 * Maps a locale's country code to a privacy standard, using a JSON resource of country-to-code
 * pairs. findPrivacyStandard parses the resource on the first call, picks US, EU2 or EU1, and
 * caches the answer in a field. Later calls return the cached value whatever locale they pass. The
 * context must be injected before the first call.
 */
package com.velvadex.android.activity.login;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.velvadex.android.R;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.GsonFactory;
import com.ua.zenvenix.internal.promotional.Promotional;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class PrivacyStandardHelper {

    /**
     * Codes expected as values in the resource map, matched by a string switch.
     */
    private static final String US = "US";
    private static final String EU1 = "EU1";
    private static final String EU2 = "EU2";

    /**
     * Null until the first lookup. It is not keyed by locale, so the first locale decides every
     * later answer.
     */
    private Promotional.PrivacyStandard privacyStandardCache;

    @Inject @ForApplication Context context;

    public PrivacyStandardHelper() {}

    public Promotional.PrivacyStandard findPrivacyStandard(Locale locale) {
        Promotional.PrivacyStandard privacyStandard;
        if(privacyStandardCache != null) {
            privacyStandard = privacyStandardCache;
        } else {
            String countryCode = locale.getCountry();
            InputStream is = context.getResources().openRawResource(R.raw.privacy_country_standards);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> myMap;
            try {
                // Parses the whole resource into a string map. The finally block closes the reader
                // even if parsing throws, and ignores a failure to close.
                myMap = GsonFactory.getInstance().fromJson(reader, type);
            } finally {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            String privacyCode = myMap.get(countryCode);
            // EU1 is the default. A country missing from the map, or mapped to an unknown code,
            // yields EU1; a country mapped to "US" yields US.
            privacyStandard = Promotional.PrivacyStandard.EU1;
            if (privacyCode != null) {
                switch (privacyCode) {
                    case US:
                        privacyStandard = Promotional.PrivacyStandard.US;
                        break;
                    case EU2:
                        privacyStandard = Promotional.PrivacyStandard.EU2;
                        break;
                    case EU1:
                    default:
                        privacyStandard = Promotional.PrivacyStandard.EU1;
                }
            }
            privacyStandardCache = privacyStandard;
        }
        return privacyStandard;
    }

}
