package com.velvadex.android.record.finish

enum class RecordSaveFlow {
	/**
	 * Passed as a Serializable bundle extra, so renaming a constant breaks reading it back from a
	 * saved bundle.
	 */
	NORMAL,
	/** User is saving a gym workout */
	GYM_WORKOUTS
}
