/*
 * Adapts SessionApi onto one engine: most calls become a request object passed to engine.dispatch,
 * returning the dispatch result or dropping it when the method returns Unit. Reads go straight to
 * the engine's settings, listener list or store. A client-wide mutex makes the three calls that
 * cast their result to SessionResult run one at a time.
 */
package unnamed

class RemoteSessionClient(
    private val engine: SuspendBody,
    scope: AlignmentValues
) : SessionApi {

    /**
     * Only setKey, setNumber and runWithLock take this lock; every other dispatch goes through
     * without waiting on it.
     */
    private val mutex: Mutex = StreamCopier.create()

    override fun getScope(): ConversationSettings {
        return engine.settings
    }

    override fun addObserver(observer: Observer) {
        // register takes a list, so the single observer is wrapped in a one-element list.
        engine.register(listOf(observer))
    }

    override fun addListener(listener: Listener) {
        engine.listeners.add(listener)
    }

    override suspend fun fetchResult(): ConversationState? {
        // Only a RemoteSource store yields a state here; a LocalSource or any other store gives
        // null.
        val source = engine.store
        return when (source) {
            is RemoteSource -> source.holder.holder.service.fetch()
            else -> null
        }
    }

    override suspend fun fetchValue(): Any? {
        val source = engine.store
        // Both source kinds expose a nested source with fetch; any other store type is routed to
        // ByteDispatcher.throwUnreachable.
        return when (source) {
            is LocalSource -> source.source.fetch()
            is RemoteSource -> source.source.fetch()
            else -> ByteDispatcher.throwUnreachable()
        }
    }

    override suspend fun refresh() {
        engine.dispatch(ConnectingState)
    }

    override suspend fun setIndex(index: Int) {
        engine.dispatch(LoadState(index))
    }

    override suspend fun setLabel(value: EssentialMessageData, input: String): Any? {
        return engine.dispatch(RefreshState(value, input))
    }

    override suspend fun setNamedValue(key: String, value: String): Any? {
        return engine.dispatch(ValidateState(key, value))
    }

    override suspend fun setName(name: String): Any? {
        return engine.dispatch(UnknownState(name))
    }

    override suspend fun setDescription(input: String, value: EssentialMessageData) {
        // The parameters reach PersistState in reversed order, value first and then input.
        engine.dispatch(PersistState(value, input))
    }

    override suspend fun setFlag(index: Int, flag: Boolean): Any? {
        return engine.dispatch(WaitingState(index, flag))
    }

    override suspend fun setCount(count: Int): Any? {
        return engine.dispatch(DelayState(count))
    }

    override suspend fun setScore(key: String, score: Double): Any? {
        return engine.dispatch(OpeningState(key, score))
    }

    override suspend fun setEntry(entry: ActivityType2, ext: String) {
        engine.dispatch(ResumeState(entry, ext))
    }

    override suspend fun setFormat(radio: ConversationList) {
        engine.dispatch(MarkReadRequest(radio))
    }

    override suspend fun setTitle(title: String) {
        engine.dispatch(ClearUserRequest(title))
    }

    override suspend fun clearAll(): Any? {
        return engine.dispatch(FetchConversationsRequest)
    }

    override suspend fun setTimeout(timeout: Int?): Any? {
        return engine.dispatch(ErrorState(timeout))
    }

    override suspend fun reload() {
        engine.dispatch(DisconnectedState)
    }

    override suspend fun setKey(key: String): SessionResult {
        mutex.withLock {
            // Holding the lock across dispatch keeps login, user creation and runWithLock from
            // overlapping; the cast throws ClassCastException if the engine returns anything other
            // than a SessionResult.
            return engine.dispatch(LoginUser(key)) as SessionResult
        }
    }

    override suspend fun setNumber(number: Int?): SessionResult {
        mutex.withLock {
            return engine.dispatch(CreateUserRequest(number)) as SessionResult
        }
    }

    override suspend fun setTag(tag: String): Any? {
        return engine.dispatch(TimeoutState(tag))
    }

    override suspend fun setPriority(priority: Int?, deep: String): Any? {
        // The request takes deep before priority, the reverse of this method's parameter order.
        return engine.dispatch(SetPriorityRequest(deep, priority))
    }

    override suspend fun runWithLock(): SessionResult {
        mutex.withLock {
            return engine.dispatch(UnitSingleton) as SessionResult
        }
    }

    override fun removeListener(listener: Listener) {
        // Removal goes through a DispatchFunction built from the listener rather than passing the
        // listener itself.
        engine.listeners.removeAll(DispatchFunction(19, listener))
    }
}
