/*
 * Runs a subclass's doWork on the io dispatcher inside a scope bound to the main dispatcher. It
 * calls onPreExecute before the work, then exactly one of onError or onSuccess afterwards, back on
 * the main dispatcher. isRunning is set when execute starts and cleared when the callbacks finish
 * or the task is cleared. cancelTask cancels the shared scope and then calls onCancelled.
 */
package com.velvadex.android.dal

import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityTypeException
import unnamed.DispatcherProvider

abstract class CoroutineTask<U, T>(val dispatcherProvider: DispatcherProvider) {

    var isCancelled = false
    var isRunning = false

    /**
     * There is one scope per instance, so once clear cancels it, later execute calls launch
     * nothing.
     */
    val scope = CoroutineScope(Job() + dispatcherProvider.main)

    open fun onPreExecute() {
        // optional to override
    }

    open fun onCancelled() {
        // optional to override
    }

    abstract fun onError(exception: Exception)

    abstract fun onSuccess(output: T?)

    @Throws(
        ActivityTypeException::class,
        IOException::class,
        IllegalAccessException::class,
        InterruptedException::class,
        NoSuchFieldException::class,
        ExecutionException::class
    )
    abstract suspend fun doWork(input: U?): T?

    @JvmOverloads
    fun execute(input: U? = null)  {
        // Only exceptions raised while starting the coroutine reach the outer catch; failures
        // thrown by doWork are caught inside the io block instead.
        try {
            isRunning = true
            scope.launch {
                onPreExecute()
                var result: T? = null
                var ex: Exception? = null
                withContext(dispatcherProvider.io) {
                    try {
                        result = doWork(input)
                    } catch (exception: Exception) {
                        ex = exception
                    }
                }
                // onError returns Unit, so the elvis branch runs onSuccess only when doWork threw
                // nothing.
                ex?.let {
                    onError(it)
                } ?: onSuccess(result)
                isRunning = false
            }
        } catch (ex: Exception) {
            onError(ex)
            isRunning = false
        }
    }

    open fun clear() {
        if (scope.isActive) scope.cancel()
        isRunning = false
    }

    fun cancelTask() {
        clear()
        isCancelled = true
        onCancelled()
    }
}
