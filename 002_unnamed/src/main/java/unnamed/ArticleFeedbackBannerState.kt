/*
 * Holds three color ints for a feedback banner and compares instances by all three; hashCode and
 * toString also account for an options value that the class never stores, so it is always null.
 */
package unnamed

class ArticleFeedbackBannerState(
    val textColor: Int,
    val backgroundColor: Int,
    val buttonColor: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArticleFeedbackBannerState) {
            return false
        }
        return textColor == other.textColor &&
            backgroundColor == other.backgroundColor &&
            buttonColor == other.buttonColor
    }

    // The always-null options slot adds a final factor of 31 and contributes 0
    override fun hashCode(): Int {
        // Int.hashCode is the value itself, so colors 1, 2 and 3 give ((1*31+2)*31+3)*31 = 31806.
        var result = textColor.hashCode()
        result = result * 31 + backgroundColor.hashCode()
        result = result * 31 + buttonColor.hashCode()
        return result * 31
    }

    override fun toString(): String =
        "ArticleFeedbackBannerState(textColor=$textColor, backgroundColor=$backgroundColor, " +
            "buttonColor=$buttonColor, options=null)"
}
