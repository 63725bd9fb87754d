/*
 * A data record for a visible row, holding its key, index, offset and size.
 */
package unnamed

data class VisibleRow(
  val key: String,
  val index: Int,
  val offset: Int,
  val size: Int,
)
