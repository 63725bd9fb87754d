/*
 * Event result that carries the ImageModel whose attachment download has started.
 */
package unnamed

data class AttachmentDownloadStarted(
	val conversation: ImageModel
) : EventResult()
