package unnamed

/**
 * Receives what a user did in one item of a screen's list: the item (its module position or
 * adapter position), the action's name and what it carries.
 */
interface UiInteractionCallback {
    fun onInteraction(widgetId: Int, action: String, data: Any?)
}
