// Stand-in for the Didomi consent SDK's events (see io/didomi/sdk/Didomi.kt): the listener and the events that
// the privacy centre handles; each handler does nothing unless a subclass overrides it.
package io.didomi.sdk.events

class ErrorEvent(val title: String) {
    override fun toString() = "ErrorEvent(title=$title)"
}

class NoticeClickAgreeEvent

class PreferencesClickAgreeToAllEvent

class HidePreferencesEvent

open class EventListener {
    open fun error(event: ErrorEvent) {}

    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}

    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}

    open fun hidePreferences(event: HidePreferencesEvent) {}
}
