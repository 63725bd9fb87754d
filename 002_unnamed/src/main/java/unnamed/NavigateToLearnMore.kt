/*
 * UI event that carries a URL and a title for learn-more navigation.
 */
package unnamed

data class NavigateToLearnMore(
    val url: String,
    val title: String
) : UiEvent() {
}
