/*
 * Creates a new result dispatcher for the given sink and event on each call.
 */
package unnamed;

public final class SessionFactory2 implements ServiceFactory {
    @Override
    public final FinishListener create(ResultSink resultSink, DrawableItem event) {
        return new ResultDispatcher(resultSink, event);
    }

    /**
     * Any two instances count as equal and share the class's hash code, since the factory holds no
     * state.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof SessionFactory2;
    }

    @Override
    public final int hashCode() {
        return SessionFactory2.class.hashCode();
    }
}
