/*
 * Data holder wrapping an untyped list of media files, with generated equality.
 */
package unnamed

data class MediaFiles(val mediaFiles: List<Any>)
