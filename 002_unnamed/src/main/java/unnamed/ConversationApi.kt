/*
 * Keeps an in-memory cache of conversations keyed by id, along with a ConversationState snapshot
 * and an enabled flag, all guarded by one coroutine Mutex. Each public suspend method takes the
 * lock and looks up the cached conversation, throwing ConversationNotFoundException when it is
 * absent. It then builds a changed copy and writes it back through storeConversation, which sorts
 * the events with EventOrderComparator. Several of these methods also call updateState, so the
 * state's conversation list mirrors the change with only its latest event. The non-suspend helpers
 * take no lock themselves and are called from inside the locked blocks.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.core.android.internal.getFileName
import java.time.Duration
import java.time.LocalDateTime

/**
 * state is a public var, but the suspend methods here read or replace it only while holding mutex.
 */
class ConversationApi(var state: ConversationState) {
    var enabled = false
    val conversations = HashMap<String, Conversation>()
    /**
     * Mutex is not reentrant, so code inside a withLock block calls the plain helpers below and
     * never another locking method of this class.
     */
    val mutex = Mutex()

    suspend fun getConversation(id: String) = mutex.withLock { conversations[id] }

    suspend fun getAllConversations() = mutex.withLock { conversations.values.toList() }

    suspend fun getState() = mutex.withLock { state }

    suspend fun refreshConversation(conversation: Conversation) =
        mutex.withLock { mergeAndStoreConversation(conversation) }

    suspend fun saveConversations(list: List<Conversation>) {
        mutex.withLock {
            for (conversation in list) {
                val cached = this.conversations[conversation.id]
                // When the id is already cached, the cached event list is kept and only the other
                // fields come from the given conversation. New ids are stored with their own
                // events. Entries go in unsorted and state is not touched.
                val updated = conversation.copy(events = cached?.events ?: conversation.events)
                this.conversations[conversation.id] = updated
            }
        }
    }

    suspend fun setLastUpdated(id: String, lastUpdated: LocalDateTime) =
        mutex.withLock {
            val conversation = this.conversations[id]
            conversation ?: throw ConversationNotFoundException()
            mergeAndStoreConversation(conversation.copy(lastUpdated = lastUpdated))
        }

    suspend fun setMessageTime(conversationId: String, userId: String, time: LocalDateTime) =
        mutex.withLock {
            val conversation = this.conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            val updatedParticipants = conversation.participants.map { participant ->
                if (participant.userId == userId) participant.copy(lastRead = time)
                else participant
            }
            // If no participant has userId, owner becomes null in the stored copy instead of
            // keeping the previous owner.
            val owner =
                conversation.participants.firstOrNull { participant -> participant.userId == userId }
            mergeAndStoreConversation(
                conversation.copy(
                    owner = owner?.copy(lastRead = time),
                    participants = updatedParticipants,
                )
            )
        }

    /**
     * Merges the given conversation with the cached one: keeps locally pending, delivered,
     * unassigned and failed events, carries over cached event data and keeps failed events failed.
     */
    fun mergeAndStoreConversation(conversation: Conversation): Conversation {
        // updateState runs on the incoming conversation before the merge, so the state's latest
        // event comes from the incoming list, not the merged one.
        updateState(conversation)
        var previousConversationCache = this.conversations[conversation.id]?.events ?: listOf()
        // Only cached events with these statuses survive when the incoming list lacks them; a
        // cached Sent event missing from the incoming list is dropped.
        val eventsToPersist =
            previousConversationCache.filter { message ->
                message.status is MessageStatus.Pending ||
                    message.status is MessageStatus.Delivered ||
                    message.status is MessageStatus.Unassigned ||
                    message.status is MessageStatus.Failed
            }
        val failedEvents = previousConversationCache.filter { it.status is MessageStatus.Failed }
        val allEvents = conversation.events + eventsToPersist
        // Incoming events come first in allEvents, so distinctBy keeps the incoming copy whenever
        // both lists hold the same id.
        val distinctEvents = allEvents.distinctBy { it.id }
        val newEvents =
            distinctEvents.map { event ->
                val cached = previousConversationCache.firstOrNull { it.id == event.id }
                // For an id already cached, scheduledAt and title always come from the cache, and
                // a Path2D sender takes c from a cached Image sender.
                if (cached != null) {
                    val newSender =
                        if (
                            event.sender is MessageSender.Path2D &&
                                cached.sender is MessageSender.Image
                        ) {
                            event.sender.copy(c = cached.sender.c)
                        } else {
                            event.sender
                        }
                    event.copy(
                        sender = newSender,
                        scheduledAt = cached.scheduledAt,
                        title = cached.title,
                    )
                } else {
                    event
                }
            }
        // Example: the cache holds A Failed and B Sent, and the incoming list holds A Sent and C.
        // eventsToPersist is [A] and distinctEvents is [incoming A, C]. A gets the cached title
        // and scheduledAt, then status Failed, and B is gone. The stored list is C then A,
        // re-sorted by storeConversation.
        val modified =
            newEvents
                .filter { e -> failedEvents.any { it.id == e.id } }
                .map { it.copy(status = MessageStatus.Failed()) }
        val unaffected = newEvents.filter { e -> !modified.any { it.id == e.id } }
        return storeConversation(conversation.copy(events = unaffected + modified))
    }

    /**
     * Stores the passed conversation with the new attributes, not the cached one, and does so
     * without sorting and without going through storeConversation.
     */
    suspend fun setAttributes(conversation: Conversation, attributes: Map<String, String>) {
        mutex.withLock {
            updateAttributes(conversation, attributes)
            this.conversations[conversation.id] = conversation.copy(attributes = attributes)
        }
    }

    suspend fun setRoutingStatus(activity: ActivityEvent, conversationId: String) =
        mutex.withLock {
            val conversation = this.conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            // Activity types other than these three leave routingStatus as it was, yet the
            // conversation still goes through the merge.
            val status = when (activity.activityData) {
                ActivityType.CONVERSATION_ROUTING_QUEUED -> RoutingStatus.QUEUED
                ActivityType.CONVERSATION_ROUTING_ASSIGNED -> RoutingStatus.ASSIGNED
                ActivityType.CONVERSATION_ROUTING_CLEARED -> RoutingStatus.UNKNOWN
                else -> null
            }
            mergeAndStoreConversation(conversation.copy(routingStatus = status ?: conversation.routingStatus))
        }

    suspend fun addUnassigned(event: ConversationEvent, conversationId: String) =
        mutex.withLock {
            val conversation = this.conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            // Any existing event with the same title is replaced; the state is not updated here.
            val updatedEvent = event.copy(status = MessageStatus.Unassigned())
            val updatedConversation =
                conversation.copy(
                    events = conversation.events.filter { it.title != event.title } + updatedEvent
                )
            storeConversation(updatedConversation)
            updatedConversation
        }

    suspend fun replaceFileEvent(
        fileName: String,
        status: MessageStatus,
        eventId: String,
        conversationId: String,
    ) =
        mutex.withLock {
            val conversation = this.conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            // Only an event with a File sender, a matching id and a matching file name is changed;
            // otherwise the cached conversation is returned untouched and nothing is stored.
            conversation.events
                .firstOrNull { event ->
                    val sender = event.sender
                    sender is MessageSender.File &&
                        event.id == eventId &&
                        getFileName(sender.e) ==
                        fileName
                }
                ?.let { modified ->
                    val updateEvent = modified.copy(status = status)
                    val newEvents =
                        conversation.events.filter { it.title != updateEvent.title } + updateEvent
                    val newConversation = conversation.copy(events = newEvents)
                    storeConversation(newConversation)
                    newConversation
                } ?: conversation
        }

    /**
     * Replaces this conversation's entry in state.conversations by id and appends the new copy at
     * the end of the list.
     */
    fun updateAttributes(conversation: Conversation, attributes: Map<String, String>) {
        this.state =
            this.state.copy(
                conversations =
                    this.state.conversations.filter { it.id != conversation.id } +
                        conversation.copy(attributes = attributes)
            )
    }

    // Keeps only the latest event of the conversation in the state.
    fun updateState(conversation: Conversation) {
        // Filtering by id and then appending moves the entry to the end of the list; a
        // conversation with no events is stored with an empty event list.
        this.state =
            this.state.copy(
                conversations =
                    this.state.conversations.filter { it.id != conversation.id } +
                        conversation.copy(events = conversation.events.takeLast(1))
            )
    }

    /**
     * Every path that stores through here gets its events sorted; callers must already hold mutex.
     */
    fun storeConversation(conversation: Conversation): Conversation {
        val sortedConversation =
            conversation.copy(events = conversation.events.sortedWith(EventOrderComparator()))
        this.conversations[conversation.id] = sortedConversation
        return sortedConversation
    }

    // One millisecond after the newest event, or after the given date if there is none.
    fun nextTimestamp(conversation: Conversation, newDate: LocalDateTime): LocalDateTime {
        // Example: a newest createdAt of 10:00:00.000 gives 10:00:00.001 whatever newDate is. An
        // empty event list gives newDate plus 1 ms. The newest event is found by maximum
        // createdAt, not by list position.
        val lastEvent = conversation.events.maxByOrNull { it.createdAt }
        val newTimestamp = lastEvent?.createdAt ?: newDate
        return newTimestamp.plus(Duration.ofMillis(1))
    }

    suspend fun setEnabled(isEnabled: Boolean) {
        mutex.withLock { this.enabled = isEnabled }
    }

    suspend fun isEnabled(): Boolean = mutex.withLock { enabled }

    suspend fun setState(newState: ConversationState) {
        mutex.withLock { this.state = newState }
    }

    suspend fun addParticipants(
        conversationId: String,
        events: List<ConversationEvent>,
        isOpen: Boolean,
    ) =
        mutex.withLock {
            val conversation = conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            val eventList = conversation.events
            // The whole batch is rejected if any incoming id already exists, so nothing is added
            // on a partial overlap.
            if (
                eventList.any { existingEvent -> events.any { newEvent -> existingEvent.id == newEvent.id } }
            ) {
                throw EventConflictException()
            }
            // Each event passes through IconImage.prepare with the current conversation before it
            // is appended, and isOpen is overwritten at the same time.
            val newEvents = events.map { IconImage.prepare(it, conversation) }
            val updatedConversation =
                conversation.copy(
                    events = conversation.events + newEvents,
                    isOpen = isOpen,
                )
            updateState(updatedConversation)
            storeConversation(updatedConversation)
        }

    suspend fun addEvent(newEvent: ConversationEvent, conversationId: String) =
        mutex.withLock {
            val conversation = this.conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            val eventList = conversation.events
            // Suppose another event with a different id already uses this title, and that event's
            // own id differs from its title. Then the new event's title is set to its own id, so
            // the title filter below does not remove that other event.
            val updatedEvent =
                if (
                    eventList.any {
                        it.id != it.title && it.title == newEvent.title && it.id != newEvent.id
                    }
                ) {
                    newEvent.copy(title = newEvent.id)
                } else {
                    newEvent
                }
            // A conflict is raised only when a matching event is already Sent; matches in any
            // other status are replaced by the title filter below.
            if (
                conversation.events.any { event ->
                    IconImage.matches(event, updatedEvent) && event.status == MessageStatus.Sent()
                }
            ) {
                throw EventConflictException()
            }
            val newEvent2 = IconImage.prepare(updatedEvent, conversation)
            val filteredEvents =
                conversation.events.filter { event -> event.title != newEvent2.title }
            val newEvents = filteredEvents + newEvent2
            val updatedConversation = conversation.copy(events = newEvents)
            updateState(updatedConversation)
            storeConversation(updatedConversation)
        }

    suspend fun removeMember(conversationId: String, event: ConversationEvent, title: String) =
        mutex.withLock {
            val conversation = conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            if (
                conversation.events.any { existingEvent ->
                    IconImage.matches(existingEvent, event) &&
                        existingEvent.status is MessageStatus.Sent
                }
            ) {
                throw EventConflictException()
            }
            // Drops every event whose title or body equals title, then appends event unchanged,
            // without IconImage.prepare.
            val filteredEvents =
                conversation.events.filterNot {
                    it.title == title || it.body == title
                }
            val newEvents = filteredEvents + event
            val updatedConversation = conversation.copy(events = newEvents)
            updateState(updatedConversation)
            storeConversation(updatedConversation)
        }

    suspend fun reply(event: ConversationEvent, conversationId: String) =
        mutex.withLock {
            val conversation = conversations[conversationId]
            conversation ?: throw ConversationNotFoundException()
            val eventList = conversation.events
            // Matching events that are Pending or Sent cause a conflict, while a Failed or
            // Unassigned match is simply replaced by the new pending event.
            if (
                eventList.any { message ->
                    IconImage.matches(message, event) &&
                        (message.status is MessageStatus.Pending ||
                            message.status is MessageStatus.Sent)
                }
            ) {
                throw EventConflictException()
            }
            // Gives the pending event a createdAt later than every existing event, so it sorts
            // after them.
            val newTime = nextTimestamp(conversation, event.createdAt)
            val author = event.author
            // Missing names become empty and trim removes the leftover space, so a first name
            // alone yields just that name and no names yield an empty string.
            val name = "${state.firstName ?: ""} ${state.lastName ?: ""}".trim()
            // The author is rebuilt with state.userId and the built name while keeping author
            // fields b, c and e; createdAt and scheduledAt share newTime.
            val pendingEvent =
                event.copy(
                    author =
                    MessageSender.User(
                        state.userId,
                        author.b,
                        author.c,
                        name,
                        author.e,
                    ),
                    createdAt = newTime,
                    scheduledAt = newTime,
                    status = MessageStatus.Pending(),
                )
            val filteredEvents =
                conversation.events.filter { message -> message.title != event.title }
            val updatedEvents = filteredEvents + pendingEvent
            val updatedConversation = conversation.copy(events = updatedEvents)
            // The state is not updated here, and the caller receives the pending event rather than
            // the conversation.
            storeConversation(updatedConversation)
            pendingEvent
        }
}
