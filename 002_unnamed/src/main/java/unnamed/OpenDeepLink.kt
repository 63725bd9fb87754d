/*
 * Inbox effect carrying one link string to open.
 */
package unnamed

data class OpenDeepLink(val link: String) : InboxEffect
