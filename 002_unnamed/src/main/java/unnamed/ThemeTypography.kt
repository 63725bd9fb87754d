/*
 * Bundles thirty text styles into one immutable value: fifteen regular roles across the display,
 * headline, title, body and label sizes, plus an emphasized twin for each. Equality compares the
 * styles field by field. The hash feeds all of them except the first and last through
 * HashCodes.accumulate. toString prints every field under the Typography name. A field added to
 * the constructor must also go into equals, hashCode and toString, or two objects could compare
 * equal while hashing differently.
 */
package unnamed

/**
 * Every field is a val, so a variant with changed styles means building a whole new instance.
 */
class ThemeTypography(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle,
    val displayLargeEmphasized: TextStyle,
    val displayMediumEmphasized: TextStyle,
    val displaySmallEmphasized: TextStyle,
    val headlineLargeEmphasized: TextStyle,
    val headlineMediumEmphasized: TextStyle,
    val headlineSmallEmphasized: TextStyle,
    val titleLargeEmphasized: TextStyle,
    val titleMediumEmphasized: TextStyle,
    val titleSmallEmphasized: TextStyle,
    val bodyLargeEmphasized: TextStyle,
    val bodyMediumEmphasized: TextStyle,
    val bodySmallEmphasized: TextStyle,
    val labelLargeEmphasized: TextStyle,
    val labelMediumEmphasized: TextStyle,
    val labelSmallEmphasized: TextStyle,
) {
    /**
     * Returns true for the same instance and false for other types. Otherwise it compares all
     * thirty styles in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThemeTypography) {
            return false
        }
        // Regular styles are checked first, from display down to label and from large down to
        // small within each size.
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // The emphasized set follows in the same order, and a difference in any one of them is
        // enough to make the objects unequal.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Starts from displayLarge times 31 and feeds the next 28 fields through HashCodes.accumulate
     * with multiplier 31. It then adds the hash of labelSmallEmphasized without a further step.
     */
    override fun hashCode(): Int {
        // The seed uses displayLarge directly instead of going through accumulate, which makes it
        // the first field in the chain.
        var result = displayLarge.hashCode() * 31
        result = HashCodes.accumulate(displayMedium, result, 31)
        result = HashCodes.accumulate(displaySmall, result, 31)
        result = HashCodes.accumulate(headlineLarge, result, 31)
        result = HashCodes.accumulate(headlineMedium, result, 31)
        result = HashCodes.accumulate(headlineSmall, result, 31)
        result = HashCodes.accumulate(titleLarge, result, 31)
        result = HashCodes.accumulate(titleMedium, result, 31)
        result = HashCodes.accumulate(titleSmall, result, 31)
        result = HashCodes.accumulate(bodyLarge, result, 31)
        result = HashCodes.accumulate(bodyMedium, result, 31)
        result = HashCodes.accumulate(bodySmall, result, 31)
        result = HashCodes.accumulate(labelLarge, result, 31)
        result = HashCodes.accumulate(labelMedium, result, 31)
        result = HashCodes.accumulate(labelSmall, result, 31)
        // The emphasized fields continue the same chain in declaration order. Each step takes the
        // previous result, so reordering these calls changes the hash for identical styles.
        result = HashCodes.accumulate(displayLargeEmphasized, result, 31)
        result = HashCodes.accumulate(displayMediumEmphasized, result, 31)
        result = HashCodes.accumulate(displaySmallEmphasized, result, 31)
        result = HashCodes.accumulate(headlineLargeEmphasized, result, 31)
        result = HashCodes.accumulate(headlineMediumEmphasized, result, 31)
        result = HashCodes.accumulate(headlineSmallEmphasized, result, 31)
        result = HashCodes.accumulate(titleLargeEmphasized, result, 31)
        result = HashCodes.accumulate(titleMediumEmphasized, result, 31)
        result = HashCodes.accumulate(titleSmallEmphasized, result, 31)
        result = HashCodes.accumulate(bodyLargeEmphasized, result, 31)
        result = HashCodes.accumulate(bodyMediumEmphasized, result, 31)
        result = HashCodes.accumulate(bodySmallEmphasized, result, 31)
        result = HashCodes.accumulate(labelLargeEmphasized, result, 31)
        result = HashCodes.accumulate(labelMediumEmphasized, result, 31)
        // The last field is added rather than accumulated, so its hash enters once at the very
        // end.
        return labelSmallEmphasized.hashCode() + result
    }

    /**
     * Prints the Typography prefix instead of the class name, then each field as name=value in
     * declaration order, using each TextStyle's own toString.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge +
            ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall +
            ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
