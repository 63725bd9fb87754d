package unnamed;

/**
 * Lifecycle callbacks for attachment, removal and clearing.
 */
public interface AttachmentCallbacks {
    void onAttached();

    void onRemoved();

    void onCleared();
}
