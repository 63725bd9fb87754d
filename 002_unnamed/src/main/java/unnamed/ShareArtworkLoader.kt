package unnamed

/** Loads the artwork behind the workout share cards. */
interface ShareArtworkLoader : ArtworkLoader
