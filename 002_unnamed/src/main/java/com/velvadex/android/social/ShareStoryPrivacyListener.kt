package com.velvadex.android.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ua.zenvenix.activitystory.ActivityStory

/** Passes on a story whose privacy a share changed, to those who watch [privacyStoryUpdated]. */
class ShareStoryPrivacyListener {

    private val storyUpdated = MutableLiveData<ActivityStory?>()

    val privacyStoryUpdated: LiveData<ActivityStory?>
        get() = storyUpdated

    /** Posts [story], as the server now keeps it, from any thread. */
    fun updatePrivacyForStory(story: ActivityStory?) {
        storyUpdated.postValue(story)
    }
}
