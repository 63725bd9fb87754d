package unnamed

/** Downloads the share images that a target app needs as files. */
interface ShareDownloader
