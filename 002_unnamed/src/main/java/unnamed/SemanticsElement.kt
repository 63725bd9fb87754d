/*
 * Modifier element that builds semantics from a configure lambda and creates or updates a
 * DismissibleCallback node from the same lambda and merge flag.
 */
package unnamed

internal class SemanticsElement(
    private val configure: SemanticsBuilder.() -> Unit,
    private val mergeDescendants: Boolean
) : ModifierNodeElement<DismissibleCallback>(), SemanticsModifier {

    /**
     * Each read makes a new SemanticsBuilder and sets mergeDescendants before configure runs, so
     * configure sees that value and can override it.
     */
    override val semanticsConfiguration: SemanticsBuilder
        get() {
            val result = SemanticsBuilder()
            result.mergeDescendants = mergeDescendants
            result.configure()
            return result
        }

    override fun create(): DismissibleCallback = DismissibleCallback(
        dismissOnClick = mergeDescendants,
        dismissOnLongClick = false,
        condition = configure
    )

    override fun update(node: DismissibleCallback) {
        node.dismissOnClick = mergeDescendants
        node.callback = configure
    }

    override fun hashCode(): Int {
        var result = mergeDescendants.hashCode()
        result = 31 * result + configure.hashCode()
        return result
    }

    /**
     * configure is compared by identity, so a new lambda instance makes two elements unequal even
     * when its body is the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsElement) return false

        return mergeDescendants == other.mergeDescendants &&
            configure === other.configure
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "semantics"
        properties["mergeDescendants"] = mergeDescendants
        inspect(semanticsConfiguration)
    }

}
