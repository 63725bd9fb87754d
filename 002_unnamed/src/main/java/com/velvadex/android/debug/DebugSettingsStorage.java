package com.velvadex.android.debug;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * The developer settings that the next recorded workout takes: whether its attributions are to be
 * replaced by the attributions set here (a played-back workout's), which apply to one workout only.
 */
@Singleton
public class DebugSettingsStorage {
    private static final String PREFS = "debugSettings";
    private static final String KEY_SHOULD_ADD_ATTRIBUTIONS = "shouldAddAttributions";
    private static final String KEY_ATTRIBUTIONS = "attributions";

    private final SharedPreferences prefs;

    @Inject
    public DebugSettingsStorage(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getShouldAddAttributions() {
        return prefs.getBoolean(KEY_SHOULD_ADD_ATTRIBUTIONS, false);
    }

    public List<String> getAttributions() {
        Set<String> attributions = prefs.getStringSet(KEY_ATTRIBUTIONS, null);
        return attributions == null ? new ArrayList<>() : new ArrayList<>(attributions);
    }

    /** Clears the settings once a workout has taken them. */
    public void reset() {
        prefs.edit().clear().apply();
    }
}
