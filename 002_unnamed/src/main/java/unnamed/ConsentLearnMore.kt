/*
 * Holds a url and a title, and hashCode folds url's hash times 31 with title.
 */
package unnamed

data class ConsentLearnMore(
    val url: String,
    val title: String
) : AbstractDeviceRequest() {

    override fun hashCode(): Int = KotlinHelpers.hashString(url.hashCode() * 31, 31, title)

    override fun toString(): String = "ConsentLearnMore(url=$url, title=$title, analyticsKey=null)"
}
