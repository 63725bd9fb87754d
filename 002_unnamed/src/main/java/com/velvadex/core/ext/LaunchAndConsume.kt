package com.velvadex.core.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in the scope, handing each value to consume as its receiver, until the scope ends.
 */
fun <T> launchAndConsume(flow: Flow<T>, scope: CoroutineScope, consume: T.() -> Unit): Job =
    scope.launch { flow.collect { it.consume() } }
