/*
 * A lifecycle holder that also exposes a saved-state registry.
 */
package unnamed;

public interface ComponentHost extends LifecycleHolder {
    StateRegistry getSavedStateRegistry();
}
