/*
 * Stand-in for the Zendesk help centre SDK's core (zendesk.core), which no registry here serves and whose service
 * cannot be had: it keeps the help centre the app's start sets it up with and the identity the app gives it (the one
 * its support requests would be tied to).
 */
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;
    private volatile String zendeskUrl;
    private volatile String applicationId;
    private volatile String oauthClientId;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
