/*
 * Engagement kinds whose toString gives a singular label, e.g. LIKES gives like.
 */
package unnamed;

public enum EngagementType {
    COMMENTS("comment"),
    LIKES("like"),
    REPOSTS("repost");

    private String value;

    EngagementType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
