/*
 * Abstract stat whose dependencies are field-injected: application context, resources, a
 * dispatcher provider and the studio data emitter. start creates a main-dispatcher scope, listens
 * for clear events and lets the subclass register its flows, once per start/stop cycle. stop
 * cancels that scope, so a later start builds a new one.
 */
package com.velvadex.android.stats.record

import android.content.Context
import android.content.res.Resources
import com.velvadex.android.R
import com.velvadex.android.stats.StatType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import unnamed.CoreStudioDataEmitter
import unnamed.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.StatItem
import unnamed.collectLatestIn

abstract class RecordStatItem : StatItem {

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var coreStudioDataEmitter: CoreStudioDataEmitter

    @Inject
    lateinit var res: Resources

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    lateinit var scope: CoroutineScope

    /**
     * A null or empty stored value reads as the emptyStateStringId text, so reads never return
     * null.
     */
    override var value: String? = ""
        get() {
            return if (!field.isNullOrEmpty())
                field
            else
                context.getString(emptyStateStringId)
        }

    open val emptyStateStringId = R.string.zero

    var statType: StatType? = null
        private set

    override val iconResId: Int
        get() = 0

    private var isExpanded = false

    /**
     * Assigning links both ways and refreshes the view at once. Assigning null throws at the !!
     * before anything is linked.
     */
    var statView: RecordStatView? = null
        set(value) {
            field = value!!
            value.item = this
            value.updateView(this)
        }

    private var registered = false

    open fun init(statType: StatType?, isExpanded: Boolean) {
        this.statType = statType
    }

    fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    /**
     * The registered flag makes repeat calls do nothing, as when setStatItems rebinds an item
     * already started. updateInitialView runs only on the call that registers.
     */
    open fun start() {
        if (!registered) {
            scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
            coreStudioDataEmitter.clearStudioStats.collectLatestIn(scope) { clearStats() }
            registerStatFlows()
            registered = true
            updateInitialView()
        }
    }

    abstract fun clearStats()

    abstract fun registerStatFlows()

    /**
     * Cancelling the scope stops the clear listener and any flows collected in it. Resetting
     * registered lets start run again.
     */
    open fun stop() {
        if (registered) {
            scope.cancel(null)
            registered = false
        }
    }

    open fun updateInitialView() {
        // Empty by default; subclasses may override.
    }

}
