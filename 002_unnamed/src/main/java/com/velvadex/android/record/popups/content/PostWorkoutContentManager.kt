package com.velvadex.android.record.popups.content

import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.MmfLogger
import java.util.Comparator
import java.util.concurrent.ConcurrentSkipListSet
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.PostWorkoutContent

@Singleton
class PostWorkoutContentManager @Inject constructor() {

    // Higher priority first
    private val comparator: Comparator<PostWorkoutContent> = Comparator { item, item2 ->
        item2.priority.ordinal - item.priority.ordinal
    }
    /**
     * Uses a concurrent sorted set, so push and pop can be called from different threads.
     */
    private val priorityQueue: ConcurrentSkipListSet<PostWorkoutContent> = ConcurrentSkipListSet(comparator)

    /**
     * While false, canShow is false and pop returns null, but queued items stay in the set.
     */
    var enabled: Boolean = false

    /**
     * LOW is the lowest rank, so this pops the head whenever the manager is enabled and not empty.
     */
    fun pop(): PostWorkoutContent? = pop(ContentPriority.LOW)

    fun canShow(priority: ContentPriority): Boolean {
        if (!enabled) return false
        // The head has the highest rank, so checking it answers for the whole set; e.g. a NORMAL
        // head fails canShow(HIGH).
        return !priorityQueue.isEmpty() && priorityQueue.first().priority >= priority
    }

    fun pop(priority: ContentPriority): PostWorkoutContent? {
        return if (canShow(priority)) priorityQueue.pollFirst() else null
    }

    fun push(content: PostWorkoutContent) {
        priorityQueue.add(content)
    }

    fun show(hostActivity: HostActivity) {
        // Because the priority queue orders by ContentPriority,
        // a high priority item will be shown before a low priority item.
        // Items of equal priority compare as equal, so the set keeps only one of them.

        val content = pop()
        MmfLogger.info(PostWorkoutContentManager::class.java, "PostWorkoutContentManager.show: content=$content")
        content?.displayContent(hostActivity)
    }
}
