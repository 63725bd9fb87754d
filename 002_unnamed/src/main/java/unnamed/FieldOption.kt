/*
 * Serializable name and label pair with value equality on both strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class FieldOption(public val name: String, public val label: String) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FieldOption) return false

    if (name != other.name) return false
    if (label != other.label) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // The hash is 31 times the name hash plus the label hash.
    result = 31 * result + label.hashCode()
    return result
  }

  override fun toString(): String = "FieldOption(name=$name, label=$label)"

  /**
   * The serialization plugin attaches serializer() to this companion.
   */
  public companion object
}
