/*
 * Event carrying the file, message and conversation of a failed attachment download; equals,
 * hashCode and toString are written out over those three strings in place of the data class's
 * generated versions.
 */
package unnamed

data class DownloadAttachmentFailed(val fileName: String, val messageId: String, val conversationId: String) : GenericEvent(0) {

	override fun equals(other: kotlin.Any?): Boolean {
		when {
			this === other -> return true
			other !is DownloadAttachmentFailed -> return false
			this.fileName != other.fileName -> return false
			this.messageId != other.messageId -> return false
			this.conversationId != other.conversationId -> return false
			else -> return true
		}
	}

	/**
	 * Built from the same three fields that equals compares, so equal events hash alike.
	 */
	override fun hashCode(): Int {
		var result: kotlin.Int = this.fileName.hashCode()
		result = 31 * result + this.messageId.hashCode()
		result = 31 * result + this.conversationId.hashCode()
		return result
	}

	override fun toString(): kotlin.String {
		return "DownloadAttachmentFailed(fileName=" + this.fileName + ", messageId=" + this.messageId + ", conversationId=" + this.conversationId + ')'
	}
}
