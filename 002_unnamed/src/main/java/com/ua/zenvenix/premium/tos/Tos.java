package com.ua.zenvenix.premium.tos;

import com.ua.zenvenix.Entity;

/**
 * Represents an instance of Terms Of Service as an {@link com.ua.zenvenix.Entity}.
 */
public interface Tos extends Entity<TosRef>{

    /**
     * The privacy policy page that these terms link to, or null when they link none.
     */
    TosHtmlRef getPrivacyPolicyHtmlRef();

}
