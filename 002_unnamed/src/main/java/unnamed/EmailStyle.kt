/*
 * An immutable value that holds an email field's text, placeholder and label plus four color ints,
 * and returns the label and colors through its base type's getters. Equality, hash and string form
 * cover all seven fields, so instances with equal values are interchangeable in comparisons and as
 * keys. The companion's copy builds a new instance whose fields each come from either a source
 * instance or the given arguments, chosen by one bit per field.
 */
package unnamed

class Email(
    @JvmField val email: String?,
    @JvmField val placeholder: String?,
    @JvmField val label: String?,
    @JvmField val onDangerColor: Int,
    @JvmField val borderColor: Int,
    @JvmField val focusedBorderColor: Int,
    @JvmField val textColor: Int,
) : StreamCopier() {
    override fun getBorderColor() = borderColor
    override fun getFocusedBorderColor() = focusedBorderColor
    override fun getLabel() = label

    override fun getOnDangerColor() = onDangerColor

    override fun getTextColor() = textColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Email) return false

        if (email != other.email) return false
        if (placeholder != other.placeholder) return false
        if (label != other.label) return false
        if (onDangerColor != other.onDangerColor) return false
        if (borderColor != other.borderColor) return false
        if (focusedBorderColor != other.focusedBorderColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined in declaration order with multiplier 31, and a null string counts as
        // 0. This must stay consistent with equals.
        var result = email?.hashCode() ?: 0
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + onDangerColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + focusedBorderColor.hashCode()
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString() = "Email(email=$email, placeholder=$placeholder," +
            " label=$label, onDangerColor=$onDangerColor, borderColor=$borderColor," +
            " focusedBorderColor=$focusedBorderColor, textColor=$textColor)"

    companion object {
        /**
         * Copies [source]; each set bit in [mask] keeps the source's value instead of the given one.
         * The label is kept only when the 4 bit is set and is cleared otherwise.
         */
        @JvmStatic
        fun copy(
            source: Email,
            email: String?,
            placeholder: String?,
            onDangerColor: Int,
            borderColor: Int,
            focusedBorderColor: Int,
            textColor: Int,
            mask: Int,
        ): Email {
            // The bits are 1 email, 2 placeholder, 4 label, 8 onDangerColor, 0x10 border, 0x20
            // focused border and 0x40 text color. For example, mask 0x11 keeps the source's email
            // and border color, takes the other colors and the placeholder from the arguments, and
            // sets the label to null.
            val newEmail = if ((mask and 1) != 0) source.email else email
            val newPlaceholder = if ((mask and 2) != 0) source.placeholder else placeholder
            val newLabel = if ((mask and 4) != 0) source.label else null
            val newOnDangerColor = if ((mask and 8) != 0) source.onDangerColor else onDangerColor
            val newBorderColor = if ((mask and 0x10) != 0) source.borderColor else borderColor
            val newFocusedBorderColor =
                if ((mask and 0x20) != 0) source.focusedBorderColor else focusedBorderColor
            val newTextColor = if ((mask and 0x40) != 0) source.textColor else textColor
            return Email(
                newEmail,
                newPlaceholder,
                newLabel,
                newOnDangerColor,
                newBorderColor,
                newFocusedBorderColor,
                newTextColor,
            )
        }
    }
}
