/*
 * Implements java.lang.reflect.WildcardType from at most one upper and one lower bound, with null
 * meaning unbounded.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeImpl(
  val upperBound: Type?,
  val lowerBound: Type?,
) : WildcardType {
  /**
   * A null upper bound reports Object, as reflection does for a plain ?.
   */
  override fun getUpperBounds(): Array<Type> = arrayOf(if (upperBound == null) Any::class.java else upperBound)

  override fun getLowerBounds(): Array<Type> = if (lowerBound == null) arrayOf() else arrayOf(lowerBound)

  override fun getTypeName(): String =
    when {
      this.lowerBound != null -> "? super ${typeToString(this.lowerBound)}"
      // An Object upper bound prints just ?, so WildcardTypeImpl(Any::class.java, null) and
      // UNBOUNDED both print ?.
      this.upperBound == null || this.upperBound == Any::class.java -> "?"
      else -> "? extends ${typeToString(this.upperBound)}"
    }

  /**
   * Compares the bound arrays, so a null upper bound equals an explicit Object bound, and a match
   * can be any WildcardType.
   */
  override fun equals(other: Any?): Boolean =
    other is WildcardType &&
        upperBounds.contentEquals(other.upperBounds) &&
        lowerBounds.contentEquals(other.lowerBounds)

  override fun hashCode(): Int = lowerBounds.contentHashCode() xor upperBounds.contentHashCode()

  override fun toString(): String = typeName

  companion object {
    val UNBOUNDED: WildcardTypeImpl = WildcardTypeImpl(
      upperBound = null,
      lowerBound = null,
    )
  }
}
