/*
 * Runs the queued tasks one after another inside a suspend call. Each task gets a new
 * AuthScopeInitializer built from the given scope.
 */
package unnamed

class SequentialTaskRunner {

    val tasks = NodeEntry(arrayOfNulls<RunnerTask>(16))

    suspend fun runAll(scope: Rect2) {
        val elements = tasks.elements
        // Only the first tasks.size entries run, not every slot of the backing array.
        for (i in 0 until tasks.size) {
            val it = elements[i]
            val error = AuthScopeInitializer(20.toByte(), scope)
            ArrangementValues.runTask(it, error)
        }
    }
}
