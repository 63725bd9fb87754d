/*
 * Holds a text field's settings and exposes its private label and colours only through overrides
 * of StreamCopier's getters. Every colour defaults to 0 and maxLength to Int.MAX_VALUE. toString
 * prints the value under the name Text and includes the private fields.
 */
package unnamed

data class TextFieldConfig(
    val text: String? = null,
    val minLength: Int = 0,
    val maxLength: Int = Int.MAX_VALUE,
    val placeholder: String? = null,
    private val label: String? = null,
    private val onDangerColor: Int = 0,
    private val borderColor: Int = 0,
    private val focusedBorderColor: Int = 0,
    private val textColor: Int = 0,
) : StreamCopier() {
    override fun getTextColor(): Int {
        return textColor
    }

    override fun getOnDangerColor(): Int {
        return onDangerColor
    }

    override fun getBorderColor(): Int {
        return borderColor
    }

    override fun getFocusedBorderColor(): Int {
        return focusedBorderColor
    }

    override fun getLabel(): String? {
        return label
    }

    override fun toString(): String {
        return "Text(text=$text, minLength=$minLength, maxLength=$maxLength, placeholder=$placeholder, " +
            "label=$label, onDangerColor=$onDangerColor, borderColor=$borderColor, " +
            "focusedBorderColor=$focusedBorderColor, textColor=$textColor)"
    }

}
