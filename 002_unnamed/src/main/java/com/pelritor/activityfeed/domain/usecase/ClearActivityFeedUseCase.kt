package com.pelritor.activityfeed.domain.usecase

import com.pelritor.activityfeed.data.db.ActivityFeedDatabase_Impl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Wipes the activity feed stored on the device, as a sign-out does. */
class ClearActivityFeedUseCase @Inject constructor(private val database: ActivityFeedDatabase_Impl) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        database.clearAllTables()
    }
}
