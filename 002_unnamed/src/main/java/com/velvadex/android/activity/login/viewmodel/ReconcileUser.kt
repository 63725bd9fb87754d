/*
 * Pairs a UserModel with an optional User to reconcile against it.
 */
package com.velvadex.android.activity.login.viewmodel

import com.velvadex.android.activity.login.UserModel
import com.ua.zenvenix.user.User

data class ReconcileUser(
        val userModel: UserModel,
        val reconcileUser: User?
)
