package unnamed

/**
 * Configuration for a ripple effect, using the default color and no ripple alpha.
 */
public class RippleConfiguration() {
  public val color: Long = ColorValues.defaultColor

  override fun toString(): String = "RippleConfiguration(color=${ColorValues.format(color)}, rippleAlpha=null)"

  /**
   * Only color decides equality, since rippleAlpha is always null.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class !== other::class) return false

    other as RippleConfiguration

    if (!UnsignedLong.areEqual(color, other.color)) return false
    if (null != null) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash uses only color, matching equals.
    return color.hashCode() * 31
  }
}
