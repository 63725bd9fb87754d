package unnamed;

/**
 * Supplies the serializer for this type, which is always ActivityFeedSerializer.INSTANCE.
 */
public final class Companion {
    public final KSerializer serializer() {
        return ActivityFeedSerializer.INSTANCE;
    }
}
