/*
 * Immutable value holding four network flags. Equality, hashing and text all use the same four
 * fields in the same order. Two states are equal only when every flag matches, so equal objects
 * also hash alike.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; otherwise the flags are compared in declaration order, stopping
        // at the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) other;
        if (this.isConnected != networkState.isConnected) {
            return false;
        }
        if (this.isValidated != networkState.isValidated) {
            return false;
        }
        if (this.isMetered != networkState.isMetered) {
            return false;
        }
        return this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Builds a base-31 polynomial over the flags taken as 0 or 1, e.g. connected and validated
        // only gives ((1*31+1)*31+0)*31+0 = 30752.
        boolean one2 = this.isConnected;
        int i = one2 ? 1 : 0;
        int hashCode = i * 31;
        boolean two = this.isValidated;
        int i2 = two ? 1 : 0;
        int hashCode2 = (hashCode + i2) * 31;
        boolean three = this.isMetered;
        int i3 = three ? 1 : 0;
        int hashCode3 = (hashCode2 + i3) * 31;
        boolean four = this.isNotRoaming;
        return hashCode3 + (four ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        // The helper receives the last flag and a closing ')', and its String result is returned
        // as the text.
        return StringFormatting.appendLast(sb, this.isNotRoaming, ')');
    }
}
