/*
 * Handles cursor-handle dragging in a text field by updating state on the shared TextFieldManager.
 * onStartSelection records the handle's layout position as the drag origin and resets the
 * accumulated distance. onDrag adds each delta, maps the resulting point to a text offset and,
 * when the cursor offset changes, plays haptic feedback and reports a new value. onStop and
 * onClearSelection both clear the dragging handle and the drag position.
 */
package unnamed;

public final class DragListener implements CallbackHolder2 {

    public final TextFieldManager owner;

    @Override
    public final void onStartSelection(long startPoint, ValueConverter2 converter) {
        TextFieldManager manager = this.owner;
        long start = CursorGeometry.adjust(manager.handlePosition(true));
        TextLayoutHolder holder = manager.layoutHolder;
        // If no layout holder or layout exists, the drag origin stays unchanged and no handle is
        // marked as dragging.
        if (holder != null) {
            TextLayout layout = holder.getPosition();
            if (layout != null) {
                long position = layout.translatePosition(start);
                manager.dragStartPosition = position;
                manager.setDragPosition(new PackedOffset(position));
                manager.dragDistance = 0;
                manager.setDraggingHandle(DragHandle.Cursor);
                manager.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDrag(long delta) {
        TextFieldManager manager = this.owner;
        // The distance accumulates even when no layout is available, so the next drag that has a
        // layout jumps by the full total.
        manager.dragDistance = PackedOffset.plus(manager.dragDistance, delta);
        TextLayoutHolder holder = manager.layoutHolder;
        if (holder != null) {
            TextLayout layout = holder.getPosition();
            if (layout != null) {
                long plus = PackedOffset.plus(manager.dragStartPosition, manager.dragDistance);
                manager.setDragPosition(new PackedOffset(plus));
                OffsetMapping mapping = manager.offsetMapping;
                PackedOffset dragPosition = manager.getDragPosition();
                dragPosition.getClass();
                // The packed drag position is hit-tested to an offset in the laid-out text, which
                // is then mapped back to an offset in the original text.
                int offset = mapping.toOriginalOffset(layout.getOffsetForPosition(dragPosition.packed, true));
                // Start and end are the same offset, so the selection collapses to a cursor. For
                // example, offset 7 gives the range 7..7.
                long range = TextRangeFactory.create(offset, offset);
                // The value change and haptics happen only when the cursor offset actually
                // changes, not on every drag delta.
                if (!TextRange.equalsValues(range, manager.getValue().selection)) {
                    TextLayoutHolder holder2 = manager.layoutHolder;
                    // Haptics play when no holder exists or when the holder reports itself
                    // enabled.
                    if (holder2 == null || ((Boolean) holder2.enabled.getValue()).booleanValue()) {
                        Haptics haptics = manager.hapticFeedback;
                        if (haptics != null) {
                            // feedback type 9 is used when the cursor moves to a new offset
                            ((AndroidHaptics) haptics).perform(9);
                        }
                    }
                    manager.onValueChange.invoke(TextFieldManager.createValue(manager.getValue().text, range));
                    manager.lastSelection = new TextRange(range);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onClearSelection() {
        TextFieldManager manager = this.owner;
        manager.setDraggingHandle(null);
        manager.setDragPosition(null);
    }

    @Override
    public final void onInitialize() {
    }

    @Override
    public final void onStop() {
        TextFieldManager manager = this.owner;
        manager.setDraggingHandle(null);
        manager.setDragPosition(null);
    }

    public DragListener(TextFieldManager manager) {
        this.owner = manager;
    }
}
