/*
 * Implements a RecyclerView item animator that queues add, remove, move and change requests and
 * plays them in stages when runPendingAnimations is called. Each animate* call first settles any
 * animation on the holder through resetAnimation, sets the view's starting state and records the
 * request in a pending list. runPendingAnimations starts removals at once, then moves and changes
 * after the remove duration, then additions after both. Each later stage is copied into a batch in
 * movesList, changesList or additionsList and stays there until its runnable starts. endAnimation
 * and endAnimations drain the pending lists, the batches and the running animators, snapping views
 * to their final state and dispatching the finished callbacks.
 */
package unnamed

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * isRunning reads every queue, batch and started-animation list declared below, so a holder counts
 * as running until it has left all of them.
 */
class DefaultRecyclerAnimator : SimpleItemAnimator() {
    /**
     * Built lazily in resetAnimation from a new ValueAnimator and set on each holder's
     * ViewPropertyAnimator, so every animation here starts from that interpolator rather than one
     * left by an earlier caller.
     */
    private var defaultInterpolator: TimeInterpolator? = null
    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()
    private val pendingChanges = ArrayList<ChangeInfo>()
    /**
     * Each inner list is one batch copied out of a pending list by runPendingAnimations and
     * waiting for its delayed runnable; the runnable empties the batch and removes it, and
     * endAnimation drops batches it has emptied.
     */
    private var additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    private var movesList = ArrayList<ArrayList<MoveInfo>>()
    private var changesList = ArrayList<ArrayList<ChangeInfo>>()
    /**
     * Holders whose ViewPropertyAnimator has been started; endAnimations cancels each of them, and
     * the getters below return these same list objects.
     */
    private var addAnimations = ArrayList<RecyclerView.ViewHolder>()
    private var moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    private var removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    private var changeAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val slideLeftAnimation = SlideRemoveAnimation()
    private val defaultAnimation = FadeRemoveAnimation()
    /**
     * Read once when the animator is constructed, so later changes to moveDuration don't alter the
     * slide-out length; defaultDuration does the same with removeDuration.
     */
    private val slideLeftDuration = moveDuration
    private val defaultDuration = removeDuration
    /**
     * Chooses between the fade and the slide-left removal in runPendingAnimations; the default,
     * true, selects the fade.
     */
    private var isDefaultRemoveAnimation = true
    private var animationsEnabled = true

    /**
     * Makes the view invisible (alpha 0) before queuing so the delayed fade-in in
     * runPendingAnimations starts from nothing; returning true asks RecyclerView to call
     * runPendingAnimations.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        holder.itemView.alpha = 0f
        pendingAdditions.add(holder)
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // When one holder serves both states there is nothing to cross-fade, so the change becomes
        // a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        } else {
            // Saves the old view's translation and alpha because resetAnimation can end a running
            // animation and reset them; restoring them lets the old view start its fade-out from
            // where it is currently drawn.
            val prevTranslationX = oldHolder.itemView.translationX
            val prevTranslationY = oldHolder.itemView.translationY
            val prevAlpha = oldHolder.itemView.alpha
            resetAnimation(oldHolder)
            oldHolder.itemView.translationX = prevTranslationX
            oldHolder.itemView.translationY = prevTranslationY
            oldHolder.itemView.alpha = prevAlpha
            resetAnimation(newHolder)
            // Offsets the new view back to where the old one appears, including the old view's
            // translation, truncated to whole pixels; e.g. fromX 0, toX 100 and prevTranslationX
            // 20 give deltaX -80.
            val deltaX = (-(toX.toFloat() - fromX - prevTranslationX).toInt()).toFloat()
            val deltaY = (-(toY.toFloat() - fromY - prevTranslationY).toInt()).toFloat()
            newHolder.itemView.translationX = deltaX
            newHolder.itemView.translationY = deltaY
            newHolder.itemView.alpha = 0f
            pendingChanges.add(ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
            return true
        }
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val view = holder.itemView
        // The start includes any translation left from an interrupted animation, so the move
        // continues from where the view is drawn; e.g. fromX 0 with translationX 10 and toX 50
        // gives startX 10 and deltaX 40, and translationX -40 keeps the view visually at 10.
        val startX = fromX + holder.itemView.translationX.toInt()
        val startY = fromY + holder.itemView.translationY.toInt()
        this.resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With no distance to travel the move finishes at once, and false tells RecyclerView that
        // no animation was queued.
        if (deltaX == 0 && deltaY == 0) {
            this.dispatchMoveFinished(holder)
        } else {
            if (deltaX != 0) {
                view.translationX = (-deltaX).toFloat()
            }
            if (deltaY != 0) {
                view.translationY = (-deltaY).toFloat()
            }
            // MoveInfo stores startX and startY rather than the raw from values, so the delta the
            // runnable computes matches the offset just applied.
            this.pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
            return true
        }
        return false
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        this.resetAnimation(holder)
        this.pendingRemovals.add(holder)
        return true
    }

    /**
     * Reports the whole animator as finished only when isRunning finds every queue, batch and
     * started-animation list empty.
     */
    fun dispatchIfIdle() {
        if (!this.isRunning()) {
            this.dispatchAnimationsFinished()
        }
    }

    /**
     * Resolves one side of a change: the new holder is checked first, then the old; a holder on
     * neither side leaves the info untouched and returns false. The matching slot is cleared so a
     * repeat call for that holder also returns false, the view is reset to opaque with no
     * translation, and dispatchChangeFinished receives true only for the old holder.
     */
    fun endChangeAnimationFor(
        info: ChangeInfo,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        var isOldItem = false
        if (info.getNewHolder() === holder) {
            info.clearNewHolder()
        } else {
            if (info.getOldHolder() !== holder) {
                return false
            }
            info.clearOldHolder()
            isOldItem = true
        }
        holder.itemView.alpha = 1f
        holder.itemView.translationX = 0f
        holder.itemView.translationY = 0f
        dispatchChangeFinished(holder, isOldItem)
        return true
    }

    /**
     * Cancels the holder's view animator, then searches every pending list and batch for the
     * holder, snapping its view to the end state and dispatching the matching finished callback
     * for each hit, and ends with dispatchIfIdle. The loops run from the last index down so
     * removeAt never shifts an entry that has not been visited yet.
     */
    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        view.animate().cancel()
        var i = this.pendingMoves.size - 1
        while (i >= 0) {
            if (this.pendingMoves[i].getHolder() === holder) {
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(holder)
                this.pendingMoves.removeAt(i)
            }
            --i
        }
        this.endChangeAnimations(holder, this.pendingChanges)
        // A queued removal never started fading, so the view is made opaque again before the
        // removal is reported finished.
        if (this.pendingRemovals.remove(holder)) {
            view.alpha = 1f
            dispatchRemoveFinished(holder)
        }
        if (this.pendingAdditions.remove(holder)) {
            view.alpha = 1f
            dispatchAddFinished(holder)
        }
        i = this.changesList.size - 1
        while (i >= 0) {
            val changes = this.changesList[i]
            this.endChangeAnimations(holder, changes)
            // Batches left empty are dropped here so they stop keeping isRunning true.
            if (changes.isEmpty()) {
                changesList.removeAt(i)
            }
            --i
        }
        i = movesList.size - 1
        while (i >= 0) {
            val moves = movesList[i]
            var j = moves.size - 1
            while (j >= 0) {
                if (moves[j].getHolder() === holder) {
                    view.translationY = 0f
                    view.translationX = 0f
                    dispatchMoveFinished(holder)
                    moves.removeAt(j)
                    if (moves.isEmpty()) {
                        movesList.removeAt(i)
                    }
                    // Stops at the first match in a batch; the outer loop still checks the
                    // remaining batches.
                    break
                }
                --j
            }
            --i
        }
        i = additionsList.size - 1
        while (i >= 0) {
            val additions = additionsList[i]
            if (additions.remove(holder)) {
                view.alpha = 1f
                dispatchAddFinished(holder)
                if (additions.isEmpty()) {
                    additionsList.removeAt(i)
                }
            }
            --i
        }
        this.dispatchIfIdle()
    }

    /**
     * Ends the queued work first, then returns early if nothing else is left; only when batches or
     * started animations remain does it finish the batches, cancel the started animators and call
     * dispatchAnimationsFinished. Removals still queued are reported finished with no change to
     * their views.
     */
    override fun endAnimations() {
        var i = this.pendingMoves.size - 1
        while (i >= 0) {
            val moveInfo = this.pendingMoves[i]
            val view = moveInfo.getHolder().itemView
            view.translationY = 0f
            view.translationX = 0f
            dispatchMoveFinished(moveInfo.getHolder())
            pendingMoves.removeAt(i)
            --i
        }
        i = this.pendingRemovals.size - 1
        while (i >= 0) {
            val holder = this.pendingRemovals[i]
            dispatchRemoveFinished(holder)
            pendingRemovals.removeAt(i)
            --i
        }
        i = this.pendingAdditions.size - 1
        while (i >= 0) {
            val holder = this.pendingAdditions[i]
            holder.itemView.alpha = 1f
            dispatchAddFinished(holder)
            this.pendingAdditions.removeAt(i)
            --i
        }
        // A ChangeInfo may still hold one or both holders; each remaining side is finished before
        // the pending list is cleared below.
        i = this.pendingChanges.size - 1
        while (i >= 0) {
            val changeInfo = this.pendingChanges[i]
            if (changeInfo.getOldHolder() != null) {
                this.endChangeAnimationFor(changeInfo, changeInfo.getOldHolder()!!)
            }
            if (changeInfo.getNewHolder() != null) {
                this.endChangeAnimationFor(changeInfo, changeInfo.getNewHolder()!!)
            }
            --i
        }
        this.pendingChanges.clear()
        // When the queues were the only work, the method stops here, after the per-item finished
        // callbacks above and without calling dispatchAnimationsFinished.
        if (!this.isRunning()) {
            return
        }
        var listIndex = this.movesList.size - 1
        while (listIndex >= 0) {
            val moves = this.movesList[listIndex]
            var j = moves.size - 1
            while (j >= 0) {
                val moveInfo = moves[j]
                val view = moveInfo.getHolder().itemView
                view.translationY = 0f
                view.translationX = 0f
                dispatchMoveFinished(moveInfo.getHolder())
                moves.removeAt(j)
                if (moves.isEmpty()) {
                    this.movesList.remove(moves)
                }
                --j
            }
            --listIndex
        }
        listIndex = this.additionsList.size - 1
        while (listIndex >= 0) {
            val additions = this.additionsList[listIndex]
            var j = additions.size - 1
            while (j >= 0) {
                val holder = additions[j]
                val view = holder.itemView
                view.alpha = 1f
                dispatchAddFinished(holder)
                additions.removeAt(j)
                if (additions.isEmpty()) {
                    this.additionsList.remove(additions)
                }
                --j
            }
            --listIndex
        }
        listIndex = this.changesList.size - 1
        while (listIndex >= 0) {
            val changes = this.changesList[listIndex]
            var j = changes.size - 1
            while (j >= 0) {
                val changeInfo = changes[j]
                if (changeInfo.getOldHolder() != null) {
                    this.endChangeAnimationFor(changeInfo, changeInfo.getOldHolder()!!)
                }
                if (changeInfo.getNewHolder() != null) {
                    this.endChangeAnimationFor(changeInfo, changeInfo.getNewHolder()!!)
                }
                if (changes.isEmpty()) {
                    this.changesList.remove(changes)
                }
                --j
            }
            --listIndex
        }
        // Cancels the ViewPropertyAnimator of every holder whose animation was started, in remove,
        // move, add, change order, before the final dispatch.
        this.cancelAnimations(this.removeAnimations)
        this.cancelAnimations(this.moveAnimations)
        this.cancelAnimations(this.addAnimations)
        this.cancelAnimations(this.changeAnimations)
        this.dispatchAnimationsFinished()
    }

    fun getAddAnimations(): ArrayList<RecyclerView.ViewHolder> {
        return this.addAnimations
    }

    fun getChangeAnimations(): ArrayList<RecyclerView.ViewHolder> {
        return this.changeAnimations
    }

    fun getMoveAnimations(): ArrayList<RecyclerView.ViewHolder> {
        return this.moveAnimations
    }

    /**
     * Counts the animator as running while any of the eleven collections holds an entry: the four
     * pending queues, the four started-animation lists or the three batch lists.
     */
    override fun isRunning(): Boolean {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() ||
            !this.pendingRemovals.isEmpty() || !this.moveAnimations.isEmpty() || !this.removeAnimations.isEmpty() ||
            !this.addAnimations.isEmpty() || !this.changeAnimations.isEmpty() || !this.movesList.isEmpty() ||
            !this.additionsList.isEmpty() || !this.changesList.isEmpty()
    }

    fun getRemoveAnimations(): ArrayList<RecyclerView.ViewHolder> {
        return this.removeAnimations
    }

    /**
     * Read only at the start of runPendingAnimations, so it affects the next run and not
     * animations already started.
     */
    fun setAnimationsEnabled(enabled: Boolean) {
        this.animationsEnabled = enabled
    }

    /**
     * Read as each removal starts; true picks FadeRemoveAnimation and false picks
     * SlideRemoveAnimation.
     */
    fun setDefaultRemoveAnimation(useDefault: Boolean) {
        this.isDefaultRemoveAnimation = useDefault
    }

    /**
     * Walks the list from the end and cancels each holder's view animator; the safe calls skip
     * null holders.
     */
    fun cancelAnimations(set: List<RecyclerView.ViewHolder?>) {
        var i = set.size - 1
        while (i >= 0) {
            val animator = set[i]?.itemView?.animate()
            animator?.cancel()
            --i
        }
    }

    /**
     * Ends the holder's side of every change in the list and removes a ChangeInfo only once both
     * of its holders have been cleared; iterating backwards keeps those removals from skipping
     * entries.
     */
    fun endChangeAnimations(
        viewHolder: RecyclerView.ViewHolder,
        list: MutableList<ChangeInfo>
    ) {
        var index = list.size - 1
        while (index >= 0) {
            val changeInfo = list[index]
            if (this.endChangeAnimationFor(changeInfo, viewHolder) && (changeInfo.getOldHolder() == null) && (changeInfo.getNewHolder() == null)) {
                list.remove(changeInfo)
            }
            --index
        }
    }

    /**
     * Gives the view animator the shared default interpolator, then endAnimation cancels it and
     * settles any queued work for the holder, so each animate* call begins from a settled view.
     */
    fun resetAnimation(holder: RecyclerView.ViewHolder) {
        if (defaultInterpolator == null) {
            this.defaultInterpolator = ValueAnimator().interpolator
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator)
        this.endAnimation(holder)
    }

    override fun runPendingAnimations() {
        // With animations off, every queued request ends at once in its final state.
        if (!this.animationsEnabled) {
            this.endAnimations()
            return
        }
        // The four flags are taken before the queues are cleared and decide both whether anything
        // runs and how long each later stage waits.
        val removalsEmpty = this.pendingRemovals.isEmpty()
        val movesEmpty = this.pendingMoves.isEmpty()
        val changesEmpty = this.pendingChanges.isEmpty()
        val additionsEmpty = this.pendingAdditions.isEmpty()
        if (removalsEmpty) {
            if (movesEmpty) {
                if (additionsEmpty) {
                    if (changesEmpty) {
                        return
                    }
                }
            }
        }
        // Removals start immediately with the chosen effect; the holder joins removeAnimations
        // before start so isRunning stays true while it plays.
        val removals = this.pendingRemovals.iterator()
        while (removals.hasNext()) {
            val holder = removals.next()
            val info: ItemAnimationInfo
            if (this.isDefaultRemoveAnimation) {
                info = this.defaultAnimation
            } else {
                info = this.slideLeftAnimation
            }
            val view = holder.itemView
            val animator = view.animate()
            this.removeAnimations.add(holder)
            info.applyRemoveAnimation(view, animator)
                .setListener(RemoveAnimatorListener(this, holder, animator, info, view))
                .start()
        }
        this.pendingRemovals.clear()
        // Moves are copied into a batch registered in movesList, so the pending queue can be
        // cleared and reused while the batch waits for its runnable.
        if (!movesEmpty) {
            val moves = ArrayList<MoveInfo>()
            moves.addAll(this.pendingMoves)
            this.movesList.add(moves)
            this.pendingMoves.clear()
            // Each view animates from the negative offset set in animateMove back to zero
            // translation; an axis whose delta is zero is not animated.
            val mover = Runnable {
                for (moveInfo in moves) {
                    val holder = moveInfo.getHolder()
                    val view = holder.itemView
                    val deltaX = moveInfo.getToX() - moveInfo.getFromX()
                    val deltaY = moveInfo.getToY() - moveInfo.getFromY()
                    if (deltaX != 0) {
                        view.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0f)
                    }
                    val animation = view.animate()
                    this@DefaultRecyclerAnimator.moveAnimations.add(holder)
                    animation.setDuration(this@DefaultRecyclerAnimator.moveDuration)
                        .setListener(
                            MoveAnimatorListener(this@DefaultRecyclerAnimator, holder, deltaX, view, deltaY, animation)
                        )
                        .start()
                }
                moves.clear()
                this@DefaultRecyclerAnimator.movesList.remove(moves)
            }
            // While removals run, moves wait removeDuration so items slide into gaps only after
            // the removed items are gone; the runnable is posted on the first moved view for its
            // animation frame after that delay.
            if (!removalsEmpty) {
                ViewCompat.postOnAnimationDelayed(moves[0].getHolder().itemView, mover, removeDuration)
            } else {
                mover.run()
            }
        }
        if (!changesEmpty) {
            val changes = ArrayList<ChangeInfo>()
            changes.addAll(this.pendingChanges)
            this.changesList.add(changes)
            this.pendingChanges.clear()
            // The old view slides by the layout delta and fades out while the new view returns
            // from its offset to zero and fades in, both over changeDuration.
            val changer = Runnable {
                for (changeInfo in changes) {
                    val oldView = changeInfo.getOldHolder()?.itemView
                    val newView = changeInfo.getNewHolder()?.itemView
                    if (oldView != null) {
                        val oldViewAnimation = oldView.animate().setDuration(this@DefaultRecyclerAnimator.changeDuration)
                        this@DefaultRecyclerAnimator.changeAnimations.add(changeInfo.getOldHolder()!!)
                        oldViewAnimation.translationX((changeInfo.getToX() - changeInfo.getFromX()).toFloat())
                        oldViewAnimation.translationY((changeInfo.getToY() - changeInfo.getFromY()).toFloat())
                        oldViewAnimation.alpha(0f)
                            .setListener(
                                OldChangeAnimatorListener(this@DefaultRecyclerAnimator, changeInfo, oldViewAnimation, oldView)
                            )
                            .start()
                    }
                    if (newView != null) {
                        val newViewAnimation = newView.animate()
                        this@DefaultRecyclerAnimator.changeAnimations.add(changeInfo.getNewHolder()!!)
                        newViewAnimation.translationX(0f).translationY(0f)
                            .setDuration(this@DefaultRecyclerAnimator.changeDuration).alpha(1f)
                            .setListener(
                                NewChangeAnimatorListener(this@DefaultRecyclerAnimator, changeInfo, newViewAnimation, newView)
                            )
                            .start()
                    }
                }
                changes.clear()
                this@DefaultRecyclerAnimator.changesList.remove(changes)
            }
            if (!removalsEmpty) {
                // The post is anchored on the view of the first change's old holder; like the move
                // stage it waits removeDuration when removals are running.
                val holder = changes[0].getOldHolder()!!
                ViewCompat.postOnAnimationDelayed(holder.itemView, changer, removeDuration)
            } else {
                changer.run()
            }
        }
        if (!additionsEmpty) {
            val additions = ArrayList<RecyclerView.ViewHolder>()
            additions.addAll(this.pendingAdditions)
            this.additionsList.add(additions)
            this.pendingAdditions.clear()
            val adder = Runnable {
                for (holder in additions) {
                    val view = holder.itemView
                    val animation = view.animate()
                    this@DefaultRecyclerAnimator.addAnimations.add(holder)
                    animation.alpha(1f).setDuration(this@DefaultRecyclerAnimator.addDuration)
                        .setListener(AddAnimatorListener(this@DefaultRecyclerAnimator, holder, view, animation))
                        .start()
                }
                additions.clear()
                this@DefaultRecyclerAnimator.additionsList.remove(additions)
            }
            // With no removals, moves or changes, additions start at once with no post.
            if (removalsEmpty) {
                if (movesEmpty) {
                    if (changesEmpty) {
                        adder.run()
                        return
                    }
                }
            }
            // Additions wait for removals and then for the longer of moves and changes, which run
            // side by side; e.g. removeDuration 120, moveDuration 250 and no changes give a delay
            // of 370 ms.
            val removeDelay = if (!removalsEmpty) this.removeDuration else 0L
            val moveDelay = if (!movesEmpty) this.moveDuration else 0L
            val changeDelay = if (!changesEmpty) this.changeDuration else 0L
            val totalDelay = maxOf(moveDelay, changeDelay) + removeDelay
            ViewCompat.postOnAnimationDelayed(additions[0].itemView, adder, totalDelay)
        }
    }

    /**
     * Fades the removed view to transparent over the duration taken from removeDuration at
     * construction; resetView restores full opacity.
     */
    inner class FadeRemoveAnimation : ItemAnimationInfo {
        override fun applyRemoveAnimation(view: View, animator: ViewPropertyAnimator): ViewPropertyAnimator {
            animator.setDuration(defaultDuration)
            animator.alpha(0f)
            return animator
        }

        override fun resetView(view: View) {
            view.alpha = 1f
        }
    }

    /**
     * Pairs the two holders of a change with its layout coordinates; the public constructor fills
     * in the coordinates, and each holder slot is nulled on its own as that side finishes, so the
     * change is done once both are null.
     */
    class ChangeInfo private constructor(
        private var oldHolder: RecyclerView.ViewHolder?,
        private var newHolder: RecyclerView.ViewHolder?
    ) {
        private var fromX = 0
        private var fromY = 0
        private var toX = 0
        private var toY = 0

        constructor(
            oldHolder: RecyclerView.ViewHolder,
            newHolder: RecyclerView.ViewHolder,
            fromX: Int,
            fromY: Int,
            toX: Int,
            toY: Int

        ) : this(oldHolder, newHolder) {
            this.fromX = fromX
            this.fromY = fromY
            this.toX = toX
            this.toY = toY
        }

        fun getFromX(): Int {
            return this.fromX
        }

        fun getFromY(): Int {
            return this.fromY
        }

        fun getNewHolder(): RecyclerView.ViewHolder? {
            return this.newHolder
        }

        fun getOldHolder(): RecyclerView.ViewHolder? {
            return this.oldHolder
        }

        fun getToX(): Int {
            return this.toX
        }

        fun getToY(): Int {
            return this.toY
        }

        fun clearNewHolder() {
            this.newHolder = null
        }

        fun clearOldHolder() {
            this.oldHolder = null
        }

        override fun toString(): String {
            val holder = this.oldHolder
            return "ChangeInfo{oldHolder=" + holder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}'
        }

    }

    /**
     * Records a queued move with its effective start, which includes any translation carried over
     * from an interrupted animation; as an inner class each instance also refers to its animator.
     */
    inner class MoveInfo(
        private val holder: RecyclerView.ViewHolder,
        private val fromX: Int,
        private val fromY: Int,
        private val toX: Int,
        private val toY: Int

    ) {

        fun getFromX(): Int {
            return this.fromX
        }

        fun getFromY(): Int {
            return this.fromY
        }

        fun getHolder(): RecyclerView.ViewHolder {
            return this.holder
        }

        fun getToX(): Int {
            return this.toX
        }

        fun getToY(): Int {
            return this.toY
        }

    }

    /**
     * Slides the removed view left by its measured width over slideLeftDuration, moving it fully
     * out of its own bounds; resetView clears the translation.
     */
    inner class SlideRemoveAnimation : ItemAnimationInfo {
        override fun applyRemoveAnimation(view: View, animator: ViewPropertyAnimator): ViewPropertyAnimator {
            animator.setDuration(slideLeftDuration)
            animator.translationX(-view.measuredWidth.toFloat())
            return animator
        }

        override fun resetView(view: View) {
            view.translationX = 0f
        }
    }
}
