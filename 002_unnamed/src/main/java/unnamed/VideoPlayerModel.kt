package unnamed

/**
 * The player side of a video screen, as its controls presenter sees it.
 */
interface VideoPlayerModel

/**
 * What listens to a video player: the controls presenter.
 */
interface VideoPlayerListener
