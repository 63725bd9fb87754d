/*
 * Keeps the latest CreatePostData in LiveData: callers set or clear it through postValue, and
 * observers read it through the read-only feedStoryPosted.
 */
package com.velvadex.android.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvadex.android.activity.feed.create.CreatePostData

class ShareStoryFeedListener {
    private val mutableFeedStoryPosted = MutableLiveData<CreatePostData?>()
    val feedStoryPosted: LiveData<CreatePostData?> = mutableFeedStoryPosted

    fun clearValue() {
        // postValue applies the value later on the main thread, so if several posts land before
        // then, only the last one is delivered.
        mutableFeedStoryPosted.postValue(null)
    }

    fun setValue(createPostData: CreatePostData?) {
        mutableFeedStoryPosted.postValue(createPostData)
    }
}
