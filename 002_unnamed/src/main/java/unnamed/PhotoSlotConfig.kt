package unnamed

/** How many photos a workout holds; the app allows five everywhere. */
interface PhotoSlotConfig {
    val maxPhotos: Int
        get() = 5
}
