/*
 * Owns a graph of event producers, processors and monitors and drives its lifecycle. ChainBuilder
 * calls GraphMixer.connect to register producers as roots and to hang processors and monitors
 * under them; a processor or monitor reached from several parents shares one node. onProcess
 * receives an event with its parent container, stamps it with the studio clock's time and hands it
 * to that parent's direct monitor children, then its direct processor children. State stays null
 * until reset() or restore() sets INITIALIZED, and start and the pause methods require it set; the
 * tape, when set, stores each node's last event and gives it back on restore.
 */
package io.uacf.studio

import io.uacf.studio.storage.StudioTape
import io.uacf.studio.time.StudioClock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.BaseEventTracker
import unnamed.CallbackProducerAdapter
import unnamed.DuplicateException
import unnamed.DuplicateProcessorException
import unnamed.EventNode
import unnamed.InvalidParentException
import unnamed.LinkerNotFoundException
import unnamed.MissingParentException
import unnamed.MixerCallback
import unnamed.MonitorNode
import unnamed.MonitorSource
import unnamed.NodeContainer
import unnamed.NodeRef
import unnamed.ProcessorCallback
import unnamed.StudioEvent
import unnamed.Tape
import unnamed.TrackerBase

class Studio(
    clock: Clock?,
    private val studioDispatcher: CoroutineDispatcher
) {

    private var tape: Tape? = null
    /**
     * Null until reset() or restore() first sets INITIALIZED; Volatile makes a write from one
     * thread visible to readers on others.
     */
    @Volatile private var state: StudioState? = null

    private val mixer = GraphMixer()

    /**
     * Created on first use, which is the first producer registration (attachScope) or release();
     * the SupervisorJob keeps one failed child coroutine from cancelling the others.
     */
    val studioScope by lazy { newScope() }

    /**
     * A null clock fails construction with IllegalArgumentException; onProcess also casts this
     * value to StudioClock.
     */
    private val clock: Clock = requireNotNull(clock) { "clock must be set for studio" }

    fun setTape(tape: StudioTape) {
        this.tape = tape
    }

    fun isPrepared(): Boolean {
        return state != null
    }

    fun isStarted(): Boolean {
        return state == StudioState.STARTED
    }

    fun isPaused(): Boolean {
        return state == StudioState.PAUSED_BY_SYSTEM || state == StudioState.PAUSED_BY_USER
    }

    fun isStopped(): Boolean {
        return state == StudioState.STOPPED
    }

    /**
     * Throws IllegalStateException only while state is STOPPED; stop() sets INITIALIZED right
     * after mixer.release(), so that window lasts only for that call.
     */
    fun checkNotStopped() {
        if (state != StudioState.STOPPED) {
            return
        }
        error("studio is stopped and must be explicitly restarted, state=$state")
    }

    /**
     * Starts every producer registered so far; producers registered later are not started by this
     * call.
     */
    fun start() {
        if (state == null) {
            error("studio is not prepared")
        }

        checkNotStopped()
        state = StudioState.STARTED
        mixer.studioGraph.producerNodes.forEach { it.producer.start() }
    }

    fun pauseBySystem() {
        if (state == null) {
            error("studio is not prepared")
        }

        checkNotStopped()
        state = StudioState.PAUSED_BY_SYSTEM
    }

    fun pauseByUser() {
        if (state == null) {
            error("studio is not prepared")
        }

        checkNotStopped()
        state = StudioState.PAUSED_BY_USER
    }

    /**
     * Resets processors and producers in place while their graph links stay, and marks the studio
     * prepared.
     */
    fun reset() {
        mixer.disposeAll()
        state = StudioState.INITIALIZED
    }

    suspend fun stop() {
        // The tape is cleared before the prepared check, so an unprepared studio still loses its
        // tape contents before the error is thrown.
        tape?.clearTape()
        if (state == null) {
            error("studio is not prepared")
        }

        state = StudioState.STOPPED
        // release() only launches its work on studioScope, so the restore pass and processor reset
        // it schedules may finish after stop returns.
        mixer.release()
        state = StudioState.INITIALIZED
    }

    /**
     * Restored events are applied and the studio is ready to start again; the processors keep what
     * the tape gave back (resetting them here would drop it).
     */
    suspend fun restore() {
        mixer.processAll()
        state = StudioState.INITIALIZED
    }

    /**
     * Registers producer as a new root through connect(null, producer), so calling this twice with
     * one producer throws DuplicateException; the secondary constructor skips registration when
     * the producer is already known.
     */
    fun chain(producer: BaseEventTracker): ChainBuilder {
        return ChainBuilder().then(producer)
    }

    inner class ChainBuilder() {

        /**
         * Node that then and connectAll attach children under; null means the next node is
         * connected as a root.
         */
        private var current : EventNode? = null

        /**
         * A builder headed at [producer]: several builders may start at one producer, which the
         * studio registers with the first of them.
         */
        constructor(producer: BaseEventTracker) : this() {
            if (!mixer.hasProducer(producer)) {
                mixer.connect(null, producer)
            }
            current = producer
        }

        /**
         * A copy takes over the cursor, so moving one builder forward leaves the others where they
         * were.
         */
        fun copy(): ChainBuilder {
            val copy = ChainBuilder()
            copy.current = current
            return copy
        }

        /**
         * Returns a new builder at next and leaves this one at current, so one builder can branch:
         * b.then(x) and b.then(y) both hang under b's node.
         */
        fun then(next : EventNode) : ChainBuilder {
            mixer.connect(current, next)

            val newChain = copy()
            newChain.current = next
            return newChain
        }

        /**
         * Attaches each node under current without moving the cursor; it returns nothing, so the
         * chain ends here.
         */
        fun connectAll(vararg all: EventNode) {
            all.forEach { child -> mixer.connect(current, child) }
        }

    }


    inner class GraphMixer: MixerCallback {

        internal val studioGraph = ProducerGraph()
        internal val processorNodes = hashSetOf<ProcessorCallback>()
        internal val monitorNodes = hashSetOf<MonitorNode>()

        override suspend fun onProcess(
            event: StudioEvent,
            parent: NodeContainer
        ) {
            // Whatever timestamp the event carried is overwritten; a clock that is not a
            // StudioClock throws ClassCastException here.
            event.timestamp = (clock as StudioClock).studioSystemCoordinator.systemTime()
            notifyMonitors(event, parent)
            notifyProcessors(event, parent)
        }

        override suspend fun setLastEvent(
            tracker: String,
            event: StudioEvent
        ) {
            tape?.setLastStudioEvent(tracker, event)
        }

        suspend fun notifyProcessors(
            event: StudioEvent,
            parent: NodeContainer
        ) {
            // Monitor children are skipped here because notifyMonitors has already handled them.
            parent.children.forEach { conn ->
                val node = conn.node
                if (node !is ProcessorCallback) {
                    return@forEach
                }

                node.processor.process(event)
            }
        }

        suspend fun notifyMonitors(
            event: StudioEvent,
            parent: NodeContainer
        ) {
            parent.children.forEach { conn ->
                val node = conn.node
                if (node !is MonitorNode) {
                    return@forEach
                }
                node.monitor.onEvent(event)
            }
        }

        // Restores the last recorded event of every node from the tape.
        suspend fun processAll() {

            // Without a tape nothing is restored.
            val db = tape ?: return

            // Processors and producers get back their own last event by id; monitors get the whole
            // tape and restore themselves from it.
            processorNodes.forEach { processNode(it.processor) }
            studioGraph.producerNodes.forEach { processNode(it.producer) }
            monitorNodes.forEach { it.monitor.restore(db) }
        }

        suspend fun processNode(key: EventNode) {
            val db = tape ?: return

            // A null id throws NullPointerException; a node with no stored event is left
            // untouched.
            val event = db.getLastStudioEvent(key.id!!) ?: return
            key.restoreEvent(event)
        }

        /**
         * Unlike dispose(), this also resets producers; monitors are reset by neither.
         */
        fun disposeAll() {
            processorNodes.forEach { it.processor.reset()
            }
            studioGraph.producerNodes.forEach { it.producer.reset() }
        }

        fun hasProducer(producer: BaseEventTracker) = studioGraph.containsNode(producer)

        fun connect(
            parent: EventNode?,
            child: EventNode
        ) {
            // Three cases: a producer with no parent becomes a root, and a processor or a monitor
            // with a producer or processor parent is added under that parent's node; any other
            // combination, such as a processor with no parent, does nothing.
            if (child is BaseEventTracker && parent == null) {
                val key = child as BaseEventTracker
                if (studioGraph.containsNode(key)) {
                    throw DuplicateException(key.id!!)
                }

                // The adapter and tracker are linked both ways and the tracker receives
                // studioScope, which creates the scope if it was not yet used.
                val node = CallbackProducerAdapter(key).also {
                    key.attachNode(it)
                }
                key.attachScope(studioScope)
                node.attachMixer(this)

                studioGraph.producerNodes.add(node)
                return
            }

            if (child is TrackerBase && parent != null) {
                val processor = child as TrackerBase
                when (parent) {
                    is BaseEventTracker -> {
                        val key = parent as BaseEventTracker
                        // findNode gives null for an unregistered producer, which addProcessor
                        // turns into MissingParentException.
                        val source = studioGraph.findNode(key)
                        addProcessor(source, processor)
                    }
                    is TrackerBase -> {
                        val source = findProcessor(parent as TrackerBase)
                        addProcessor(source, processor)
                    }
                    else -> {
                        // A parent that is neither producer nor processor, such as a monitor,
                        // throws here; a null id is reported as an empty string.
                        throw InvalidParentException(parent.id?: "")
                    }
                }

                return
            }

            if (child is MonitorSource && parent != null) {
                val monitor = child as MonitorSource
                when (parent) {
                    is BaseEventTracker -> {
                        val key = parent as BaseEventTracker
                        val source = studioGraph.findNode(key)
                        addMonitor(source, monitor)

                    }
                    is TrackerBase -> {
                        val source = findProcessor(parent as TrackerBase)
                        addMonitor(source, monitor)
                    }
                    else -> {
                        throw InvalidParentException(parent.id?: "")
                    }
                }
            }

        }

        /**
         * Example: with P already under producer A, connecting P under A again throws
         * DuplicateException from hasProcessor, connecting P under processor Q adds a second link
         * to P's existing node so A and Q both feed it, and another instance with P's id throws
         * DuplicateProcessorException.
         */
        fun addProcessor(source: NodeContainer?, key: TrackerBase) {
            if (source == null) {
                throw MissingParentException(key.id!!)
            }
            // Stops a processor from being added as its own child.
            if (source is ProcessorCallback && source.processor == key) {
                throw DuplicateException(key.id!!)
            }

            val dup = processorNodes.firstOrNull { it.processor.id == key.id }
            if (dup != null && dup.processor != key) {
                throw DuplicateProcessorException(key.id!!)
            }
            if (source.hasProcessor(key)) {
                throw DuplicateException(key.id!!)
            }

            // Reuse means one node serves every parent and receives the event once for each parent
            // that emits.
            val target = findProcessor(key)
            if (target != null) {
                source.addChild(NodeRef(target))
                return
            }

            val node = ProcessorCallback(key)
            val conn = NodeRef(node)
            key.attachNode(node)
            node.attachMixer(this)
            source.addChild(conn)

            processorNodes.add(node)
        }

        fun addMonitor(source: NodeContainer?, key: MonitorSource) {
            if (source == null) {
                throw MissingParentException(key.monitorName())
            }
            if (source.hasMonitor(key)) {
                throw DuplicateException(key.monitorName())
            }

            // A monitor already in the graph is shared the same way, but matched by identity only.
            val dup = monitorNodes.firstOrNull { it.monitor == key }
            if (dup != null) {
                source.addChild(NodeRef(dup))
                return
            }

            val node = MonitorNode(key)
            node.attachMixer(this)
            key.attachNode(node)
            source.addChild(NodeRef(node))

            monitorNodes.add(node)
        }

        /**
         * Matches by identity or by id, so a different instance with the same id is found too.
         */
        fun findProcessor(key: TrackerBase): ProcessorCallback? {
            return processorNodes.find { it.processor == key || it.processor.id == key.id }
        }

        fun release() {
            // The restore pass runs before processors are reset; producers are not reset here.
            studioScope.launch {
                processAll()
                dispose()
            }
        }

        private fun dispose() {
            processorNodes.forEach { node ->
                node.processor.reset()
            }
        }
    }


    inner class ProducerGraph {
        /**
         * Lookups below scan the set linearly, comparing producers with equals.
         */
        val producerNodes = hashSetOf<CallbackProducerAdapter>()

        fun containsNode(producer: BaseEventTracker): Boolean {
            for (node in producerNodes) {
                if (node.producer == producer) {
                    return true
                }
            }
            return false
        }

        fun findNode(producer: BaseEventTracker): CallbackProducerAdapter? {
            for (node in producerNodes) {
                if (node.producer == producer) {
                    return node
                }
            }
            return null
        }
    }


    private fun newScope() = CoroutineScope(SupervisorJob() + studioDispatcher)

    companion object {
        // Each entry of key.chains connects key under a copy of that builder, so key gets one
        // parent per entry; the builder from the last entry is returned, and an empty list throws
        // LinkerNotFoundException.
        fun findLinker(key: StudioPriority): ChainBuilder {

            var chain : ChainBuilder? = null
            key.chains.forEach { system -> chain = system.copy().then(key) }
            if (chain == null) {
                throw LinkerNotFoundException("Linker not found for priority: ${key.id}")
            }
            return chain!!
        }
    }

    /**
     * STOPPED lasts only inside stop(), which sets INITIALIZED before returning.
     */
    enum class StudioState {
        INITIALIZED,
        STARTED,
        STOPPED,
        PAUSED_BY_USER,
        PAUSED_BY_SYSTEM
    }
}
