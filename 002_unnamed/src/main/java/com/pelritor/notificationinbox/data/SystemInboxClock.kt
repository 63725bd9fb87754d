package com.pelritor.notificationinbox.data

import javax.inject.Inject
import unnamed.InboxClock

/** The inbox's clock: the system's wall clock. */
class SystemInboxClock @Inject constructor() : InboxClock {
    override fun now(): Long = System.currentTimeMillis()
}
