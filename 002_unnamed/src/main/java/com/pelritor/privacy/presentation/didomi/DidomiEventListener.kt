/*
 * Adapts the SDK's event listener to four lambdas. Error events are passed on whole, while the
 * agree, agree-to-all and preferences-hidden events only trigger their callbacks. Every callback
 * defaults to doing nothing, so a caller passes just the ones it needs; events without an override
 * here keep the base class's handling.
 */
package com.pelritor.privacy.presentation.didomi

import io.didomi.sdk.events.ErrorEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.events.NoticeClickAgreeEvent
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent

/**
 * Hands the Didomi events that the privacy centre follows to the given callbacks; the others are ignored.
 */
class DidomiEventListener(
    private val onError: (ErrorEvent) -> Unit = {},
    private val onNoticeClickAgree: () -> Unit = {},
    private val onAgreeToAll: () -> Unit = {},
    private val onPreferencesClosed: () -> Unit = {},
) : EventListener() {
    override fun error(event: ErrorEvent) = onError(event)

    override fun noticeClickAgree(event: NoticeClickAgreeEvent) = onNoticeClickAgree()

    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) = onAgreeToAll()

    override fun hidePreferences(event: HidePreferencesEvent) = onPreferencesClosed()
}
