package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects the flow in the given scope, handing every value to the action in turn.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/**
 * Observes the flow in the given scope: each value is handed to the action, one after the other.
 */
fun <T> Flow<T>.observeIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job = collectIn(scope, action)

/**
 * Collects the flow in the given scope; a new value cancels the action still running for the
 * previous one.
 */
fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collectLatest(action) }

/**
 * Collects the flow in the given scope for an action that takes its values as nullable.
 */
fun <T> Flow<T?>.collectNullableIn(scope: CoroutineScope, action: suspend (T?) -> Unit): Job = collectIn(scope, action)
