/*
 * Report action holding draft text, printed as DraftChanged(text=…) rather than the data class
 * default.
 */
package unnamed

/**
 * 输入草稿变化
 */
data class DraftChangedEvent(
    @JvmField
    val text: String
) : ReportAction {
    override fun toString(): String = "DraftChanged(text=$text)"
}
