/*
 * Base for trackers that check values against bounds; subclasses supply the field key and both
 * bounds, and isWithinSpecifiedRange accepts values equal to either end.
 */
package com.velvadex.android.studio.util

import unnamed.FieldName
import unnamed.TrackerBase

abstract class AcceptableRangeProcessor : TrackerBase() {
    protected abstract val key: FieldName
    protected abstract val minValue: Double // inclusive
    protected abstract val maxValue: Double // inclusive

    protected fun <T> isWithinSpecifiedRange(value: T, minValue: T, maxValue: T): Boolean
            where T : Number, T : Comparable<T> {
        if (value >= minValue && value <= maxValue) {
            return true
        }

        return false
    }
}
