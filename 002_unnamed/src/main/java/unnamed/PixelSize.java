/*
 * Wraps a positive pixel count; equality, hash and string form all use the count alone.
 */
package unnamed;

public final class PixelSize extends AnalyticsEvents2 {
    public final int pixels;

    public PixelSize(int i) {
        this.pixels = i;
        if (i <= 0) {
            // Zero or negative input never yields an instance: if Checks.fail returns, throw null
            // raises a NullPointerException.
            Checks.fail("px must be > 0.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PixelSize) || this.pixels != ((PixelSize) obj).pixels) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pixels;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
