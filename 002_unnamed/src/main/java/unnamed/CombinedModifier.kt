/*
 * Chains two modifiers so that every query and fold sees the outer modifier's elements before the
 * inner one's, which makes nested pairs act as one ordered list.
 */
package unnamed

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)

    /**
     * The outer fold's result seeds the inner fold, and toString relies on this order.
     */
    override fun <R> fold(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.fold(outer.fold(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
