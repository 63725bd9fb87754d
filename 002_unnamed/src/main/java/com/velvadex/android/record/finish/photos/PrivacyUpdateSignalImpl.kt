package com.velvadex.android.record.finish.photos

import androidx.lifecycle.asFlow
import com.velvadex.android.social.ShareStoryPrivacyListener
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import unnamed.PrivacyUpdateSignal

/**
 * Production binding for [PrivacyUpdateSignal]. Exposes the privacy-updated
 * stories of [ShareStoryPrivacyListener] as a [Flow] so consumers can
 * subscribe without using the listener directly.
 */
@Singleton
class PrivacyUpdateSignalImpl @Inject constructor(
    private val shareStoryPrivacyListener: ShareStoryPrivacyListener
) : PrivacyUpdateSignal {

    /**
     * Nulls from the LiveData are dropped, so collectors only see real stories despite the
     * nullable element type.
     */
    override val updates: Flow<ActivityStory?> =
        shareStoryPrivacyListener.privacyStoryUpdated.asFlow().filter { it != null }
}
