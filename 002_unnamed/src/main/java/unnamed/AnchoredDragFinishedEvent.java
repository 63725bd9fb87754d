package unnamed;

/**
 * Should be thrown when an anchored drag finished.
 */
public final class AnchoredDragFinishedEvent extends StacklessCancellationException {
    /**
     * Takes no arguments, so every instance carries the same fixed message.
     */
    public AnchoredDragFinishedEvent() {
        super("Anchored drag finished", (byte) 0);
    }
}
