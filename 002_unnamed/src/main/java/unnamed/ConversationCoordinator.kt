/*
 * Coordinates a chat client across three layers: a remote layer reached through context, an
 * in-memory layer in api that holds the current user and its conversations, and persistent storage
 * in store. Most operations read the auth header and user id from api.getUser() and the client id
 * and push token from store.clientInfo, call the remote layer, then write the result to api and,
 * through persistUser and persistConversation, to store. Those persisted copies keep only messages
 * whose status is SentStatus, so pending or failed messages exist only in api. Several methods
 * first require getConversation to find the id and throw ConversationNotFoundException otherwise.
 */
package unnamed

import java.net.UnknownHostException
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; every method is suspend and all shared state lives in api and
 * store.
 */
class ConversationCoordinator(
    val api: ConversationApi,
    val store: ConversationStore2,
    val context: ConversationContext,
    val settings: ConversationSettings,
    val connectivity: ConnectionChecker,
) {

    /**
     * Picks the remote call by content type: FormResponseContent goes through sendFormResponse,
     * every other content through sendMessage. Nothing is stored here; within this class only
     * sendMessage calls it and records the outcome.
     */
    suspend fun postMessage(
        message: ConversationEvent,
        conversationId: String,
    ): ConversationEvent {
        val remote = context
        if (message.content is FormResponseContent) {
            val auth = api.getUser().authHeader()
            val received = message.received
            val localId = message.localId
            val content = message.content as FormResponseContent
            val userId = api.getUser().id
            val clientId = store.clientInfo.getClientId()
            val pushToken = store.clientInfo.getPushToken()
            return remote.sendFormResponse(auth, conversationId, userId, received, localId, clientId, pushToken, content, message)
        }
        val auth = api.getUser().authHeader()
        val received = message.received
        val localId = message.localId
        val userId = api.getUser().id
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        return remote.sendMessage(auth, conversationId, received, localId, message, userId, clientId, pushToken)
    }

    /**
     * Posts a postback for actionId as the USER role, with the author's client built from the
     * stored client id and push token; nothing is saved locally.
     */
    suspend fun sendPostback(
        conversationId: String,
        actionId: String,
    ) {
        val remote = context
        val auth = api.getUser().authHeader()
        val userId = api.getUser().id
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val network = remote.network
        val role = ConversationRole.USER.value
        val author = AuthorDto(
            client = remote.buildClient(clientId, pushToken),
            participant = userId,
            role = role,
            tag = null
        )
        val postback = PostbackDto(postback = actionId)
        val request = PostbackRequest(author = author, message = postback)
        network.service.sendPostbackAction(auth, network.appId, conversationId, request)
    }

    /**
     * Сохраняет локаль приложения пользователя
     */
    suspend fun updateLocale(
        locale: String,
    ) {
        // The user is identified by the network's appUserId, not by api.getUser().id as in most
        // other calls.
        val remote = context
        val auth = api.getUser().authHeader()
        val network = remote.network
        val dto = LocaleDto(locale)
        network.service.updateAppUserLocale(auth, network.appId, network.appUserId, dto)
    }

    suspend fun addMessage(
        message: ConversationEvent,
        conversationId: String,
    ): Conversation {
        // The result is discarded; the lookup only guards the id, though a store hit is also
        // copied into api as a side effect.
        getConversation(conversationId) ?: throw ConversationNotFoundException()
        val conversation = api.addMessage(message, conversationId)
        persistUser(api.getUser())
        persistConversation(conversation)
        return conversation
    }

    /**
     * Writes the full updated conversation to both api and store directly, without the SentStatus
     * filtering that saveConversation applies.
     */
    suspend fun updateConversationState(
        conversationId: String,
        state: ConversationState,
        metadata: Map<String, Any?>,
    ): Conversation {
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException()
        val updated = conversation.copy(state = state, metadata = metadata)
        api.saveConversation(updated)
        store.saveConversation(updated)
        return updated
    }

    suspend fun updateMetadata(
        conversationId: String,
        metadata: Map<String, Any?>,
    ) {
        val remote = context
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val auth = api.getUser().authHeader()
        val userId = api.getUser().id
        val conversation = remote.updateConversation(clientId, pushToken, auth, conversationId, metadata, userId)
        // Stores the conversation returned by the remote layer together with the metadata passed
        // in, not metadata read back from the response.
        storeConversationMetadata(conversation, metadata)
    }

    /**
     * Only checks that the conversation exists; the api result is returned as is and nothing is
     * persisted here.
     */
    suspend fun upsertMessage(
        message: ConversationEvent,
        conversationId: String,
    ): Any? {
        getConversation(conversationId) ?: throw ConversationNotFoundException()
        return api.upsertMessage(message, conversationId)
    }

    /**
     * Передаем в api токен push-уведомлений
     */
    suspend fun updatePushToken(
        token: String,
    ) {
        val remote = context
        val auth = api.getUser().authHeader()
        val clientId = store.clientInfo.getClientId()
        val network = remote.network
        // The integration id comes from the remote configuration and is sent along with the token.
        val dto = UpdatePushTokenDto(token, remote.config.integrationId)
        network.service.updatePushToken(auth, network.appId, network.appUserId, clientId, dto)
    }

    /**
     * Updates the jwt in api and in persistent storage only; no remote call is made.
     */
    suspend fun updateJwt(
        jwt: String,
    ) {
        val user = api.getUser().copy(jwt = jwt)
        api.saveUser(user)
        persistUser(user)
    }

    suspend fun createConversation(
        proactiveMessageId: Int?,
        metadata: Map<String, Any?>?,
    ): Conversation {
        // The first conversation is always allowed. After that, multi conversations must be
        // enabled and the user must be allowed more; the app setting is checked first, so with
        // both false MultiConversationsDisabledException is thrown.
        if (api.getUser().conversations.isNotEmpty()) {
            val canCreateMore = settings.user.canCreateMoreConversations
            if (!settings.app.multiConversationsEnabled) {
                throw MultiConversationsDisabledException("Multi conversations is not enabled")
            }
            if (!canCreateMore) {
                throw ConversationLimitException("User cannot create more conversations")
            }
        }
        // A null id, or an id with no stored proactive message, yields a null reference.
        val referenceId = getProactiveReferenceId(proactiveMessageId)
        val conversation = createRemoteConversation(ConversationType.PERSONAL, referenceId, metadata)
        return saveConversation(conversation)
    }

    suspend fun createRemoteConversation(
        type: ConversationType,
        referenceId: String?,
        metadata: Map<String, Any?>?,
    ): Conversation {
        val remote = context
        val auth = api.getUser().authHeader()
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val userId = api.getUser().id
        return remote.createConversation(auth, type, referenceId, metadata, clientId, pushToken, userId)
    }

    suspend fun queueMessage(
        message: ConversationEvent,
        conversationId: String,
    ): Any? {
        val content = message.content
        // Blank text is rejected before the existence check, so "   " throws
        // InvalidMessageException even for an unknown conversation; non-text content is not
        // checked.
        if (content is TextContent && content.text.isBlank()) {
            throw InvalidMessageException("Message content is blank")
        }
        getConversation(conversationId) ?: throw ConversationNotFoundException()
        return api.queueMessage(message, conversationId)
    }

    suspend fun fetchConversation(
        conversationId: String,
    ): Conversation {
        val remote = context
        val auth = api.getUser().authHeader()
        val userId = api.getUser().id
        val conversation = remote.getConversation(auth, conversationId, userId)
        return saveConversation(conversation)
    }

    /**
     * With fromCache, the cached list is returned with false as the page's second argument; a
     * remote page is saved to api only, not to store.
     */
    suspend fun getConversations(
        offset: Int,
        fromCache: Boolean,
    ): ConversationsPage {
        if (fromCache) {
            // With nothing cached, fall back to the first remote page
            if (api.getConversations().isEmpty()) {
                // The requested offset is ignored here: an empty cache always falls back to remote
                // offset 0, and this recursion ends because fromCache is then false.
                return getConversations(0, false)
            }
            return ConversationsPage(api.getConversations(), false)
        }
        val remote = context
        val auth = api.getUser().authHeader()
        val userId = api.getUser().id
        val page = remote.getConversations(auth, userId, offset)
        api.saveConversations(page.conversations)
        return page
    }

    /**
     * A null id gives null. The api copy wins; otherwise a stored conversation is loaded and
     * copied into api so later lookups hit memory.
     */
    suspend fun getConversation(
        conversationId: String?,
    ): Conversation? {
        if (conversationId == null) {
            return null
        }
        val cached = api.getConversation(conversationId)
        if (cached != null) {
            return cached
        }
        val conversation = store.getConversation(conversationId) ?: return null
        api.saveConversation(conversation)
        return conversation
    }

    suspend fun getProactiveReferenceId(
        proactiveMessageId: Int?,
    ): String? {
        if (proactiveMessageId == null) {
            return null
        }
        return store.proactiveMessages.getMessage(proactiveMessageId)?.referenceId
    }

    suspend fun getProactiveMessage(
        id: Int,
    ): ProactiveMessage {
        // Unlike getProactiveReferenceId, a missing message is an error here rather than null.
        return store.proactiveMessages.getMessage(id)
            ?: throw ProactiveMessageNotFoundException("Unable to find proactive message")
    }

    suspend fun startProactiveConversation(
        proactiveMessageId: Int?,
        name: String,
    ): Conversation {
        val remote = context
        val auth = api.getUser().authHeader()
        val referenceId = getProactiveReferenceId(proactiveMessageId)
        val userId = api.getUser().id
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val conversation = remote.createProactiveConversation(auth, name, referenceId, userId, clientId, pushToken)
        return saveConversation(conversation)
    }

    suspend fun getWaitTime(
        conversationId: String,
    ): Any? {
        val remote = context
        val auth = api.getUser().authHeader()
        return remote.network.waitTimeService.getWaitTimeData(auth, conversationId)
    }

    suspend fun loadMoreMessages(
        conversationId: String,
        beforeTimestamp: Double,
    ): MessagesResponse {
        val conversation = getConversation(conversationId) ?: throw ConversationNotFoundException()
        // Paging requires the cached conversation to report earlier messages.
        if (!conversation.hasPreviousMessages) {
            throw NoPreviousMessagesException("The conversation has no previous messages")
        }
        val remote = context
        val auth = api.getUser().authHeader()
        val response = remote.getMessages(auth, conversationId, beforeTimestamp)
        // A missing hasPrevious flag counts as false, so after such a response the next call
        // throws NoPreviousMessagesException.
        val updated = api.prependMessages(conversationId, response.messages, response.hasPrevious ?: false)
        persistUser(api.getUser())
        persistConversation(updated)
        return response
    }

    suspend fun loginUser(
        jwt: String,
    ): User {
        // Logging in again with the current jwt is refused only when api says no login is
        // required; the same jwt with login required proceeds.
        if (api.getUser().jwt == jwt) {
            if (!api.isLoginRequired()) {
                throw UserAlreadyLoggedInException("The user with the JWT is already logged in")
            }
        }
        val remote = context
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val userStore = store.userStore
        // The previously stored user id is read on the user store's own dispatcher and may be null
        // when no user was saved.
        val storedUserId = withContext(userStore.dispatcher) { userStore.loadUser() }?.id
        val sessionToken = api.getUser().sessionToken
        val user = remote.loginUser(jwt, clientId, storedUserId, pushToken, sessionToken)
        saveUser(user)
        // Cleared only after the user has been saved, so a failed remote login leaves the flag
        // unchanged.
        api.setLoginRequired(false)
        return user
    }

    /**
     * Does nothing unless the user authenticates by JwtAuthentication; the jwt is sent as a Bearer
     * header directly instead of authHeader(), and local user data is left as is.
     */
    suspend fun logoutUser() {
        val authentication = api.getUser().authentication
        if (authentication !is JwtAuthentication) {
            return
        }
        val remote = context
        val jwt = authentication.jwt
        val userId = api.getUser().id
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val network = remote.network
        val logout = LogoutDto(remote.buildClient(clientId, pushToken))
        network.service.logoutAppUser(network.appId, userId, "Bearer $jwt", logout)
    }

    suspend fun handleActivity(
        activity: ActivityEvent,
    ): Conversation? {
        // Looked up for every activity type, though it is returned only for types other than read,
        // typing and added, and it may be null.
        val conversation = getConversation(activity.conversationId)
        return when (activity.type) {
            ActivityType2.CONVERSATION_READ -> processReadActivity(activity)
            ActivityType2.TYPING_START,
            ActivityType2.TYPING_STOP,
            ActivityType2.CONVERSATION_ADDED -> applyActivity(activity, activity.conversationId)
            else -> conversation
        }
    }

    suspend fun processReadActivity(
        activity: ActivityEvent,
    ): Conversation {
        val role = activity.role
        val timestamp = activity.timestamp
        val conversationId = activity.conversationId
        // Throws IllegalArgumentException with this message when the role is null.
        requireNotNull(role) { "Unable to process conversation read activity the activity role is null" }
        val conversation = when (role) {
            // USER reads are recorded per participant; BUSINESS reads only by timestamp.
            ConversationRole.USER -> api.markReadByParticipant(conversationId, activity.participantId, timestamp)
            ConversationRole.BUSINESS -> api.markReadByBusiness(conversationId, timestamp)
        }
        persistUser(api.getUser())
        persistConversation(conversation)
        return conversation
    }

    suspend fun applyActivity(
        activity: ActivityEvent,
        conversationId: String,
    ): Conversation {
        val conversation = api.applyActivity(activity, conversationId)
        // Stored without SentStatus filtering, unlike persistConversation.
        store.saveConversation(conversation)
        return conversation
    }

    suspend fun refreshConversation(
        conversationId: String,
    ): Conversation {
        // Only UnknownHostException gets one retry, after checking the connection again; any other
        // exception, or a second failure, propagates.
        val conversation = try {
            connectivity.checkConnection()
            val remote = context
            val auth = api.getUser().authHeader()
            val userId = api.getUser().id
            remote.getConversation(auth, conversationId, userId)
        } catch (e: UnknownHostException) {
            // Check the connection again and retry once
            connectivity.checkConnection()
            val remote = context
            val auth = api.getUser().authHeader()
            val userId = api.getUser().id
            remote.getConversation(auth, conversationId, userId)
        }
        return saveConversation(conversation)
    }

    suspend fun refreshUser(): User {
        val remote = context
        val auth = api.getUser().authHeader()
        val authentication = api.getUser().authentication
        val user = remote.refreshUser(auth, authentication)
        saveUser(user)
        return user
    }

    suspend fun persistValue(
        value: String,
    ) {
        // The save runs on the key-value store's own dispatcher.
        val keyValueStore = store.keyValueStore
        withContext(keyValueStore.dispatcher) { keyValueStore.save(value) }
    }

    suspend fun saveConversation(
        conversation: Conversation,
    ): Conversation {
        // Returns what api returns, but persists the conversation passed in rather than that
        // returned value.
        val saved = api.saveConversation(conversation)
        persistUser(api.getUser())
        persistConversation(conversation)
        return saved
    }

    /**
     * Only messages that were sent are kept in persistent storage
     */
    suspend fun persistConversation(
        conversation: Conversation,
    ) {
        // For messages with statuses Sent, Sent and failed, the stored copy keeps the two sent
        // ones.
        val sentMessages = conversation.messages.filter { it.status is SentStatus }
        store.saveConversation(conversation.copy(messages = sentMessages))
    }

    suspend fun storeConversationMetadata(
        conversation: Conversation,
        metadata: Map<String, Any?>,
    ) {
        api.saveMetadata(conversation, metadata)
        store.saveConversation(conversation)
    }

    suspend fun saveUser(
        user: User,
    ) {
        api.saveUser(user)
        persistUser(user)
    }

    /**
     * Applies the same SentStatus filter to every conversation of the user before saving it.
     */
    suspend fun persistUser(
        user: User,
    ) {
        val conversations = user.conversations.map { conversation ->
            conversation.copy(messages = conversation.messages.filter { it.status is SentStatus })
        }
        store.userStore.saveUser(user.copy(conversations = conversations))
    }

    /**
     * Builds the same USER author as sendPostback and sends the activity type's wire value;
     * nothing is stored locally.
     */
    suspend fun sendActivity(
        type: ActivityType2,
        conversationId: String,
    ) {
        val remote = context
        val auth = api.getUser().authHeader()
        val userId = api.getUser().id
        val clientId = store.clientInfo.getClientId()
        val pushToken = store.clientInfo.getPushToken()
        val activityType = type.type
        val network = remote.network
        val role = ConversationRole.USER.value
        val author = AuthorDto(
            client = remote.buildClient(clientId, pushToken),
            participant = userId,
            role = role,
            tag = null
        )
        val activity = ActivityData(activityType = activityType)
        val request = ActivityDataRequestDto(author = author, data = activity)
        network.service.sendActivityData(auth, network.appId, conversationId, request)
    }

    suspend fun sendMessage(
        message: ConversationEvent,
        conversationId: String,
    ): ConversationEvent {
        // Fails fast for an unknown conversation before any network work or status change.
        getConversation(conversationId) ?: throw ConversationNotFoundException()
        try {
            connectivity.checkConnection()
            val sent = postMessage(message, conversationId)
            // Keyed by the local id, so the server's event replaces the pending local message.
            val conversation = api.replaceMessage(conversationId, sent, message.localId)
            persistConversation(conversation)
            persistUser(api.getUser())
            return sent
        } catch (e: SendAbortedException) {
            throw e
        } catch (e: Throwable) {
            // Keep the message locally, marked as failed
            val failed = message.copy(status = MessageStatus.failed(e))
            api.replaceMessage(conversationId, failed, message.localId)
            throw e
        }
    }
}
