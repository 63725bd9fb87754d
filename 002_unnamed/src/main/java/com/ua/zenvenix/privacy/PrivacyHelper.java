package com.ua.zenvenix.privacy;

import com.ua.zenvenix.internal.Link;

import unnamed.StringFormatter;

/**
 * Turns privacy ids into privacy options and links, and back.
 */
public final class PrivacyHelper {

    private PrivacyHelper() {
    }

    /**
     * The link to the privacy option with this id, e.g. id 3 gives "/v7.2/privacy_option/3/".
     */
    public static Link toLink(int id) {
        String idText = String.valueOf(id);
        return new Link(StringFormatter.concat("/v7.2/privacy_option/", idText, "/"), idText);
    }

    /**
     * The privacy option with this id, or null when no level has it.
     */
    public static PrivacyImpl fromId(int id) {
        for (Privacy.PrivacyLevel level : Privacy.PrivacyLevel.values()) {
            if (level.id == id) {
                return new PrivacyImpl(level);
            }
        }
        return null;
    }

    public static PrivacyImpl getPrivacy(Privacy.PrivacyLevel level) {
        return new PrivacyImpl(level);
    }
}
