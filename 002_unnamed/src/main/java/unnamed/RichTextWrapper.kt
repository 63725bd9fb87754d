/*
 * Wraps a text span so two wrappers compare equal when text, layout-relevant style, placeholders,
 * line limit, wrapping, overflow, density, direction, font resolver and constraints match;
 * hashCode folds the same fields in the same order.
 */
package unnamed

// Equality and hash only take the style attributes that affect layout into account.
class RichTextWrapper(val spec: TextSpan) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichTextWrapper) return false
        val thisSpec = this.spec
        val otherSpec = other.spec

        // Layout direction and font resolver match only when they are the same instance; the other
        // fields use value equality, and style goes through hasSameLayoutAttributes so style
        // differences outside layout attributes are ignored.
        return thisSpec.text == otherSpec.text &&
                thisSpec.style.hasSameLayoutAttributes(otherSpec.style) &&
                thisSpec.placeholders == otherSpec.placeholders &&
                thisSpec.maxLines == otherSpec.maxLines &&
                thisSpec.softWrap == otherSpec.softWrap &&
                thisSpec.overflow == otherSpec.overflow &&
                thisSpec.density == otherSpec.density &&
                thisSpec.layoutDirection === otherSpec.layoutDirection &&
                thisSpec.fontFamilyResolver === otherSpec.fontFamilyResolver &&
                thisSpec.constraints == otherSpec.constraints
    }

    override fun hashCode(): Int {
        val thisSpec = this.spec
        val style = thisSpec.style
        val spanStyle = style.spanStyle
        // The style hash uses only the span-style fields read here plus paragraph and platform
        // style; an absent nullable field adds 0, so a null fontWeight leaves the running value at
        // 31 times the font size hash before the next step.
        var styleHash = spanStyle.fontSize.hashCode()
        styleHash = 31 * styleHash + (spanStyle.fontWeight?.weight ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontStyle?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontSynthesis?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFamily?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFeatureSettings?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.letterSpacing.hashCode()
        styleHash = 31 * styleHash + (spanStyle.baselineShift?.multiplier?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.textGeometricTransform?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.localeList?.locales?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.background.hashCode()
        styleHash = 31 * styleHash + (spanStyle.platformStyle?.hashCode() ?: 0)
        styleHash = 31 * styleHash + style.paragraphStyle.hashCode()
        styleHash = styleHash + (style.platformStyle?.hashCode() ?: 0)

        // The text hash is multiplied by 31 and the style hash added, then the remaining spec
        // fields follow in the same order that equals checks them.
        var result = 31 * thisSpec.text.hashCode() + styleHash
        result = 31 * result + thisSpec.placeholders.hashCode()
        result = 31 * result + thisSpec.maxLines
        result = 31 * result + thisSpec.softWrap.hashCode()
        result = 31 * result + thisSpec.overflow.hashCode()
        result = 31 * result + thisSpec.density.hashCode()
        result = 31 * result + thisSpec.layoutDirection.hashCode()
        result = 31 * result + thisSpec.fontFamilyResolver.hashCode()
        result = 31 * result + thisSpec.constraints.hashCode()
        return result
    }
}
