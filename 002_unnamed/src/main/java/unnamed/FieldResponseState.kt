/*
 * Holds a title, a response and its text color as an Int.
 */
package unnamed

data class FieldResponseState(
    val title: String,
    val response: String,
    val textColor: Int
)
