/*
 * Value-like share action: all instances are equal, and hashCode and toString both derive from the
 * share_image_downloaded string resource.
 */
package unnamed;

import com.milenex.android2.R;

public final class ShowToast2 implements ShareAction {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ShowToast2);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(R.string.share_image_downloaded);
    }

    @Override
    public final String toString() {
        return LongHashBuilder.wrap(R.string.share_image_downloaded, "ShowToast(messageRes=", ")");
    }
}
