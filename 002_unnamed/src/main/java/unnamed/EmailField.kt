/*
 * Describes a serializable email form field, serialized under the name "email" and built on the
 * EMAIL element type. Equality, hashing and the toString output, which is labelled Email, all
 * cover the same five strings.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("email")
public data class EmailField(
  override val id: String,
  public val name: String,
  public override val label: String,
  public val placeholder: String,
  public val email: String,
) : FormElementBase(FormElementType.EMAIL) {

  /**
   * These explicit overrides replace the data-class versions and compare every constructor field,
   * but they do not compare the base element type.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmailField) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (label != other.label) return false
    if (placeholder != other.placeholder) return false
    if (email != other.email) return false

    return true
  }

  /**
   * Uses the usual multiply-by-31 chain over the fields that equals checks, so equal fields always
   * give equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + placeholder.hashCode()
    result = 31 * result + email.hashCode()
    return result
  }

  override fun toString(): String =
      "Email(id=$id, name=$name, label=$label, placeholder=$placeholder, email=$email)"
}
