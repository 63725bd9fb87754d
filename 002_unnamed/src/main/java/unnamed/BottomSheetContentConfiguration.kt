package unnamed

/**
 * What a page of the post-workout bottom sheet shows: its resources (BottomSheetContentFragment's Local configuration) or
 * the server's words and image (its Remote one).
 */
abstract class BottomSheetContentConfiguration
