package unnamed;

/**
 * Something that can provide an {@link ActivityResultRegistry}.
 */
public interface ActivityResultRegistryProvider {
    ActivityResultRegistry getActivityResultRegistry();
}
