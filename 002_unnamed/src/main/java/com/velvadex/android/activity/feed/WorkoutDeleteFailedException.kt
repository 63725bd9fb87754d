package com.velvadex.android.activity.feed

/**
 * Thrown by FeedRepository.deleteWorkout when the workout could not be kept among the recently deleted ones, so it was
 * not deleted.
 */
class WorkoutDeleteFailedException : Exception()
