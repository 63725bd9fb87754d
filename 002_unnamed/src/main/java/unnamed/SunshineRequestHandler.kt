/*
 * Dispatches each API request to a private handler chosen by the request's runtime type and wraps
 * the outcome in a result object. Most handlers call local stores (scheduler, proactiveStore,
 * userRepository), often switching to that store's coroutine context first. The login and
 * create-user paths build client properties from the app id, token and session, call the remote
 * API through apiClient, convert the response to a user and save it in userRepository before
 * returning. HTTP 401 and 403 responses become ErrorHolder results; other failures go into the
 * handler's usual result type, and coroutine cancellation is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

import retrofit2.HttpException

import zendesk.conversationkit.android.internal.rest.SunshineConversationsApi

/**
 * Handles [ApiRequest]s.
 * Uses [SunshineConversationsApi] to perform the appropriate API calls and other helper classes.
 */
internal class SunshineRequestHandler(
    private val appConfig: AppConfig,
    private val authStore: AuthStore,
    private val apiClient: ApiClientHolder,
    private val userMapper: UserMapper,
    private val userRepository: UserRepository,
    private val scheduler: SessionStorage,
    private val proactiveStore: ProactiveStore,
    private val sessionStore: ProactiveStore
) : RequestProcessor {
    /**
     * One decoder is shared by every login call and is used only to read the auth info carried in
     * the request's JWT.
     */
    private val jwtDecoder = JwtDecoder(5.toByte())

    /**
     * The first matching branch wins, and any request type not listed gets EmptyResult rather than
     * an exception.
     */
    override suspend fun execute(request: ApiRequest): ApiResult {
        return when (request) {
            is ConnectedState -> fetchLoggedOutConversations(request)
            is CreateUserRequest -> createAppUser(request)
            is LoginUser -> loginAppUser(request)
            is FetchUserRequest -> fetchCurrentUser()
            is ClearUserRequest -> clearUserCache(request)
            is ClearTokenRequest -> clearCachedToken(request)
            is FetchConversationsRequest -> fetchConversations()
            is MarkReadRequest -> markConversationRead(request)
            is LogoutRequestDetails -> logout(request)
            is DelayState -> getProactiveMessage(request)
            is LoadState -> removeProactiveMessage(request)

            else -> {
                EmptyResult
            }
        }
    }

    /**
     * No I/O happens here; the request payload is passed through unchanged.
     */
    private suspend fun fetchLoggedOutConversations(request: ConnectedState): FetchLoggedOutConversationsResult {
        return FetchLoggedOutConversationsResult(request.payload)
    }

    /**
     * Fetches the current user and returns it together with the current token.
     */
    private suspend fun fetchCurrentUser(): CurrentUserResult {
        // The user fetch runs in the repository's own context, while the token wait runs outside
        // it, so the token is read only after the fetch finishes.
        val userResult = withContext(userRepository.coroutineContext) {
            userRepository.customFetchCurrentUser()
        }
        val c = scheduler.awaitToken()
        // The middle slot is always a SuccessResult of Unit here.
        return CurrentUserResult(userResult, SuccessResult(Unit), c)
    }

    /**
     * The result echoes the request's user id and is built only after the storage call inside
     * withContext returns.
     */
    private suspend fun clearUserCache(request: ClearUserRequest): ClearUserResult {
        withContext(scheduler.coroutineContext) {
            scheduler.cacheUser(request.userId)
        }
        return ClearUserResult(request.userId)
    }

    private suspend fun clearCachedToken(request: ClearTokenRequest): ClearTokenResult {
        withContext(scheduler.coroutineContext) {
            scheduler.clearCachedToken(request.token)
        }
        return ClearTokenResult(request.token)
    }

    /**
     * Unlike the other scheduler calls, this one does not switch to the scheduler's coroutine
     * context.
     */
    private suspend fun fetchConversations(): ConversationsResult {
        val conversationList = scheduler.fetchConversations()
        return ConversationsResult(conversationList)
    }

    /**
     * Handles the login endpoint request.
     */
    private suspend fun loginAppUser(request: LoginUser): ApiResult {
        // Every step below is inside the try, including the token and session waits, so their
        // exceptions also become failure results.
        try {
            val appId = appConfig.appId
            val token = scheduler.awaitToken()
            val session = scheduler.awaitSession()
            val userProperties = userMapper.createClient(appId, token, session)
            // If unwrapResult yields anything other than AuthInfo, the cast throws
            // ClassCastException, and the generic catch turns it into a LoginResult failure.
            val authInfo = unwrapResult(jwtDecoder.decode(request.jwt)) as AuthInfo
            // When the auth info is missing, no network call is made and ErrorHolder is returned
            // instead.
            return if (AuthValidator.isMissing(authInfo)) {
                ErrorHolder(FailureResult<User?>(MissingAuthException()))
            } else {
                val loginPayload = LoginPayload(userProperties, authInfo.userId, null, null)

                // The same JWT is sent as the Bearer header and wrapped in the AuthProvider. The
                // user is saved before the success result is built, so the repository already
                // holds it whenever success is returned.
                val user = apiClient.api.loginAppUser(apiClient.appId,
                    "Bearer ${request.jwt}",
                    loginPayload ).let { resp ->
                    toAuthenticatedUser(
                        resp,
                        authStore.config.id,
                        AuthProvider(request.jwt)
                    )
                }.also { user ->
                    userRepository.save(user)
                }

                LoginResult(SuccessResult(user))
            }
        } catch (e: HttpException) {
            // Authentication failures are reported through a separate result type
            return if(e.code() == 401 || e.code() == 403) {
                // For example, a 403 gives ErrorHolder, while a 500 gives LoginResult with the
                // failure.
                ErrorHolder(FailureResult<User?>(e))
            } else {
                LoginResult(FailureResult<User?>(e))
            }
        } catch (e: Exception) {
            // Rethrowing keeps cancellation working; catching it would report a cancelled
            // coroutine as a failed login.
            if (e is CancellationException) {
                throw e
            }
            return LoginResult(FailureResult<User?>(e))
        }
    }

    /**
     * Handles the create user endpoint request to create a new app user.
     */
    private suspend fun createAppUser(createUserRequest: CreateUserRequest): ApiResult {
        // These waits and the lookups below sit outside the try, so their exceptions reach the
        // caller instead of becoming results.
        val appId = appConfig.appId
        val token = scheduler.awaitToken()
        val session = scheduler.awaitSession()

        val userProperties = userMapper.createClient(appId, token, session)
        val proactiveMessageText =
            findProactiveMessage(createUserRequest.messageId)
        // For example, a null messageId gives null text and CONVERSATION_START. A stored message
        // with text "Hi" gives PROACTIVE, and empty text still gives CONVERSATION_START.
        val conversationType =
            if (proactiveMessageText.isNullOrEmpty()) ConversationType.CONVERSATION_START else ConversationType.PROACTIVE

        val sessionStartRequest = buildConversationStart(userProperties, conversationType)

        val createUserPayload = CreateAppUserBody(
            user = userProperties,
            type = conversationType,
            message = proactiveMessageText,
            conversationStart = sessionStartRequest
        )

        val userResult = try {
            val user = apiClient.api.createAppUser(apiClient.appId, userProperties.userId, createUserPayload)
                .let {
                    toUser(it, authStore.config.id)
                }.also { user ->
                    userRepository.save(user)
                }
            SuccessResult(user)
        } catch (e: NetworkException) {
            FailureResult<User?>(e)
        } catch (e: HttpException) {
            // Authentication failures are reported through a separate result type
            if(e.code() == 401 || e.code() == 403) {
                // This early return skips the second awaitSession call, so auth failures carry no
                // session.
                return ErrorHolder(FailureResult<User?>(e))
            }
            FailureResult<User?>(e)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            FailureResult<User?>(e)
        }

        // The session is awaited again after the API call, and any caught failure is still wrapped
        // in AppUserResult.
        return AppUserResult(
            userResult = userResult,
            token = scheduler.awaitSession()
        )
    }

    /**
     * A null id short-circuits without touching the store; a missing message or null text also
     * yields null.
     */
    private suspend fun findProactiveMessage(messageId: Int?): String? {
        if (messageId == null) {
            return null
        }

        return proactiveStore.getMessage(messageId)?.text
    }

    /**
     * A lookup miss is reported as a failure result naming the id, not thrown.
     */
    private suspend fun getProactiveMessage(delayState: DelayState): ProactiveMessageResult {

        proactiveStore.getMessage(delayState.id)?.let {
            return ProactiveMessageResult(SuccessResult(it))
        }
        return ProactiveMessageResult(FailureResult(IllegalArgumentException("Couldn't find proactive message for id ${delayState.id}")))

    }

    /**
     * The removal runs in the proactive store's context, and the result carries no data.
     */
    private suspend fun removeProactiveMessage(loadState: LoadState): CompletedResult {
        withContext(proactiveStore.coroutineContext) {
            proactiveStore.removeMessage(loadState.id)
        }
        return CompletedResult
    }

    /**
     * Metadata is attached only for CONVERSATION_START with non-null, non-empty metadata;
     * proactive types or absent metadata give null, with role PERSONAL and no participant
     * otherwise.
     */
    private suspend fun buildConversationStart(
        userProperties: Client,
        conversationType: ConversationType
    ): ConversationStartResult? {
        return sessionStore.getMetadata()?.takeIf {
            conversationType == ConversationType.CONVERSATION_START && it.isNotEmpty()
        }?.let {
            ConversationStartResult(
                role = ConversationRole.PERSONAL,
                type = conversationType,
                client = userProperties,
                participant = null,
                metadata = it
            )
        }
    }

    /**
     * The proactive store's register call runs in that store's context before CompletedResult is
     * returned.
     */
    private suspend fun logout(requestDetails: LogoutRequestDetails): CompletedResult {
        withContext(proactiveStore.coroutineContext) {
            proactiveStore.register()
        }
        return CompletedResult
    }

    /**
     * Handles the mark conversation read request.
     */
    private suspend fun markConversationRead(request: MarkReadRequest): ApiResult {
        // The conversation from the request is passed unchanged to the scheduler inside its own
        // context.
        withContext(scheduler.coroutineContext) {
            scheduler.markConversationRead(request.conversation)
        }
        return CompletedResult
    }
}
