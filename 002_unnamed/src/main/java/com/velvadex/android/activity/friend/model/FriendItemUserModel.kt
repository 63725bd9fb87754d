/*
 * Builds the display-ready model for one friend row from a User. Name and location each become
 * either ready text or a resource id with two arguments, and a Context resolves them later. The
 * secondary constructor calls the private extension helpers below, which choose between the full
 * form, a single-part fallback and null.
 */
package com.velvadex.android.activity.friend.model

import com.velvadex.android.R
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.location.LocationImpl
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserImpl
import java.util.Objects
import unnamed.FriendItemStringFormat

data class FriendItemUserModel(
    val userRef: EntityRef<User>,
    val name: FriendItemStringFormat?,
    val location: FriendItemStringFormat?,
    val isLocationGone: Boolean,
    var isPendingInvite: Boolean,
    val thumbnailUrl: String?
) {
    /**
     * The user must be a UserImpl for the cast; thumbnailUrl takes the medium profile photo, or
     * null when there is none.
     */
    constructor(user: User, isPendingInvite: Boolean) : this(
        userRef = (user as UserImpl).ref,
        name = user.nameFormat(isPendingInvite),
        location = user.locationFormat(),
        isLocationGone = user.isLocationGone(),
        isPendingInvite = isPendingInvite,
        thumbnailUrl = user.userProfilePhoto?.medium
    )
}

/**
 * Pending invites show the display name, everyone else the full name;
 * both fall back to the first name alone.
 */
private fun UserImpl.nameFormat(isPendingInvite: Boolean): FriendItemStringFormat? {
    // Example: not pending, first "Ana", last empty gives null here, so the fallback below yields
    // raw "Ana".
    val format = if (isPendingInvite) {
        displayName.takeUnless { it.isNullOrEmpty() }?.let(::FriendItemStringFormatRaw)
    } else {
        val first = firstName?.takeUnless { it.isEmpty() }
        val last = lastName?.takeUnless { it.isEmpty() }

        if (!first.isNullOrEmpty() && !last.isNullOrEmpty()) {
            FriendItemStringFormatFormatted(
                R.string.full_name,
                Objects.requireNonNull(firstName),
                Objects.requireNonNull(lastName)
            )
        } else {
            null
        }
    }
    // The fallback only checks for null, so an empty first name still yields a raw empty string.
    return format ?: firstName?.let { FriendItemStringFormatRaw(it) }
}

private fun UserImpl.locationFormat(): FriendItemStringFormat? {
    return (location as LocationImpl?)?.let { location ->
        val locality = location.locality.takeUnless { it.isNullOrEmpty() }
        val region = location.region.takeUnless { it.isNullOrEmpty() }
        when {
            // Branches are tried in order: both parts use R.string.full_location, then region
            // alone, then locality alone; locality "Leeds" with no region gives raw "Leeds".
            !locality.isNullOrEmpty() && !region.isNullOrEmpty() ->
                FriendItemStringFormatFormatted(
                    R.string.full_location,
                    Objects.requireNonNull(location.locality),
                    Objects.requireNonNull(location.region)
                )
            !region.isNullOrEmpty() -> FriendItemStringFormatRaw(Objects.requireNonNull(location.region))
            !locality.isNullOrEmpty() -> FriendItemStringFormatRaw(Objects.requireNonNull(location.locality))
            else -> null
        }
    }
}

/** True when there is no location or it has neither a region nor a locality. */
private fun UserImpl.isLocationGone(): Boolean {
    return (location as LocationImpl?)?.run {
        val locality = locality.takeUnless { it.isNullOrEmpty() }
        val region = region.takeUnless { it.isNullOrEmpty() }

        // This is true exactly when locationFormat returns null, so the two agree for the same
        // user.
        locality.isNullOrEmpty() && region.isNullOrEmpty()
    } ?: true
}
