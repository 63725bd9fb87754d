/*
 * Implemented by components that accept a UiInteractionCallback through a setter.
 */
package unnamed;

public interface UiInteractionAware {
    void setUiInteractionCallback(UiInteractionCallback callback);
}
