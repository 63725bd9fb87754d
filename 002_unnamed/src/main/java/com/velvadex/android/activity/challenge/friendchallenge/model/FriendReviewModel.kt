/*
 * Holds the three strings a friend row shows, with value equality over all three. They are passed
 * in directly or taken from a User, which the secondary constructor requires to be a UserImpl; its
 * location is formatted by locationOf.
 */
package com.velvadex.android.activity.challenge.friendchallenge.model

import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.location.LocationImpl

open class FriendReviewModel(
    val friendName: String?,
    val friendLocation: String?,
    val friendImageUrl: String?
) {
    companion object {
        /**
         * Gives "locality, region" when both are set (e.g. "Austin, TX"), the locality alone when
         * region is null or empty, and otherwise the region, which may itself be null or empty. A
         * location that is not a LocationImpl makes the cast throw.
         */
        private fun locationOf(user: UserImpl): String? {
            if (!(user.location as LocationImpl?)?.locality.isNullOrEmpty()) {
                val parenthesizedState = if ((user.location as LocationImpl).region.isNullOrEmpty()) {
                    ""
                } else {
                    ", ${(user.location as LocationImpl).region}"
                }

                return "${(user.location as LocationImpl).locality}$parenthesizedState"
            }

            return (user.location as LocationImpl?)?.region
        }
    }

    constructor(user: User) : this(
        (user as UserImpl).displayName,
        locationOf(user),
        user.userProfilePhoto?.getCustom(1080, 1080)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass instead of using "is" means a base instance never equals a subclass
        // instance, so equality stays symmetric.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as FriendReviewModel

        if (friendName != other.friendName) {
            return false
        }
        if (friendLocation != other.friendLocation) {
            return false
        }
        if (friendImageUrl != other.friendImageUrl) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = friendName?.hashCode() ?: 0
        result = 31 * result + (friendLocation?.hashCode() ?: 0)
        result = 31 * result + (friendImageUrl?.hashCode() ?: 0)
        return result
    }
}
