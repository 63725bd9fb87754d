package com.velvadex.android.record.popups.content

/**
 * Priority for a [PostWorkoutContent] item in the [PostWorkoutContentManager]'s priority queue.
 */
enum class ContentPriority {
    /**
     * Declaration order is the ranking: compareTo and the manager's comparator use ordinal, so
     * reordering changes which content wins.
     */
    LOW,
    NORMAL,
    HIGH
}
