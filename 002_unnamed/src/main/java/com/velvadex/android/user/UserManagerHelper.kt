package com.velvadex.android.user

import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.UserListRef
import javax.inject.Inject
import unnamed.UserManager2

/**
 * User look-ups that go beyond a single user.
 */
class UserManagerHelper @Inject constructor(
    private val userManager: UserManager2
) {

    /**
     * Fetches the users of the refs in one list request (blocking), keyed by user id; refs without
     * an id are skipped.
     */
    fun fetchAllMapById(userRefs: List<EntityRef<User?>?>?): Map<String, User> {
        val ids = userRefs.orEmpty().mapNotNull { it?.id }.distinct()
        if (ids.isEmpty()) {
            return emptyMap()
        }
        val builder = UserListRef.getBuilder()
        ids.forEach { builder.addUserId(it) }
        return userManager.fetch(builder.build())?.all.orEmpty()
            .filterNotNull()
            .mapNotNull { user -> user.id?.let { it to user } }
            .toMap()
    }
}
