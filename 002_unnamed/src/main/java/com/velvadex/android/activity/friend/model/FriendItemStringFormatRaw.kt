/*
 * Holds text that is shown as is, with no resource lookup.
 */
package com.velvadex.android.activity.friend.model

import unnamed.FriendItemStringFormat

class FriendItemStringFormatRaw(val displayString: String): FriendItemStringFormat()
