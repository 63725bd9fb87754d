package com.velvadex.android.activity.format;

import javax.inject.Inject;

/**
 * An email address as typed, made ready for sign-up: surrounding spaces dropped.
 */
public class EmailFormat extends BaseFormat {

    @Inject
    public EmailFormat() {
    }

    public String format(String email) {
        return email == null ? null : email.trim();
    }
}
