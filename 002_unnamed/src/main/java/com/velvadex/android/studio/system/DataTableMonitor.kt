/*
 * Forwards every monitored event to the injected harness's data table.
 */
package com.velvadex.android.studio.system

import com.velvadex.android.record.logging.EventLogHarness
import io.uacf.studio.Monitor
import io.uacf.studio.events.EventInterface
import javax.inject.Inject

class DataTableMonitor @Inject constructor(logHarness: EventLogHarness) : Monitor() {

    /**
     * Must be field-injected before onMonitor runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logHarness: EventLogHarness

    override fun onMonitor(input: EventInterface) {
        logHarness.appendToDataTable(input)
    }
}
