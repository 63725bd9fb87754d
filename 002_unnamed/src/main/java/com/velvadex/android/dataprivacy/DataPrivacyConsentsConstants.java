package com.velvadex.android.dataprivacy;

/**
 * Constants of the data privacy consent screens.
 */
public final class DataPrivacyConsentsConstants {

    private DataPrivacyConsentsConstants() {
    }

    /** The pages a consent screen links to. */
    public enum Hyperlinks {
        ABOUT,
        TERMS_OF_USE,
        PRIVACY
    }
}
