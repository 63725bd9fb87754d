package com.velvadex.android.dataprivacy;

/**
 * Whether the user chose, from a consent save failure dialog, to go on without accepting the
 * consents; kept for the running app, so the next start asks again.
 */
public class DataPrivacyConsentsStorage {
    private static final DataPrivacyConsentsStorage INSTANCE = new DataPrivacyConsentsStorage();

    private volatile boolean userSkippedConsents;

    public static DataPrivacyConsentsStorage getInstance() {
        return INSTANCE;
    }

    public boolean userSkippedConsents() {
        return userSkippedConsents;
    }

    public void userSkippedConsentsTrue() {
        userSkippedConsents = true;
    }
}
