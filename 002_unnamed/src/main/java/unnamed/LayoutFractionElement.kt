/*
 * Carries an alignment and a fraction into a LayoutFractionNode; create and update copy both
 * values onto the node, and update does this even when nothing changed.
 */
package unnamed

/**
 * @param label: the value which needs to be used for inspector/debug purposes.
 */
internal class LayoutFractionElement(
	val alignment: ScrollDirection,
	val fraction: Float,
	val label: String,
) : ModifierNodeElement<LayoutFractionNode>() {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val otherModifier = other as? LayoutFractionElement ?: return false
		// Alignment is compared by identity and label is ignored, so elements that differ only in
		// label are equal and hash alike.
		return alignment === otherModifier.alignment && fraction == otherModifier.fraction
	}

	override fun hashCode(): Int {
		var result = alignment.hashCode()
		result = 31 * result + fraction.hashCode()
		return result
	}

	override fun create(): LayoutFractionNode {
		return LayoutFractionNode().apply {
			alignment = this@LayoutFractionElement.alignment
			fraction = this@LayoutFractionElement.fraction
		}
	}

	override fun update(node: LayoutFractionNode) {
		node.alignment = alignment
		node.fraction = fraction
	}

	override fun InspectorInfo.inspectableProperties() {
		name = label
		properties["fraction"] = fraction
	}
}
