package unnamed

/** A share page of a workout without map imagery. */
data class FallbackShareVariant(val kind: ShareComposerMapStyle)
