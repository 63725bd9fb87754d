/*
 * Holds the latest ChatRenderer in a wy8 state object and delegates pointer input to a
 * PointerInputNode built around a handler that refers back to this holder.
 */
package unnamed;

public final class ReadableStateHolder extends ComposeBaseView implements StateListener, PointerInputHost {
    public ClipboardPasteCoroutine initialState;
    public final wy8 state;

    public ReadableStateHolder(ClipboardPasteCoroutine initialState) {
        this.initialState = initialState;
        AlignmentValues alignmentValues = AlignmentValues.NeverEqualPolicy;
        this.state = new wy8(null, alignmentValues);
        // loads the pointer input defaults before the node is created
        PointerEventValue defaultEvent = PointerInputDefaults.EMPTY;
        delegate(new PointerInputNode(null, null, new PointerActionHandler((byte) 4, this)));
    }

    @Override
    public final void onStateChanged(ChatRenderer chatRenderer) {
        // Each state change overwrites the held value; the state starts as null.
        this.state.setValue(chatRenderer);
    }
}
