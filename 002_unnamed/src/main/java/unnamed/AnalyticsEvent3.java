/*
 * Event constants that each carry a string; toString returns it, so INVITATION_ACCEPTED prints
 * "invitationAccept".
 */
package unnamed;

public enum AnalyticsEvent3 {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");
    
    public final String value;

    private AnalyticsEvent3(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
