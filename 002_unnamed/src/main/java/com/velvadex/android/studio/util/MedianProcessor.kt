/*
 * Keeps a bounded window of recent doubles and reports its median; subclasses set the window
 * length and own the list passed to both methods.
 */
package com.velvadex.android.studio.util

import unnamed.TrackerBase
import java.util.Arrays
import java.util.LinkedList

abstract class MedianProcessor : TrackerBase() {
    protected abstract val listSize: Int

    protected fun addItem(values: LinkedList<Double>, itemToAdd: Double) {
        // Newest values sit at the head, so the tail removal drops the oldest one.
        values.addFirst(itemToAdd)
        if (values.size > listSize) {
            values.removeLast()
        }
    }

    protected fun getMedian(values: LinkedList<Double>): Double {
        if (values.isEmpty()) {
            return 0.0
        }

        val sortedValues = values.toTypedArray()
        Arrays.sort(sortedValues)
        // An even count averages the two middle values, e.g. [1,3,5,7] gives (5+3)/2 = 4.0.
        return if (sortedValues.size % 2 == 0) {
            (sortedValues[sortedValues.size / 2] +
                    sortedValues[sortedValues.size / 2 - 1]) / 2
        } else {
            sortedValues[sortedValues.size / 2]
        }
    }
}
