/*
 * Base node for handlers attached to a job: each node sits in a lock-free linked list, reports
 * itself active with no list of its own, and asks its job to remove it when disposed.
 */
package unnamed

internal abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    override val list: NodeList? get() = null
    override val isActive get() = true
    /**
     * Must be assigned before parent, dispose or toString are used, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    open val parent: Job get() = job

    abstract fun invoke(cause: Throwable?)

    open val onCancelling: Boolean
        get() = false

    override fun dispose() = job.removeNode(this)

    override fun toString() = "${javaClass.simpleName}@$hexAddress[job@${job.hexAddress}]"
}
