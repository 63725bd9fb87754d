/*
 * Base component that passes null for all three superclass constructor arguments.
 */
package unnamed;

public abstract class DefaultBase extends BaseComponent {
    protected DefaultBase() {
        super(null, null, null);
    }
}
