/*
 * A single-method interface whose implementations return an ActivityTypeSelectionListener from
 * createBinder.
 */
package unnamed;

public interface BinderProvider {
    ActivityTypeSelectionListener createBinder();
}
