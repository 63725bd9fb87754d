/*
 * Fetches a user's inbox from the API client and turns each item into an InboxNotificationEntity.
 * It stores the entities in one transaction and then records the current time as that user's sync
 * time. A failed fetch returns its failure at once, before anything is stored; otherwise the
 * result is success.
 */
package unnamed

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl

suspend fun fetchNotificationInbox(
    repository: NotificationInboxRepositoryImpl,
    userId: String
): Result<Unit> {
    val response = repository.apiClient.fetchInbox(userId).getOrElse { return Result.failure(it) }

    // Map items to entities
    val entities = response.mapNotNull { item ->
        val id = item.id()
        // Items with a null or empty id are dropped, not stored.
        if (id.isNullOrEmpty()) {
            return@mapNotNull null
        }

        val content = item.content()
        val type = item.type()
        // Missing fields fall back to defaults: status PENDING, read and archived false, and
        // timestamp 0 whenever parseLongOrNull yields null.
        val status = item.status() ?: "PENDING"
        val category = item.category()
        val isRead = item.isRead() ?: false
        val createdAt = SerializationErrors.parseLongOrNull(item.createdAt()) ?: 0L
        val updatedAt = SerializationErrors.parseLongOrNull(item.updatedAt()) ?: 0L
        val isArchived = item.isArchived() ?: false

        val payloadMap = item.payload()?.data
        // The payload map is rewrapped as an object with one data member that holds each converted
        // entry; a missing payload stays null.
        val payloadJson = if (payloadMap == null) null else {
            val payloadWrapper = JsonObjectBuilder()
            val payloadData = JsonObjectBuilder()
            payloadMap.forEach { (key, value) ->
                payloadData.put(key, JsonConversions.toJsonElement(value))
            }
            payloadWrapper.put("data", payloadData)
            payloadWrapper.toString()
        }

        InboxNotificationEntity(
            userId,
            id,
            type,
            status,
            category,
            isRead,
            createdAt,
            updatedAt,
            isArchived,
            content?.media()?.image()?.url(),
            content?.media()?.action()?.value(),
            content?.title()?.text(),
            content?.title()?.action()?.value(),
            content?.body()?.text(),
            content?.body()?.action()?.value(),
            payloadJson,
            null,
            false,
            false
        )
    }

    // Store the entities, then record the time of this sync
    val dao = repository.dao as InboxDaoImpl
    ComposeInspectorInfo.runInTransaction(dao.database, InboxDaoBlock(dao, userId, entities, null, 3))

    // The sync time is taken only after the transaction call has returned.
    val currentTime = System.currentTimeMillis()
    val syncDao = repository.dao as InboxDaoImpl
    ComposeInspectorInfo.performSuspending(syncDao.database, false, true, InboxSyncBlock(userId, currentTime, 0))

    return Result.success(Unit)
}
