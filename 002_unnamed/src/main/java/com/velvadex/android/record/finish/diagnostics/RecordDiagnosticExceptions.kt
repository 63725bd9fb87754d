package com.velvadex.android.record.finish.diagnostics

/*
 * The errors that the recording and save flow report (MmfLogger.reportError) when the recording's
 * state and the stored workouts disagree.
 */

/** A recorded workout could not be written to the local pending workouts. */
class PendingWorkoutLocalSaveFailureException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** The stored recording state and the in-memory one were found to disagree. */
class RecordStateDivergenceDetectedException(message: String) : RuntimeException(message)

/** A recording could not be stopped because its states still disagree. */
class RecordStateDivergedException(message: String) : RuntimeException(message)

/** The save screen found no not-ready pending workout to save. */
class RecordSaveCountSelectionMismatchException(message: String) : RuntimeException(message)

/** The save screen got a save model without its pending workout. */
class RecordSaveNullPendingModelException(message: String) : RuntimeException(message)
