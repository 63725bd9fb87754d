/*
 * Value key made of two objects with their flags, a start and an end offset, and a width and a
 * height; two keys are equal only when all eight fields match.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey2 {
    public final int firstFlags;
    public final int height;
    public final Object second;
    public final long startOffset;
    public final int width;
    public final int secondFlags;
    public final Object first;
    public final long endOffset;

    public CacheKey2(Object first, int firstFlags, Object second, int secondFlags, long startOffset, long endOffset, int width, int height) {
        this.first = first;
        this.firstFlags = firstFlags;
        this.second = second;
        this.secondFlags = secondFlags;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.width = width;
        this.height = height;
    }

    /**
     * Requires exactly the CacheKey2 class, so subclass instances never compare equal. The
     * primitive fields are compared before the two objects, which go through
     * ObjectChecks.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && CacheKey2.class == other.getClass()) {
            CacheKey2 key = (CacheKey2)other;
            return this.firstFlags == key.firstFlags && this.secondFlags == key.secondFlags && this.startOffset == key.startOffset && this.endOffset == key.endOffset && this.width == key.width && this.height == key.height && ObjectChecks.areEqual(this.first, key.first) && ObjectChecks.areEqual(this.second, key.second);
        } else {
            return false;
        }
    }

    /**
     * Hashes a nine-element array in which firstFlags appears twice, at positions 1 and 4. Equal
     * keys yield identical arrays, so the result stays consistent with equals. Null objects are
     * allowed because Arrays.hashCode hashes a null element as 0.
     */
    @Override
    public final int hashCode() {
        int flags = this.firstFlags;
        Integer boxedFirstFlags = flags;
        Integer boxedSecondFlags = this.secondFlags;
        Integer repeatedFirstFlags = flags;
        Long boxedStartOffset = this.startOffset;
        Long boxedEndOffset = this.endOffset;
        Integer boxedWidth = this.width;
        Integer boxedHeight = this.height;
        Object[] values = new Object[9];
        values[0] = this.first;
        values[1] = boxedFirstFlags;
        values[2] = this.second;
        values[3] = boxedSecondFlags;
        values[4] = repeatedFirstFlags;
        values[5] = boxedStartOffset;
        values[6] = boxedEndOffset;
        values[7] = boxedWidth;
        values[8] = boxedHeight;
        return Arrays.hashCode(values);
    }
}
