/*
 * Bridges the callback bundle to the legacy social bar listener, forwarding each legacy event to
 * its matching callback.
 */
package com.velvadex.android.record.finish.photos

import unnamed.SocialBarActionListener
import unnamed.SocialBarCallbacks

/**
 * Adapts a [SocialBarCallbacks] bundle to the legacy
 * [SocialBarActionListener] interface.
 */
internal fun SocialBarCallbacks.toLegacyListener(): SocialBarActionListener =
    object : SocialBarActionListener {
        // Like and unlike names differ between the two interfaces, so no qualifier is needed.
        override fun onStoryLiked() {
            onLike()
        }

        override fun onStoryUnliked() {
            onUnlike()
        }

        // The qualified receiver is needed because an unqualified call would resolve to this
        // object's own onCommentClicked and recurse forever.
        override fun onCommentClicked() {
            this@toLegacyListener.onCommentClicked()
        }

        override fun onStoryCommented(comment: String) {
            this@toLegacyListener.onStoryCommented(comment)
        }

        override fun onStoryShared() {
            this@toLegacyListener.onStoryShared()
        }

        override fun onPrivacyError() {
            this@toLegacyListener.onPrivacyError()
        }

        override fun onBackPressed() {
            // The back callback is only read here, not invoked.
            this@toLegacyListener.onBackPressed
        }
    }
