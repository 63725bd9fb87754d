package unnamed;

/**
 * Marks an SDK manager that the SDK's provider hands out.
 */
public interface Manageable {
}
