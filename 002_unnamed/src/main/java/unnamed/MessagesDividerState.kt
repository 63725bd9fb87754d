/*
 * Immutable divider state: its text plus optional colour and style values.
 */
package unnamed

data class MessagesDividerState(
    val text: String,
    val dividerColor: Int?,
    val textColor: Int?,
    val textStyle: Int?
)
