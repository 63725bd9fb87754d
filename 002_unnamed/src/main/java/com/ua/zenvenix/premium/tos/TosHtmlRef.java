package com.ua.zenvenix.premium.tos;

import com.ua.zenvenix.internal.LinkEntityRef;

/**
 * A reference to a terms document's HTML page (the "tos_html" or "privacy_policy_html" link of a Tos).
 */
public class TosHtmlRef extends LinkEntityRef<Tos> {

    public TosHtmlRef(String href) {
        super(href);
    }
}
