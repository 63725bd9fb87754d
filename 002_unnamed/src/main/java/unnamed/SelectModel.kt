/*
 * Describes a select field's content state: options, selected entries, placeholder and label, with
 * colors defaulting to 0.
 */
package unnamed

internal data class Select(
    val options: List<Any?> = emptyList(),
    val select: List<Any?> = emptyList(),
    val placeholder: String? = null,
    override val label: String? = null,
    override val onDangerColor: Int = 0,
    override val borderColor: Int = 0,
    override val focusedBorderColor: Int = 0,
    override val textColor: Int = 0
) : ContentState()
