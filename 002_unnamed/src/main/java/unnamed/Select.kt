/*
 * Serializable select component with an id, name, label and options.
 */
package unnamed

@SerialTypeName("select")
@Serializable
internal data class Select(
    val id: String,
    val name: String,
    val label: String,
    val select: List<SelectOption>
) : BaseComponent("select")
