/*
 * Holds an email share target that serializes under the type name email.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the polymorphic discriminator for this subclass.
 */
@Serializable
@SerialName("email")
data class EmailData(
    val id: String,
    val name: String,
    val label: String,
    val email: String
) : ShareTarget("email") {
    override fun toString(): String =
        "Email(id=$id, name=$name, label=$label, email=$email)"
}
