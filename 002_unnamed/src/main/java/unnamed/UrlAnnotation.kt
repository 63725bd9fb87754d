/*
 * Text annotation marking a span with the URL it links to.
 */
package unnamed

data class UrlAnnotation(val url: String) : TextAnnotation
