/*
 * Bundles a group list and a user list with an in-progress flag, false by default.
 */
package com.velvadex.android.activity.challenge.challengelist.viewmodel

import com.ua.zenvenix.group.Group
import com.ua.zenvenix.user.User

data class GroupOwners(
    val groups: List<Group>,
    val users: List<User>,
    val isInProgress: Boolean = false
)
