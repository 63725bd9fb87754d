/*
 * Holds a string resource id and the two strings that fill its placeholders later.
 */
package com.velvadex.android.activity.friend.model

import androidx.annotation.StringRes
import unnamed.FriendItemStringFormat

class FriendItemStringFormatFormatted(
    @StringRes val format: Int,
    val firstArgument: String,
    val secondArgument: String
): FriendItemStringFormat()
