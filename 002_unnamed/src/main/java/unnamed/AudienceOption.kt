package unnamed

/** The workout context a fitness session belongs to; its companion names the kind in context keys. */
class AudienceOption {
    companion object : EntityIdProvider {
        override val entityId = "workout-context"
    }
}
