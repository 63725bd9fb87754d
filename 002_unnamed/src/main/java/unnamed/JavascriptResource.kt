/*
 * Immutable value that holds an API framework, a browser-optional flag and the value text.
 */
package unnamed

data class JavascriptResource(
    val apiFramework: String?,
    val browserOptional: Boolean,
    val value: String?
)
