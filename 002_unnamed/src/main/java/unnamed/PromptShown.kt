package unnamed

/**
 * Because stats is private, outside code sees it only through generated equals, hashCode and
 * toString.
 */
data class PromptShown(@field:Exposed private val stats: Map<String, String>)
