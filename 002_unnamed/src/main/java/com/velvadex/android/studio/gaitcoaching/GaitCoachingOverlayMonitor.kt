/*
 * Base for monitors that take one form-coaching value from each data event and hand it to a
 * subclass. The subclass names the field through key() and fixes the value's type through the
 * constructor's DataType. onMonitor reads that field as that type, passes it to the matching
 * onStore hook and then calls onComplete. Non-data events, and events where the value is missing,
 * lead to no calls at all.
 */
package com.velvadex.android.studio.gaitcoaching

import io.uacf.studio.Monitor
import io.uacf.studio.datapoint.base.StudioDataType
import io.uacf.studio.datapoint.base.StudioField
import io.uacf.studio.events.DataEvent
import io.uacf.studio.events.EventInterface

abstract class GaitCoachingOverlayMonitor protected constructor(val dataType: DataType) : Monitor() {

    /**
     * Call the correct onStore[type] for the configured [DataType], then [onComplete].
     */
    override fun onMonitor(input: EventInterface) {

        if (input is DataEvent) {
            val key: StudioField = key()

            when (dataType) {
                DataType.STRING -> {
                    // The return skips onComplete when the field is absent or not readable as a
                    // string; each branch below does the same for its own type.
                    input.getDataValue(key, StudioDataType.FORM_COACHING)?.stringValue?.let { onStoreString(it) }
                            ?: return
                }
                DataType.LONG -> {
                    input.getDataValue(key, StudioDataType.FORM_COACHING)?.longValue?.let { onStoreLong(it) }
                            ?: return
                }
                DataType.DOUBLE -> {
                    input.getDataValue(key, StudioDataType.FORM_COACHING)?.float64Value?.let { onStoreDouble(it) }
                            ?: return
                }
                DataType.BOOLEAN -> {
                    input.getDataValue(key, StudioDataType.FORM_COACHING)?.booleanValue?.let { onStoreBoolean(it) }
                            ?: return
                }
            }

            // Reached only after the one store hook has run, so a subclass can act here on the
            // value it just stored.
            onComplete()
        }
    }

    protected abstract fun key(): StudioField

    /**
     * Hooks default to doing nothing, so a subclass needs to override only the one that matches
     * its DataType.
     */
    protected open fun onStoreString(value: String?) {}

    protected open fun onStoreLong(value: Long) {}

    protected open fun onStoreDouble(value: Double) {}

    protected open fun onStoreBoolean(value: Boolean) {}

    protected abstract fun onComplete()

    enum class DataType {
        STRING, LONG, DOUBLE, BOOLEAN
    }
}
