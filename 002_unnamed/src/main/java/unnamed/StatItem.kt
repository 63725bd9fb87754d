package unnamed

/**
 * One stat shown in a stat cell: its value text, its icon (0 for none) and its label.
 */
interface StatItem {
    var value: String?
    val iconResId: Int
    fun getLabel(): String
}
