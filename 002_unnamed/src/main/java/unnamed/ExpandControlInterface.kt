package unnamed

/**
 * A control that expands and collapses a text view: it tells the text view its state through the
 * observer, and hears back whether the collapsed text fits.
 */
interface ExpandControlInterface {
    val isExpanded: Boolean

    fun setObserver(observer: (Boolean) -> Unit)

    fun updateTextFit(maxLines: Int, lineCount: Int)
}
