/*
 * Gson-serialisable event that pairs a screen name with a verification action; equality and
 * hashing use both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.Objects;

public final class ScreenEvent {
    public enum VerificationStatus {
        /**
         * Gson writes these constants as the lower-case names given in SerializedName.
         */
        @SerializedName("verified")
        VERIFIED,

        @SerializedName("closed")
        CLOSED
    }

    /**
     * The SerializedName annotations fix the serialized keys "screen_name" and "action".
     */
    @SerializedName("screen_name")
    @Expose
    private AccountActionType screenName;

    @SerializedName("action")
    @Expose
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
        // Both fields are compared by reference identity, not by equals.
        return this.screenName == other.screenName && this.action == other.action;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so events with missing members still hash.
        return Objects.hash(this.screenName, this.action);
    }
}
