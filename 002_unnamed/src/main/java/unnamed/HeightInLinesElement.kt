/*
 * Wraps a text style and line settings in a modifier element that builds a HeightInLinesNode and
 * pushes changed settings into it, recomputing the node's cached style and asking for
 * remeasurement. Only whether minLines is nonzero is kept, so minLines 3 and 5 give equal elements
 * with equal hashes.
 */
package unnamed

internal class HeightInLinesElement(
	val textStyle: TextStyle,
	minLines: Int,
	val maxLines: Int,
) : ModifierNodeElement<HeightInLinesNode>() {
	val minLinesFlag: Boolean = minLines != 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is HeightInLinesElement) return false
		return textStyle == other.textStyle && minLinesFlag == other.minLinesFlag && maxLines == other.maxLines
	}

	override fun hashCode(): Int {
		return (textStyle.hashCode() * 31 + (if (minLinesFlag) 1 else 0)) * 31 + maxLines
	}

	override fun create(): HeightInLinesNode {
		return HeightInLinesNode().apply {
			this.textStyle = this@HeightInLinesElement.textStyle
			this.minLinesFlag = this@HeightInLinesElement.minLinesFlag
			this.maxLines = this@HeightInLinesElement.maxLines
			minLines = -1
			maxLinesValue = -1
		}
	}

	override fun update(node: HeightInLinesNode) {
		// Nothing is touched when all three settings match, so an unchanged element causes no
		// defaults lookup and no remeasurement.
		if (node.textStyle != textStyle || node.minLinesFlag != minLinesFlag || node.maxLines != maxLines) {
			node.textStyle = textStyle
			node.minLinesFlag = minLinesFlag
			node.maxLines = maxLines
			node.cache = IconImage.resolveDefaults(textStyle, NodeUtils.requireLayoutNode(node).layoutDirection)
			node.invalidated = true
			IconImage.invalidateMeasurement(node)
		}
	}

	override fun InspectorInfo.inspectableProperties() {
		name = "heightInLines"
		// The inspector shows 1 or 0 here, not the minLines value that was passed in.
		properties["minLines"] = if (minLinesFlag) 1 else 0
		properties["maxLines"] = maxLines
		properties["textStyle"] = textStyle
	}
}
