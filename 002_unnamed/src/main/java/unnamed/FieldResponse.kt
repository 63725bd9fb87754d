/*
 * Pairs a field's label with the response given for it.
 */
package unnamed

data class FieldResponse(
    val label: String,
    val response: String
)
