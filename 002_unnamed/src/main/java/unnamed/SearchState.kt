/*
 * The four states a search can be in, error among them.
 */
package unnamed

enum class SearchState {
    EMPTY,
    SEARCHING,
    ERROR,
    FOUND,
}
