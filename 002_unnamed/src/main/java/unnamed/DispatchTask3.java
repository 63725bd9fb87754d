/*
 * A Runnable that carries a target and two ints and chooses its job by kind. Kind 0 reports a
 * date-time read to a callback; any other kind matches a RecyclerView's bottom padding to an input
 * box's height and scrolls the list by the change.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

public final class DispatchTask3 implements Runnable {
    public final byte kind;
    public final Object target;
    public final int primary;
    public final int secondary;

    public DispatchTask3(Object target, int primary, int secondary, byte kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        // Kind 0 needs a ControlPointCallbackWrapper target; every other kind falls to default and
        // needs a PaddingState, or the cast throws ClassCastException.
        switch (kind) {
            case 0 -> {
                final ControlPointCallbackWrapper wrapper = (ControlPointCallbackWrapper) target;
                final int errorCode = primary;
                final int value = secondary;
                DateTimeError error = ComposeUtils.fromAttErrorCode(errorCode);
                // A mapped error is passed on as it is; with no mapped error, a value of -1 still
                // becomes a failure carrying errorCode.
                if (error == null && value == -1) {
                    error = new DateTimeError("Error Reading Date Time", errorCode);
                }
                ((DateTimeReadCallback) wrapper.callback).onReadDateTime(value, error);
            }
            default -> {
                final PaddingState paddingState = (PaddingState) target;
                final int newHeight = primary;
                final int oldHeight = secondary;
                final RecyclerViewHolder holder = (RecyclerViewHolder) paddingState.recyclerHolder;
                final int paddingLeft = ((RecyclerView) holder.recyclerView).getPaddingLeft();
                final int paddingRight = ((RecyclerView) holder.recyclerView).getPaddingRight();
                final int paddingTop = ((RecyclerView) holder.recyclerView).getPaddingTop();
                final int height2 = ((InputBox) paddingState.inputBox).getHeight();

                // Nothing changes when the box height already equals the bottom padding. Otherwise
                // the list scrolls by newHeight - oldHeight; for example, 120 and 80 scroll it by
                // 40.
                if (height2 != ((RecyclerView) holder.recyclerView).getPaddingBottom()) {
                    ((RecyclerView) holder.recyclerView).setPadding(paddingLeft, paddingTop, paddingRight, height2);
                    ((RecyclerView) holder.recyclerView).scrollBy(0, newHeight - oldHeight);
                }
            }
        }
    }
}
