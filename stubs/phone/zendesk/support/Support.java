/*
 * Stand-in for the Zendesk Support SDK (zendesk.support), which no registry here serves and whose help centre cannot be
 * had: the app's start sets it up over the core (zendesk.core.Zendesk) with the help centre's locale; it keeps both.
 */
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile Zendesk zendesk;
    private volatile Locale helpCenterLocale;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocale = locale;
    }
}
