/*
 * Pairs a display string with its label and an integer order.
 */
package com.velvadex.android.record.finish

data class RecordSaveStat(val displayString: String, val labelString: String, val order: Int)
