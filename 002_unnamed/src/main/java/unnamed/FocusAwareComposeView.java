/*
 * Compose node that tracks its own focus through a delegated focus handler. On each layout change
 * it re-reads a pinnable handle and holds it pinned only while focused. The handler is registered
 * as a delegate, with onFocusStateChange as its callback, before the field is assigned.
 */
package unnamed;

public final class FocusAwareComposeView extends ComposeBaseView implements FocusStateListener, StateListener {
    public final FocusHandlerNode focusHandler;
    public PinnedHandle focusRequester;

    public FocusAwareComposeView() {
        FocusHandlerNode focusHandlerNode = new FocusHandlerNode(0, new FocusChangeReference(2, this, FocusAwareComposeView.class, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                (byte) 0), 9);
        addDelegate(focusHandlerNode);
        this.focusHandler = focusHandlerNode;
    }

    @Override
    public final void onLayoutChanged() {
        // filterTheme is handed to the action that observeReads runs, and afterwards its value is
        // read back as the candidate handle.
        FilterTheme filterTheme = new FilterTheme(0);
        DispatcherUtils.observeReads(this, new NodeAction(filterTheme, this, (byte) 6));
        PinnedHandle requester = (PinnedHandle) filterTheme.value;
        // While unfocused nothing changes, so a handle that is already pinned stays held until a
        // later focused pass replaces it.
        if (this.focusHandler.getFocusState().isFocused()) {
            // Release the previous handle and keep the new one only while focused.
            PinnedHandle previous = this.focusRequester;
            if (previous != null) {
                previous.release();
            }
            PinnedHandle self = null;
            if (requester != null) {
                requester.pin();
                self = requester;
            }
            this.focusRequester = self;
        }
    }
}
