/*
 * Describes a serializable select form element with the JSON type tag "select", carrying its
 * options, selection list and size.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("select")
data class SelectQuestion(
    override val id: String,
    val name: String,
    override val label: String,
    val placeholder: String,
    val options: List<String>,
    val selectSize: Int,
    val select: List<String>,
) : FormElementBase(FormElementType.SELECT)
