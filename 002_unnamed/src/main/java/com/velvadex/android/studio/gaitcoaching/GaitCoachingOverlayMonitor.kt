package com.velvadex.android.studio.gaitcoaching

import unnamed.CoachingType
import unnamed.GaitCoachingField
import unnamed.MonitorSource
import unnamed.StudioEvent

/**
 * Subclasses pick one value type through the constructor and read one key; the matching onStore
 * hook runs before onComplete.
 */
abstract class GaitCoachingOverlayMonitor protected constructor(val dataType: DataType) : MonitorSource() {

    /**
     * Call the correct onStore[type] for the configured [DataType], then [onComplete].
     */
    override suspend fun onEvent(event: StudioEvent) {
        val input = event
        val key: GaitCoachingField = key()

        when (dataType) {
            DataType.STRING -> {
                // The elvis return skips onComplete when the value is missing, so onComplete
                // runs only after a store.
                input.getDataValueByField(key, CoachingType.FORM_COACHING)?.getStringValue()?.let { onStoreString(it) }
                        ?: return
            }
            DataType.LONG -> {
                input.getDataValueByField(key, CoachingType.FORM_COACHING)?.getLongValue()?.let { onStoreLong(it) }
                        ?: return
            }
            DataType.DOUBLE -> {
                input.getDataValueByField(key, CoachingType.FORM_COACHING)?.getFloat64Value()?.let { onStoreDouble(it) }
                        ?: return
            }
            DataType.BOOLEAN -> {
                input.getDataValueByField(key, CoachingType.FORM_COACHING)?.getBooleanValue()?.let { onStoreBoolean(it) }
                        ?: return
            }
        }

        onComplete()
    }

    /**
     * Called on every data event, so it should return the same field each time.
     */
    protected abstract fun key(): GaitCoachingField

    /**
     * The value is nullable here even though only a non-null string is ever passed in.
     */
    protected open suspend fun onStoreString(value: String?) {}

    protected open suspend fun onStoreLong(value: Long) {}

    protected open suspend fun onStoreDouble(value: Double) {}

    protected open suspend fun onStoreBoolean(value: Boolean) {}

    protected abstract suspend fun onComplete()

    enum class DataType {
        STRING, LONG, DOUBLE, BOOLEAN
    }
}
