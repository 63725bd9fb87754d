@file:JvmName("RoutineLookupKt")

package com.velvadex.android.workout

/**
 * Picks a lookup strategy from the identifiers resolved for the workout.
 *
 * - A non-blank session id is always used when present.
 * - Otherwise the non-blank context ids are used.
 * - If neither is present, no lookup is done.
 */
fun routineLookupFor(bundleSessionId: String?, workoutContextIds: List<String>?): RoutineLookup = when {
    // A non-blank session id wins even when context ids are also supplied.
    !bundleSessionId.isNullOrBlank() -> RoutineLookup.BySessionId(bundleSessionId)
    else -> workoutContextIds.orEmpty().filter { it.isNotBlank() }.let {
        if (it.isEmpty()) RoutineLookup.None else RoutineLookup.ByContextIds(it)
    }
}
