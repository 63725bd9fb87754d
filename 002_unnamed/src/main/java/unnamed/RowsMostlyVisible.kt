/*
 * An AlexaEvent that carries a list of rows of any type.
 */
package unnamed

data class RowsMostlyVisible(
    val rows: List<*>
) : AlexaEvent()
