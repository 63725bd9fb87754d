/*
 * Holds the colours, back-button flag and optional title for a header. Equality, hashing and the
 * text form are all written out by hand, and each one covers all seven fields in the order they
 * are declared.
 */
package unnamed

data class ConversationExtensionHeaderState(
    val backgroundColor: Int,
    val buttonBackgroundColor: Int,
    val iconColor: Int,
    val focusedBorderColor: Int,
    val showBackButton: Boolean,
    val title: String?,
    val titleColor: Int
) {
    override fun toString(): String {
        // The text lists every field as name=value in declaration order. A null title prints as
        // "null".
        val builder = StringBuilder().append("ConversationExtensionHeaderState(backgroundColor=").append(this.backgroundColor)
            .append(", buttonBackgroundColor=").append(this.buttonBackgroundColor).append(", iconColor=").append(this.iconColor)
            .append(", focusedBorderColor=").append(this.focusedBorderColor).append(", showBackButton=").append(this.showBackButton)
            .append(", title=").append(this.title).append(", titleColor=").append(this.titleColor)
        // The closing parenthesis is added by a second builder, which wraps the text of the first.
        return StringBuilder().append(builder).append(')').toString()
    }

    override fun hashCode(): Int {
        // Builds the usual 31-multiplier hash over the fields in declaration order. Two states
        // that differ only in field order, such as swapped background and button colours, still
        // hash differently.
        var result = Integer.hashCode(this.backgroundColor)
        result = result * 31 + Integer.hashCode(this.buttonBackgroundColor)
        result = result * 31 + Integer.hashCode(this.iconColor)
        result = result * 31 + Integer.hashCode(this.focusedBorderColor)
        result = result * 31 + java.lang.Boolean.hashCode(this.showBackButton)
        // A null title adds 0 before the last multiply by 31 and the final titleColor term.
        return (result * 31 + (this.title?.hashCode() ?: 0)) * 31 + Integer.hashCode(this.titleColor)
    }

    /**
     * Compares the same seven fields that hashCode uses, so equal states always give equal hashes.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ConversationExtensionHeaderState) {
            return false
        } else {
            if (this.backgroundColor != other.backgroundColor) {
                return false
            } else if (this.buttonBackgroundColor != other.buttonBackgroundColor) {
                return false
            } else if (this.iconColor != other.iconColor) {
                return false
            } else if (this.focusedBorderColor != other.focusedBorderColor) {
                return false
            } else if (this.showBackButton != other.showBackButton) {
                return false
            } else if (this.title != other.title) {
                return false
            } else {
                return this.titleColor == other.titleColor
            }
        }
    }
}
