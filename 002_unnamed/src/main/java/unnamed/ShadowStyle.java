/*
 * Immutable shadow value made of a packed color, a packed offset and a blur radius, with value
 * equality. equals and hashCode cover the same three fields, and toString prints Shadow(color=…,
 * offset=…, blurRadius=…).
 */
package unnamed;

public final class ShadowStyle {
    /**
     * Default shadow: the converted constant color, a zero offset and zero blur.
     */
    public static final ShadowStyle DEFAULT = new ShadowStyle(ColorConverter.toColor(4278190080L), 0L, 0.0f);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle shadowStyle = (ShadowStyle) obj;
        int i = ColorValues.stable;
        // The radius is compared with float ==, so a NaN radius never matches another style; only
        // the identity check above makes such a style equal to itself.
        return UnsignedLong.equalsImpl(this.color, shadowStyle.color) && PackedOffset.equalsImpl(this.offset, shadowStyle.offset) && this.blurRadius == shadowStyle.blurRadius;
    }

    @Override
    public final int hashCode() {
        int i = ColorValues.stable;
        DefaultsHolder defaultsHolder = UnsignedLong.companion;
        // Combines the color hash times 31 with the offset, then adds the radius hash, so styles
        // that are equal in all three fields hash alike.
        return Float.hashCode(this.blurRadius) + LongHashBuilder.combineHash(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        LongHashBuilder.appendColor(this.color, ", offset=", builder);
        builder.append((Object) PackedOffset.toStringImpl(this.offset));
        builder.append(", blurRadius=");
        return StringUtils.appendFloatAndClose(builder, this.blurRadius, ')');
    }
}
