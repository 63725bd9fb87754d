/*
 * Builds StyleParams from a base with selective overrides, where a zero int, a null reference or a
 * size with clear bits 32..39 means keep the base value. The check chain compares each set value
 * against the base and returns the base instance itself when nothing differs, avoiding a new
 * object. Otherwise every field is merged using the same unset rules.
 */
package unnamed

object ParamsCopier {
    @JvmField
    val UNSET: Int = 0

    @JvmField
    val UNSPECIFIED_SIZE: Long = PackedUnit.UNSPECIFIED

    /** Returns [base] when none of the given values differ from it, else a copy with the given values set. */
    @JvmStatic
    fun copy(
        base: StyleParams,
        fontWeight: Int,
        fontSynthesis: Int,
        uIntFontSize: Long,
        textRange: TextRangeSpec?,
        textScaleX: ScaleSpec?,
        locale: LocaleSpec?,
        color: Int,
        tint: Int,
        typeface: TypefaceSpec?
    ): StyleParams {
        // Every branch with an empty body means a difference was found and falls through to the
        // copy; only when every condition fails does the final else return base.
        val b = base
        // A size whose bits 32..39 are all clear counts as unset.
        if (fontWeight != 0 && b.fontWeight != fontWeight) {}
        else if ((uIntFontSize and 0xff00000000L) != 0L && !PackedUnit.areSameBits(uIntFontSize, b.uIntFontSize)) {}
        else if (textRange != null && b.textRange != textRange) {}
        else if (fontSynthesis != 0 && b.fontSynthesis != fontSynthesis) {}
        else if (textScaleX != null && b.textScaleX != textScaleX) {}
        else if (locale != null && b.locale != locale) {}
        else if (color != 0 && b.color != color) {}
        else if (tint != 0 && b.tint != tint) {}
        else if (typeface != null && b.typeface != typeface) {}
        else return base

        // A set value equal to the base still yields the base value here, so the copy differs only
        // in fields that actually changed.
        val fi = if (fontWeight == 0) base.fontWeight else fontWeight
        val fs = if (fontSynthesis == 0) base.fontSynthesis else fontSynthesis
        val fxy = if (uIntFontSize.and(0xff00000000L) == 0L) base.uIntFontSize else uIntFontSize
        val tt = textRange ?: base.textRange
        return StyleParams(
            fi,
            fs,
            fxy,
            tt,
            textScaleX ?: base.textScaleX,
            locale ?: base.locale,
            if (color == 0) base.color else color,
            if (tint == 0) base.tint else tint,
            typeface ?: base.typeface
        )
    }

}
