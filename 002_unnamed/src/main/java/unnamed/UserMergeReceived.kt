/*
 * Carries a received UserDto as a UserEvent subtype.
 */
package unnamed

internal data class UserMergeReceived(val data: UserDto) : UserEvent()
