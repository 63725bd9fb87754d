package unnamed

/**
 * Text of a friend row: shown as given or filled into a string resource.
 */
abstract class FriendItemStringFormat
