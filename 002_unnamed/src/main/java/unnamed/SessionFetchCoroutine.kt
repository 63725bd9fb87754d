/*
 * Uploads an attachment through the chat service API and wraps the returned result. The file
 * variant returns an OpenAttachment holding the local file and the returned id. The media variant
 * returns a MediaHolder built around the whole result.
 */
package unnamed

internal suspend fun fetchOpenAttachment(
    client: ChatConnectionManager,
    request: MergeState
): OpenAttachment {
    // The cast throws if request.value is some other request type.
    val result = client.chatService.api.sendAttachment(
        (request.value as FileAttachmentRequest).fileName,
        FileAttachmentType(),
        request.value.messageId,
        request.value.conversationId,
    )
    return OpenAttachment(
        request.value.file,
        result.id,
    )
}

private suspend fun fetchMediaHolder(
    client: ChatConnectionManager,
    request: MergeState
): MediaHolder {
    val result = client.chatService.api.sendAttachment(
        (request.value as MediaAttachmentRequest).fileName,
        MediaAttachmentType(),
        request.value.messageId,
        request.value.conversationId,
    )
    return MediaHolder(ConversationHolder(result))
}
