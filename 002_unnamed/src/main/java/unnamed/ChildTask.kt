/*
 * Models a nested task whose changes are folded into its parent task when applied. Construction
 * marks the parent as having an active nested task, and either dispose or a successful apply
 * reverses that once, guarded by parentReleased. apply first checks that the parent is still open.
 * It then merges modifications against the parent's id and invalid set, and moves ids, previous
 * ids and pinned ids into the parent under TaskSupport.lock.
 */
package unnamed

class ChildTask(
    id: Long,
    invalid: IdSet,
    function: Function1<Any, Unit>,
    secondFunction: Function1<Any?, Unit>,
    val parent: Task2
) : Task2(id, invalid, function, secondFunction) {
    /**
     * Ensures nestedDeactivated runs at most once across dispose and apply.
     */
    var parentReleased = false

    init {
        parent.nestedActivated()
    }

    override fun dispose() {
        if (!disposed) {
            super.dispose()
            if (!parentReleased) {
                parentReleased = true
                parent.nestedDeactivated()
            }
        }
    }

    override fun apply(): IconResolver {
        if (parent.applied || parent.disposed) {
            return ApplyFailure(this)
        }
        val modified = this.modified
        val id = this.id
        // Merges are computed before taking the lock and only when there are modifications;
        // otherwise applyModifications receives null.
        val merges = if (modified != null) TaskSupport.optimisticMerges(parent.id, this, parent.invalid) else null
        // Hand this task's changes and bookkeeping over to the parent under the shared lock.
        synchronized(TaskSupport.lock) {
            TaskSupport.validateOpen(this)
            if (modified == null || modified.size == 0) {
                closeAndRelease()
            } else {
                val result = applyModifications(parent.id, modified, merges, parent.invalid)
                // Returns before any parent bookkeeping, and parentReleased stays false, so
                // releasing the parent is still pending.
                if (result != ApplySuccess) {
                    return result
                }
                val parentModified = parent.modified
                // If the parent already has a set, the child's entries are added to it; otherwise
                // the parent takes the child's set and the child drops its own reference.
                if (parentModified != null) {
                    parentModified.addAll(modified)
                } else {
                    parent.modified = modified
                    this.modified = null
                }
            }
            // The parent advances only when its id is older than this task's, for example parent 5
            // and child 7.
            if (parent.id < id) {
                parent.advance()
            }
            // The child's id and its previous ids stop counting as invalid for the parent, and the
            // child id is then recorded among the parent's previous ids.
            parent.invalid = parent.invalid.clear(id).andNot(previousIds)
            parent.recordPrevious(id)
            val pinned = pinnedId
            pinnedId = -1
            if (pinned >= 0) {
                parent.pinnedIds = parent.pinnedIds + pinned
            }
            // This is the same lock as the enclosing block; reentrant JVM monitors let this
            // nesting proceed without deadlock.
            synchronized(TaskSupport.lock) {
                parent.previousIds = parent.previousIds.or(previousIds)
            }
            val ownPinned = this.pinnedIds
            if (ownPinned.isNotEmpty()) {
                val parentPinned = parent.pinnedIds
                parent.pinnedIds = if (parentPinned.isNotEmpty()) parentPinned + ownPinned else ownPinned
            }
        }
        applied = true
        if (!parentReleased) {
            parentReleased = true
            parent.nestedDeactivated()
        }
        return ApplySuccess
    }
}
