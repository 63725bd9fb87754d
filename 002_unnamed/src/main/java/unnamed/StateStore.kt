/*
 * Holds a two-part state behind untyped fields whose meaning depends on the constructor. getState
 * and setState need the RequestHandle constructor, which sets up a fair read-write lock, a
 * listener set and a separate monitor for that set. setState swaps the state under the write lock,
 * then, outside the lock, pushes the changes to the owner and to a snapshot of the listeners. That
 * constructor seeds the state by calling setState with mode 1, which also marks the store
 * committed.
 */
package unnamed

import android.content.Context
import java.util.concurrent.locks.ReentrantReadWriteLock

class StateStore {
    /**
     * Set true by any setState call with mode 1 and never reset here.
     */
    var committed: Boolean = false

    val owner: Any
    val lock: Any
    var state: Any? = null
    var listenersLock: Any? = null
    var listeners: Any? = null

    constructor(capacity: Int, weight: Float, interpolator: WeightInterpolator) {
        this.owner = interpolator
        this.lock = CapacityState(capacity)
        this.state = WeightState(weight)
        this.listeners = IndexBuffer(capacity)
    }

    constructor(context: Context, cache: PreferenceCache, builder: PreferenceBuilder) {
        this.owner = context
        this.lock = cache
        this.state = builder
        this.listenersLock = StoreCallback(this, true)
        this.listeners = StoreCallback(this, false)
    }

    constructor(context: Context) {
        this.owner = context
        this.lock = SharedDefaults.INSTANCE
        this.listenersLock = TrackerVariant.VARIANT_2
    }

    constructor(service: RequestHandle) {
        this.owner = service
        // A fair lock, so waiting threads acquire it roughly in arrival order.
        this.lock = ReentrantReadWriteLock(true)
        this.state = StatePair(null, null)
        this.listenersLock = Any()
        this.listeners = mutableSetOf<StateListener>()

        // Mode 1 skips the owner's apply methods, and the listener set is still empty, so no one
        // is notified.
        setState(service.loadState(), 1)
    }

    fun getState(): StatePair {
        val flock = (lock as ReentrantReadWriteLock).readLock()
        flock.lock()
        try {
            return state as StatePair
        } finally {
            flock.unlock()
        }
    }

    /**
     * Mode 0 throws at once; mode 1 commits and pushes both halves to every listener; any other
     * mode pushes only the changed halves to the owner and to the listeners.
     */
    fun setState(prefs: StatePair, enable: Int) {
        if (enable == 0) throw NullPointerException()

        val rwLock = lock as ReentrantReadWriteLock
        val flock = rwLock.readLock()
        // Read locks held by this thread are released so the write lock can be taken
        val counter = if (rwLock.writeHoldCount == 0) {
            rwLock.readHoldCount
        } else 0
        // For example, a thread holding two read locks and no write lock releases both, takes the
        // write lock, then takes both read locks again before releasing the write lock; a thread
        // that already holds the write lock releases nothing.
        repeat(counter) {
            flock.unlock()
        }
        val globalWrite = (lock as ReentrantReadWriteLock).writeLock()
        globalWrite.lock()
        // The previous state is read under the write lock, so the change check compares against
        // exactly the value that was replaced.
        val previous = state as StatePair
        try {
            state = prefs
            if (enable == 1) {
                committed = true
            }
        } finally {
            repeat(counter) {
                flock.lock()
            }
            globalWrite.unlock()
        }


        if (prefs != previous) {
            // The listeners are copied under their own monitor and called outside it, so changes
            // to the set during notification do not affect this pass.
            val listeners = synchronized(listenersLock!!) {
                (this.listeners as MutableSet<StateListener>).toSet()
            }

            if (enable != 1) {
                if (prefs.first != previous.first) {
                    (owner as RequestHandle).applyFirst(prefs.first)
                }
                if (prefs.second != previous.second) {
                    (owner as RequestHandle).applySecond(prefs.second)
                }
            }

            listeners.forEach { listener ->
                if (enable != 1 && prefs.first != previous.first) {
                    listener.target.setFirst(prefs.first)
                }
                if (enable != 1 && prefs.second != previous.second) {
                    listener.target.setSecond(prefs.second)
                }
                if (enable == 0) throw NullPointerException()
                if (enable == 1) {
                    listener.target.setFirst(prefs.first)
                    listener.target.setSecond(prefs.second)
                }
            }
        }
    }
}
