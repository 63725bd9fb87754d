/*
 * Places content of a given size inside an available area using a horizontal and a vertical bias.
 * Both sizes are packed as width in the high 32 bits and height in the low 32 bits, and the result
 * packs x and y the same way. The horizontal bias is mirrored for right-to-left layout.
 */
package unnamed;

public final class BiasAlignment implements ByteSource2 {
    public final float horizontalBias;
    public final float verticalBias;

    @Override
    public final long align(long size, long l2, LayoutDirection layoutDirection) {
        // Despite its name, right holds the vertical free space: the available height minus the
        // content height.
        float right = ((int) (l2 & 4294967295L)) - ((int) (size & 4294967295L));
        LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
        float f = this.horizontalBias;
        if (layoutDirection != layoutDirection2) {
            f *= -1.0f;
        }
        float left = ((int) (l2 >> 32)) - ((int) (size >> 32));

        // Offset is (1 + bias) times half the free space. With 60 free pixels, bias -1 gives 0,
        // bias 0 gives 30 and bias 1 gives 60.
        float minWidth = (((1.0f + f) * (left / 2.0f)));
        float mW = ((1.0f + this.verticalBias) * (right / 2.0f));

        int i = Math.round(minWidth);
        long j = ((long) i) << 32;
        // The masked y fills the low half, so a negative y cannot spill into the x half.
        return Math.round(mW) & 4294967295L | j;
    }

    @Override
    public final boolean equals(Object size) {
        if (this == size) {
            return true;
        }
        if (!(size instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) size;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return StringUtils.appendAndBuild(sb, this.verticalBias, ')');
    }

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

}
