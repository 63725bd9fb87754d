package unnamed;

/**
 * Adds attachment status and a layout direction query to Placeholder.
 */
public interface LayoutDirectionHolder extends Placeholder {
    boolean isAttached();

    LayoutDirection getLayoutDirection();
}
