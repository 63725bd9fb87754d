/*
 * Turns a FriendItemStringFormat into display text: the formatted kind goes through
 * Context.getString with its two arguments, the raw kind returns its string, and null or any other
 * subclass gives null.
 */
package com.velvadex.android.activity.friend.model

import android.content.Context
import unnamed.FriendItemStringFormat

object FriendsConverter {

    /**
     * JvmStatic lets Java callers call textFromFormat directly on FriendsConverter.
     */
    @JvmStatic
    fun textFromFormat(
        context: Context,
        format: FriendItemStringFormat?
    ): String? = when (format) {
        is FriendItemStringFormatFormatted ->
            context.getString(
                format.format,
                format.firstArgument,
                format.secondArgument
            )
        is FriendItemStringFormatRaw -> format.displayString
        else -> null
    }

}
