/*
 * Stand-in for the Zendesk Support SDK (zendesk.support), which no registry here serves and whose help centre cannot be
 * had: the app's start sets it up over the core (zendesk.core.Zendesk) with the help centre's locale; it keeps both, and
 * from then on hands out its providers (the tickets and uploads the app's ticket form sends; null before init).
 */
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile Zendesk zendesk;
    private volatile Locale helpCenterLocale;
    private volatile ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
        if (providerStore == null) {
            providerStore = new ProviderStore();
        }
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        this.helpCenterLocale = locale;
    }
}
