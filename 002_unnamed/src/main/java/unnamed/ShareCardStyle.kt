/*
 * Holds a brand color, a lockup icon, the uppercase app name and two font resources.
 */
package unnamed

data class ShareCardStyle(
    val brandColorRes: Int,
    val lockupIconRes: Int,
    val appNameUpperCase: String,
    val condensedBoldFontRes: Int,
    val boldFontRes: Int,
)
