/*
 * Removes every stored entry from a mutable preferences instance in one call.
 */
package com.velvadex.android.analytics

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearRecordAnalytics() = clear()
