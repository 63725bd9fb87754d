package unnamed

/** What a workout share card is drawn on, in the order the card renderer switches on. */
enum class ShareComposerMapStyle {
    /** Nothing behind the stats, so the card keeps its transparency. */
    TRANSPARENT,

    /** A photo of the user's. */
    USER_IMAGE,

    /** A plain brand-coloured background with the route drawn in white. */
    GRAPHIC,
    NORMAL_MAP,
    SATELLITE_MAP,
}
