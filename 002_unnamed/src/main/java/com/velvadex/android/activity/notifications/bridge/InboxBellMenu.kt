package com.velvadex.android.activity.notifications.bridge

import javax.inject.Inject

/**
 * The inbox bell of the host's action bar, which the graph hands each base fragment (its inboxBellMenu
 * field). Its composables (renderBell, renderMenu) come with the bell's compose content.
 */
class InboxBellMenu @Inject constructor()
