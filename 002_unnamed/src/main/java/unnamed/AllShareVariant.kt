package unnamed

/** A share page of a workout that has map imagery. */
data class AllShareVariant(val kind: ShareComposerMapStyle)
