/*
 * An event that carries a string resource id for a toast. Two instances are equal when their ids
 * match, and hashCode and toString use only that id.
 */
package unnamed;

public final class ShowToast extends SealedBase {
    public final int messageResId;

    public ShowToast(int i) {
        this.messageResId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null and any other SealedBase subtype.
        if (!(obj instanceof ShowToast)) {
            return false;
        }
        ShowToast showToast = (ShowToast) obj;
        return this.messageResId == showToast.messageResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        return LongHashBuilder.describe(this.messageResId, "ShowToast(messageResId=", ")");
    }
}
