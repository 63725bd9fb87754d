/*
 * Takes request objects through sendRequest, moves onto Dispatchers.IO and picks a handler by the
 * request's runtime type. Each handler calls into chatServices, session or conversation storage,
 * the realtime socket or Android's DownloadManager, and returns a RepositoryHolder. Storage writes
 * run on the storage's own dispatcher through withContext, and most remote calls go through
 * dispatcher.execute. Handlers catch most failures and return either NoOpResult or a result that
 * wraps Failure. CancellationException is always rethrown, so cancelling the calling coroutine
 * still stops it.
 */
package unnamed

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import zendesk.core.android.internal.doesFileExistInSDKExternalStorage
import zendesk.core.android.internal.getMimeType

/**
 * Implements RequestProcessor by handling each request type in its own method. fileDownloader
 * provides the context, DownloadManager, scope and trackDownload used by downloadFile. analytics
 * is only used for checkConnection in connect. The constructor's conversationStore is only read by
 * prepareMessage, while other store operations go through chatServices.storage.
 */
class ChatConnectionManager(
    val chatServices: ChatServices,
    val connectionState: RealtimeSocket,
    val conversationStore: ConversationStore,
    val fileDownloader: ConnectionChecker,
    val dispatcher: CoroutineDispatcher2,
    val analytics: ConnectionChecker
) : RequestProcessor {

    /**
     * Suspends until the write finishes on sessionStorage's dispatcher, then returns NoOpResult
     * because a saved state produces no result.
     */
    suspend fun saveSessionState(action: SaveSessionStateAction): RepositoryHolder {
        val state = action.state
        val sessionStorage = chatServices.storage.sessionStorage
        withContext(sessionStorage.dispatcher) {
            sessionStorage.setState(state)
        }
        return NoOpResult
    }

    /**
     * Calls analytics.checkConnection first in every case. The socket connects only when its
     * status is DISCONNECTED and the stored user has at least one conversation. For example,
     * DISCONNECTED with zero conversations skips the connect and falls through to NoOpResult.
     */
    suspend fun connect(): RepositoryHolder {
        analytics.checkConnection()
        if (connectionState.status.value == SubscriptionState.DISCONNECTED) {
            if (chatServices.userRepository.getUser().conversations.isNotEmpty()) {
                val socket = connectionState
                // The launch uses the socket's own scope, so this method returns at once without
                // waiting for the connection. The connect is also not a child of the caller's
                // coroutine.
                socket.scope.launch {
                    socket.connect()
                }
                return NoOpResult
            }
        }
        ("\"Skipping connection attempt as the faye client is " + connectionState.status.value +
            ".\n                    |User has " +
            chatServices.userRepository.getUser().conversations.size +
            " conversations.\n").trimMargin()
        LogSettings.level
        return NoOpResult
    }

    /**
     * Delegates to dispatcher.execute. A NetworkException or any other exception becomes
     * NoOpResult, so the caller sees no difference between success and failure here.
     */
    suspend fun performUpdate(action: UpdateAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.update(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        NoOpResult
    } catch (e: Exception) {
        // Rethrown because the broad Exception catch would otherwise swallow coroutine
        // cancellation and keep producing results for a cancelled caller.
        if (e is CancellationException) throw e
        LogSettings.level
        NoOpResult
    }

    suspend fun performRemoval(action: RemovalAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.remove(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        NoOpResult
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        action.id
        LogSettings.level
        NoOpResult
    }

    /**
     * LocalFile content goes to uploadFile and all other content goes to submit. Only ApiException
     * is caught, so any other exception propagates out of sendRequest.
     */
    suspend fun submit(action: SubmitAction): RepositoryHolder = try {
        if (action.content is LocalFile) {
            dispatcher.execute { chatServices.uploadFile(action) }
        } else {
            dispatcher.execute { chatServices.submit(action) }
        }
    } catch (e: ApiException) {
        e.message
        LogSettings.level
        NoOpResult
    }

    /**
     * Does nothing when the incoming user's id matches the stored one. Otherwise it resets the
     * repository and reports the JWT of the user stored afterwards. For example, stored id "a" and
     * incoming "b" trigger the reset, and the result is UserJwtResult only if that user has a jwt.
     */
    suspend fun handleUserReceived(action: UserReceivedAction): RepositoryHolder {
        val user = chatServices.userRepository.getUser()
        if (user.id == action.user.id) {
            return NoOpResult
        }
        chatServices.userRepository.reset(true)
        // The user is read again after the reset instead of reusing the earlier value.
        val jwt = chatServices.userRepository.getUser().jwt
        if (jwt != null) {
            return UserJwtResult(jwt)
        }
        return NoOpResult
    }

    suspend fun performSync(action: SyncAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.sync(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        NoOpResult
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        NoOpResult
    }

    /**
     * Both failure branches carry the key in KeyedRequestResult, so the receiver can match a
     * failure to the request that caused it.
     */
    suspend fun handleKey(action: KeyedAction): RepositoryHolder {
        val key = action.key
        return try {
            dispatcher.execute { chatServices.handleKey(key) }
        } catch (e: NetworkException) {
            LogSettings.level
            KeyedRequestResult(Failure(e), key)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogSettings.level
            KeyedRequestResult(Failure(e), key)
        }
    }

    /**
     * All dispatch runs on Dispatchers.IO. Handlers that call withContext switch again from there.
     * The first matching branch wins, so order matters only when one request type extends another.
     * Any type not listed returns NoOpResult.
     */
    override suspend fun sendRequest(request: ApiRequest): RepositoryHolder =
        withContext(Dispatchers.IO) {
            // Routes each request to its handler
            when (request) {
                is SaveSessionStateAction -> saveSessionState(request)
                is UpdateAction -> performUpdate(request)
                is RemovalAction -> performRemoval(request)
                is SubmitAction -> submit(request)
                is UserReceivedAction -> handleUserReceived(request)
                is SyncAction -> performSync(request)
                is KeyedAction -> handleKey(request)
                is StoreValueAction -> storeValue(request)
                is ClearValueAction -> clearValue(request)
                is LoadConversationAction -> loadConversation(request)
                is ClearStoreAction -> clearStore(request)
                is StoreNumberAction -> storeNumber(request)
                is CreateConversationAction -> createConversation(request)
                is CreateUserAction -> createUser(request)
                is DownloadFileAction -> downloadFile(request)
                is GetConversationAction -> getConversation(request)
                is FetchAction -> fetch(request)
                is GetProactiveMessageAction -> getProactiveMessage(request)
                is LookupAction -> lookup(request)
                is FetchMessagesAction -> fetchMessages(request)
                is LoginAction -> loginUser(request)
                is UpdateMessageAction -> updateMessage(request)
                is PrepareMessageAction -> prepareMessage(request)
                is ReportAction -> report(request)
                is RefreshAction -> refresh(request)
                is SendMessageAction -> sendMessage(request)
                is ResetAction -> reset(request)
                else -> NoOpResult
            }
        }

    /**
     * Returns the stored value in StoredValueResult only after the write on the storage dispatcher
     * completes.
     */
    suspend fun storeValue(action: StoreValueAction): RepositoryHolder {
        val value = action.value
        val sessionStorage = chatServices.storage.sessionStorage
        withContext(sessionStorage.dispatcher) {
            sessionStorage.addValue(value)
        }
        return StoredValueResult(action.value)
    }

    /**
     * Mirrors storeValue: it removes the value on the storage dispatcher and then returns it in
     * ClearedValueResult.
     */
    suspend fun clearValue(action: ClearValueAction): RepositoryHolder {
        val value = action.value
        val sessionStorage = chatServices.storage.sessionStorage
        withContext(sessionStorage.dispatcher) {
            sessionStorage.removeValue(value)
        }
        return ClearedValueResult(action.value)
    }

    /**
     * Pairs the source with the loaded conversation. Any non-cancellation failure becomes
     * NoOpResult.
     */
    suspend fun loadConversation(action: LoadConversationAction): RepositoryHolder = try {
        val conversation = chatServices.loadConversation(action.source)
        ConversationLoadedResult(action.source, conversation)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        e.message
        LogSettings.level
        NoOpResult
    }

    /**
     * Clears the conversation store reached through chatServices.storage on that store's
     * dispatcher.
     */
    suspend fun clearStore(action: ClearStoreAction): RepositoryHolder {
        val store = chatServices.storage.conversationStore
        withContext(store.dispatcher) {
            store.clear()
        }
        return NoOpResult
    }

    /**
     * Writes action.value with setCount on the store's dispatcher and returns NoOpResult.
     */
    suspend fun storeNumber(action: StoreNumberAction): RepositoryHolder {
        val value = action.value
        val store = chatServices.storage.conversationStore
        withContext(store.dispatcher) {
            store.setCount(value)
        }
        return NoOpResult
    }

    /**
     * Failures are wrapped in StringRequestResult rather than dropped, so callers always receive a
     * result for the text.
     */
    suspend fun handleText(text: String): RepositoryHolder = try {
        dispatcher.execute { chatServices.handleText(text) }
    } catch (e: NetworkException) {
        LogSettings.level
        StringRequestResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        StringRequestResult(Failure(e))
    }

    /**
     * Calls saveToken directly instead of through dispatcher.execute. On success it returns the
     * same token inside Success.
     */
    suspend fun updateToken(token: String): RepositoryHolder = try {
        chatServices.saveToken(token)
        TokenUpdatedResult(Success(token))
    } catch (e: ApiException) {
        LogSettings.level
        TokenUpdatedResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        TokenUpdatedResult(Failure(e))
    }

    /**
     * Forwards name, intent and metadata. ApiException and all other non-cancellation exceptions
     * end in the same ConversationCreatedResult Failure.
     */
    suspend fun createConversation(action: CreateConversationAction): RepositoryHolder = try {
        val conversation =
            chatServices.createConversation(action.name, action.intent, action.metadata)
        ConversationCreatedResult(Success(conversation))
    } catch (e: ApiException) {
        e.message
        LogSettings.level
        ConversationCreatedResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        ConversationCreatedResult(Failure(e))
    }

    /**
     * Every failure branch attaches the user read from the repository after the failure, so the
     * caller gets both the error and the current user.
     */
    suspend fun createUser(action: CreateUserAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.createUser(action) }
    } catch (e: ValidationException) {
        LogSettings.level
        UserCreatedResult(Failure(e), chatServices.userRepository.getUser())
    } catch (e: ConnectionException) {
        LogSettings.level
        UserCreatedResult(Failure(e), chatServices.userRepository.getUser())
    } catch (e: NetworkException) {
        LogSettings.level
        UserCreatedResult(Failure(e), chatServices.userRepository.getUser())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        UserCreatedResult(Failure(e), chatServices.userRepository.getUser())
    }

    /**
     * Handles only FileContent messages. It builds a per-message local file name and reuses an
     * existing file when one is found. Otherwise it enqueues a DownloadManager request, tracks it
     * in the background and saves the message. Any other content returns NoOpResult.
     */
    suspend fun downloadFile(action: DownloadFileAction): RepositoryHolder {
        val content = action.message.content
        if (content !is FileContent) {
            return NoOpResult
        }
        val url = content.url
        val name = content.name
        val downloader = fileDownloader
        val user = chatServices.userRepository.getUser()
        var authorization: String? = authorizationHeader(user)
        val message = action.message
        val conversationId = action.conversationId
        // The header is computed from the user first and then cleared when this content does not
        // require authorization, so no Authorization header is sent in that case.
        if (!requiresAuthorization(message.content)) {
            authorization = null
        }
        val messageId = message.id
        // Saved as "<base>_<messageId>_<conversationId>.<extension>"
        val extension = "." + name.substringAfterLast(".")
        // Example: name "report.pdf", messageId m1 and conversationId c9 give "report_m1_c9.pdf".
        // A name without a dot, such as "notes", gives "notes_m1_c9.notes", because
        // substringAfterLast returns the whole string when the dot is missing.
        val suffix = "_" + messageId + "_" + conversationId
        val fileName = toLocalFileName(name.substringBeforeLast(".") + suffix + extension)
        val context = downloader.context
        // This check runs before any network work. A non-null result skips the download entirely.
        val existingFile = doesFileExistInSDKExternalStorage(fileName, context)
        val result: DownloadResult
        if (existingFile == null) {
            val uri = Uri.parse(url)
            val mimeType = uri.getMimeType()
            // The request allows both mobile and Wi-Fi, hides the system notification and saves
            // under the Documents folder of the app's external files dir, using the same fileName
            // built above.
            val request = DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimeType)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                )
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setTitle(fileName)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS, fileName)
            if (authorization != null) {
                request.addRequestHeader("Authorization", authorization)
            }
            // enqueue returns an id that trackDownload uses. Tracking is launched in the
            // downloader's scope, so this method does not wait for the download to finish.
            val downloadId = downloader.downloadManager.enqueue(request)
            downloader.scope.launch {
                downloader.trackDownload(downloadId, name, messageId, conversationId)
            }
            result = DownloadEnqueued
        } else {
            result = FileAlreadyDownloaded(existingFile)
        }
        // On the enqueued path the message is saved to the conversation. If saving throws
        // ApiException, the result is NoOpResult while the enqueued download keeps running.
        return when (result) {
            is DownloadEnqueued -> try {
                val conversation = chatServices.saveMessage(message, conversationId)
                FileDownloadStartedResult(conversation)
            } catch (e: ApiException) {
                e.message
                LogSettings.level
                NoOpResult
            }

            is FileAlreadyDownloaded -> FileDownloadedResult(result.file, conversationId)
        }
    }

    /**
     * Replaces both slash kinds so the name cannot contain path separators. For example, "a/b\\c"
     * becomes "a_b_c".
     */
    private fun toLocalFileName(value: String): String =
        value.replace('/', '_').replace('\\', '_')

    /**
     * A local hit returns the conversation with the flag true. A miss is fetched through the
     * dispatcher, and failures carry the flag false.
     */
    suspend fun getConversation(action: GetConversationAction): RepositoryHolder = try {
        val conversation = chatServices.getConversation(action.conversationId)
        if (conversation != null) {
            ConversationResult(Success(conversation), true)
        } else {
            // Not stored locally, so it is fetched
            dispatcher.execute { chatServices.fetchConversation(action) }
        }
    } catch (e: NetworkException) {
        LogSettings.level
        ConversationResult(Failure(e), false)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        ConversationResult(Failure(e), false)
    }

    /**
     * Any non-cancellation failure becomes FetchResult with Failure.
     */
    suspend fun fetch(action: FetchAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.fetch(action) }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        FetchResult(Failure(e))
    }

    /**
     * Only NotFoundException is turned into a Failure, rewrapped as IllegalArgumentException
     * naming the id. Other exceptions propagate.
     */
    suspend fun getProactiveMessage(action: GetProactiveMessageAction): RepositoryHolder {
        val outcome = try {
            Success(chatServices.getProactiveMessage(action.proactiveMessageId))
        } catch (e: NotFoundException) {
            Failure(
                IllegalArgumentException(
                    "Couldn't find proactive message for id " + action.proactiveMessageId
                )
            )
        }
        return ProactiveMessageResult(outcome)
    }

    /**
     * Reads the state directly without switching to the session storage dispatcher.
     */
    suspend fun getSessionState(): RepositoryHolder {
        val state = chatServices.storage.sessionStorage.getState()
        return SessionStateResult(state)
    }

    /**
     * Both failure branches wrap the exception in LookupResult.
     */
    suspend fun lookup(action: LookupAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.lookup(action) }
    } catch (e: NetworkException) {
        action.id
        LogSettings.level
        LookupResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        action.id
        LogSettings.level
        LookupResult(Failure(e))
    }

    /**
     * ApiException, StateException and MessageException become NoOpResult. A NetworkException or
     * any other exception returns MessagesResult with the locally stored conversation, which may
     * be null, and the Failure.
     */
    suspend fun fetchMessages(action: FetchMessagesAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.fetchMessages(action) }
    } catch (e: ApiException) {
        e.message
        LogSettings.level
        NoOpResult
    } catch (e: StateException) {
        e.message
        LogSettings.level
        NoOpResult
    } catch (e: MessageException) {
        e.message
        LogSettings.level
        NoOpResult
    } catch (e: NetworkException) {
        LogSettings.level
        val conversationId = action.conversationId
        MessagesResult(
            conversationId,
            chatServices.getConversation(conversationId),
            0.0,
            Failure(e)
        )
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        val conversationId = action.conversationId
        MessagesResult(
            conversationId,
            chatServices.getConversation(conversationId),
            0.0,
            Failure(e)
        )
    }

    /**
     * Decodes the JWT and checks expiry before any login call. An expired token disconnects the
     * socket, clears storage and returns LogoutResult with ExpiredJwtException. A decode or parse
     * failure reaches the generic catch and becomes a LoginResult Failure.
     */
    suspend fun loginUser(action: LoginAction): RepositoryHolder = try {
        val jwtExpired = isExpired(parseClaims(JwtDecoder().decode(action.jwt)))
        if (jwtExpired) {
            connectionState.disconnect()
            chatServices.storage.clear()
            LogoutResult(Failure(ExpiredJwtException()))
        } else {
            val user = chatServices.loginUser(action.jwt)
            // The socket is disconnected after a successful login as well, not only after an
            // expired one.
            connectionState.disconnect()
            LoginResult(Success(user))
        }
    } catch (e: LoginConflictException) {
        // A login conflict is reported as success with the user already in the repository.
        LogSettings.level
        ExistingUserResult(Success(chatServices.userRepository.getUser()))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        LoginResult(Failure(e))
    }

    /**
     * Syncs the user before logging out through the dispatcher. The logout's own outcome is passed
     * on in LogoutCompletedResult.
     */
    suspend fun logout(): RepositoryHolder = try {
        chatServices.syncUser()
        val result = dispatcher.logout(null)
        LogoutCompletedResult(result.outcome)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        LogoutCompletedResult(Failure(e))
    }

    /**
     * Passes both the original message and the conversation returned by the update to
     * resolveMessage. Other exception types propagate.
     */
    suspend fun updateMessage(action: UpdateMessageAction): RepositoryHolder = try {
        val conversation = chatServices.updateMessage(action.message, action.conversationId)
        MessageUpdatedResult(
            resolveMessage(action.message, conversation),
            action.conversationId,
            conversation
        )
    } catch (e: ApiException) {
        e.message
        LogSettings.level
        NoOpResult
    } catch (e: MessageException) {
        e.message
        LogSettings.level
        NoOpResult
    }

    /**
     * The conversation may be null, and then shouldDisplay receives null metadata. The three
     * listed exceptions become NoOpResult, and any other exception propagates.
     */
    suspend fun prepareMessage(action: PrepareMessageAction): RepositoryHolder = try {
        val message = chatServices.prepareMessage(action.message, action.conversationId)
        val conversation = chatServices.getConversation(action.conversationId)
        val conversationId = action.conversationId
        val shouldDisplay = conversationStore.shouldDisplay(conversation?.metadata)
        val fields = conversationStore.loadFields()
        MessagePreparedResult(message, conversationId, conversation, shouldDisplay, fields)
    } catch (e: MessageStateException) {
        LogSettings.level
        NoOpResult
    } catch (e: ApiException) {
        LogSettings.level
        NoOpResult
    } catch (e: MessageException) {
        LogSettings.level
        NoOpResult
    }

    /**
     * Both failure branches wrap the exception in ReportResult.
     */
    suspend fun report(action: ReportAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.report(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        ReportResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        ReportResult(Failure(e))
    }

    /**
     * Both failure branches wrap the exception in RefreshResult.
     */
    suspend fun refresh(action: RefreshAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.refresh(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        RefreshResult(Failure(e))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        RefreshResult(Failure(e))
    }

    /**
     * Failures return InitResult with a null second value.
     */
    suspend fun initialize(): RepositoryHolder = try {
        dispatcher.execute { chatServices.initialize() }
    } catch (e: NetworkException) {
        LogSettings.level
        InitResult(Failure(e), null)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        InitResult(Failure(e), null)
    }

    /**
     * A network or other failure returns the message with a failed status together with the
     * current stored conversation. A MessageException instead returns NoOpResult.
     */
    suspend fun sendMessage(action: SendMessageAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.sendMessage(action) }
    } catch (e: NetworkException) {
        LogSettings.level
        val failure = Failure(e)
        val conversationId = action.conversationId
        // The message keeps a status derived from the error
        val failedMessage = action.message.copy(status = MessageStatus.fromError(e))
        MessageSentResult(
            failure,
            conversationId,
            failedMessage,
            chatServices.getConversation(action.conversationId)
        )
    } catch (e: MessageException) {
        LogSettings.level
        NoOpResult
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        val failure = Failure(e)
        val conversationId = action.conversationId
        val failedMessage = action.message.copy(status = MessageStatus.fromError(e))
        MessageSentResult(
            failure,
            conversationId,
            failedMessage,
            chatServices.getConversation(action.conversationId)
        )
    }

    /**
     * Any non-cancellation failure becomes ResetResult with Failure.
     */
    suspend fun reset(action: ResetAction): RepositoryHolder = try {
        dispatcher.execute { chatServices.reset(action) }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        LogSettings.level
        ResetResult(Failure(e))
    }
}
