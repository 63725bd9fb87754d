/*
 * Serializable text form field whose serial name "text" tags it in polymorphic form, holding id,
 * names, placeholder, size bounds and current text, with type fixed to TEXT.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class TextInputField(
    override val identifier: String,
    val displayName: String,
    override val label: String,
    val placeholder: String,
    val minSize: Int,
    val maxSize: Int,
    val text: String
) : FormElementBase(FormElementType.TEXT) {
    override fun toString(): String =
        "Text(id=$identifier, name=$displayName, label=$label, placeholder=$placeholder, " +
            "minSize=$minSize, maxSize=$maxSize, text=$text)"
}
