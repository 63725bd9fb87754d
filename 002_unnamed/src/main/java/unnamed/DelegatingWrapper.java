/*
 * Answers each status query by casting the inherited delegate to EditorStatusOwner and forwarding
 * the call. The delegate must implement that interface, or the first query throws
 * ClassCastException.
 */
package unnamed;

public final class DelegatingWrapper extends ForwardingEditor implements EditorStatus {
    @Override
    public final boolean isReady() {
        return ((EditorStatusOwner) delegate).isReady();
    }

    @Override
    public final boolean isActive() {
        return ((EditorStatusOwner) delegate).isActive();
    }

    @Override
    public final EditorState getState() {
        return ((EditorStatusOwner) delegate).getState();
    }

    @Override
    public final boolean isClosed() {
        return ((EditorStatusOwner) delegate).isClosed();
    }

    @Override
    public final RecordStore getSource() {
        return ((EditorStatusOwner) delegate).getSource();
    }

    @Override
    public final EditorInfo getInfo() {
        return ((EditorStatusOwner) delegate).getInfo();
    }

    /**
     * Hands the owner to ForwardingEditor's constructor and adds no state of its own.
     */
    public DelegatingWrapper(EditorOwner owner) {
        super(owner);
    }
}
