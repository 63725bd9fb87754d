/*
 * Fetches the user profile photo for ref and stores the result, typed only as Any?, in the
 * caller's holder.
 */
package com.velvadex.android.activity.feed

import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import kotlin.jvm.internal.Ref

internal suspend fun FeedRepository.fetchUserProfilePhoto(
    profilePhoto: Ref.ObjectRef<Any?>,
    ref: UserProfilePhotoRef
) {
    profilePhoto.element = userProfilePhotoManager.fetchUserProfilePhoto(ref)
}
