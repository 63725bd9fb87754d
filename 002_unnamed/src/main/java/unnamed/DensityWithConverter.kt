/*
 * Implements FontScalingDensity by handing dp/sp conversion to an injected ScaleConverter instead
 * of multiplying by fontScale. toSp tags the converted number with the Sp unit type. toDp accepts
 * only Sp-typed values. Equality and hashing cover density, fontScale and converter.
 */
package unnamed

class DensityWithConverter(
  density: Float,
  fontScale: Float,
  private val converter: ScaleConverter,
) : FontScalingDensity {
  override val density = density
  override val fontScale = fontScale

  override fun equals(other: Any?): Boolean {
    // Density and fontScale are compared with compareTo rather than ==, and the converters must
    // also be equal.
    return (this === other) ||
      (
        other is DensityWithConverter &&
          density.compareTo(other.density) == 0 &&
          fontScale.compareTo(other.fontScale) == 0 &&
          converter == other.converter
      )
  }

  override fun hashCode(): Int {
    return (((density.hashCode() * 31) + fontScale.hashCode()) * 31) + converter.hashCode()
  }

  // 4294967296L is the packed unit type of Sp
  override fun toSp(dp: Float): Long = TextUnitPacking.pack(4294967296L, converter.dpToSp(dp))

  override fun toDp(sp: Long): Float {
    // Any value whose packed unit type is not Sp goes to Failures.throwIllegalState instead of
    // being converted.
    if (UnitTypes.areEqual(TextUnitFields.type(sp), 4294967296L)) {
      return converter.spToDp(TextUnitFields.value(sp))
    }
    Failures.throwIllegalState("Only Sp can convert to Px")
    return 0.0f
  }

  override fun toString(): String {
    return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
  }
}
