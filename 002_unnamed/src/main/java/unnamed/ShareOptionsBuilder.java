/*
 * Mutable builder for ShareOptions; three flags describe offload support and start false.
 */
package unnamed;

public final class ShareOptionsBuilder {
    public boolean primaryFormatSupported = false;
    public boolean secondaryAttributeOne = false;
    public boolean secondaryAttributeTwo = false;

    public final ShareOptions build() {
        // A secondary flag set without primary support is inconsistent, so build warns and returns
        // null instead of building.
        if (!this.primaryFormatSupported && (this.secondaryAttributeOne || this.secondaryAttributeTwo)) {
            Checks.warn("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        }
        return new ShareOptions(this);
    }

    /**
     * True only when the primary format is supported and at least one secondary attribute is set.
     */
    public final boolean isOffloadSupported() {
        return (this.secondaryAttributeTwo || this.secondaryAttributeOne) && this.primaryFormatSupported;
    }
}
