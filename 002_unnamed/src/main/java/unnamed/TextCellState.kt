/*
 * Data for one text message cell: plain text and optional rich text, actions, menu options, an
 * AI-generated flag with disclaimer colors, and nullable Int color and drawable values.
 */
package unnamed

data class TextCellState(
    val messageText: String,
    val richTextMessage: String?,
    val actions: List<*>?,
    val contextualMenuOptions: List<*>?,
    val aiGenerated: Boolean,
    val aiDisclaimerTextColor: Int?,
    val aiDisclaimerImageColor: Int?,
    val aiDisclaimerBorderColor: Int?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val backgroundDrawable: Int?,
    val actionColor: Int?,
    val actionTextColor: Int?,
    val disabledColor: Int?,
    val disabledTextColor: Int?,
    val codeBlockTextColor: Int?,
    val codeBlockBackgroundColor: Int?
)
