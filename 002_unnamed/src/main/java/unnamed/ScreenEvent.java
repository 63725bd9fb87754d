package unnamed;

import java.util.Objects;

public final class ScreenEvent {
    public enum VerificationStatus {
        @JsonName("verified")
        VERIFIED,

        @JsonName("closed")
        CLOSED
    }

    /**
     * The JsonName annotations fix the serialized keys "screen_name" and "action".
     */
    @JsonName("screen_name")
    @Exposed
    private AccountActionType screenName;

    @JsonName("action")
    @Exposed
    private VerificationStatus action;

    public ScreenEvent(
            AccountActionType screenName,
            VerificationStatus action) {
        this.screenName = screenName;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        ScreenEvent other = (ScreenEvent) o;
        // Both fields are enums, so == compares identity. hashCode uses the same two fields,
        // keeping it consistent with equals.
        return this.screenName == other.screenName && this.action == other.action;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.screenName, this.action);
    }
}
