/*
 * Loading, error and success states, each holding one settable user.
 */
package com.velvadex.android.activity.profile.viewmodel

import com.ua.zenvenix.user.User

enum class UserStatus(var user: User? = null) {
    LOADING,
    ERROR,
    SUCCESS
}
