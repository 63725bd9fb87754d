/*
 * Marker-interface implementation that only holds the EmptyImplementation passed to its
 * constructor.
 */
package unnamed;

public final class StateHolder3 implements MarkerInterface2 {
    public final EmptyImplementation delegate;

    public StateHolder3(EmptyImplementation emptyImplementation) {
        this.delegate = emptyImplementation;
    }

}
