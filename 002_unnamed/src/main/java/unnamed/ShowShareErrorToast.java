/*
 * A stateless share event: every instance equals every other. hashCode and toString both come from
 * the share error string resource id, which keeps hashCode consistent with equals.
 */
package unnamed;

import com.milenex.android2.R;

public final class ShowShareErrorToast implements ShareEvent {

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowShareErrorToast);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.share_error_message);
    }

    @Override
    public final String toString() {
        return LongHashBuilder.format(R.string.share_error_message, "ShowToast(messageRes=", ")");
    }
}
