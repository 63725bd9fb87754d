/*
 * Stand-in for the Zendesk help centre SDK's core (zendesk.core), which no registry here serves and whose service
 * cannot be had: it keeps the identity the app gives it (the one its support requests would be tied to).
 */
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
