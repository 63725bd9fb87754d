/*
 * Tracks a sheet's animation flags and drag state, and starts coroutines in the given scope to run
 * or stop animations. reset clears each active expanding, collapsing or settling flag and launches
 * the matching coroutine for it. It then returns the sheet to rest and hands the captured
 * draggable state back to the sheet state holder. animateToggle starts the open route when not
 * collapsing and when both a pending open spec and a draggable state exist. Otherwise, while
 * settling, it pins the fraction to 1 and launches another coroutine.
 */
package unnamed;

public final class SheetAnimationController {
    public final CoroutineScope scope;

    public final StateHolder sheetState;

    public final DelegatingThunk density;

    public boolean isDragging;
    // Packed "unspecified" value
    public long anchorOffset = 9223372034707292159L;
    public long velocity = 0L;
    public DraggableState draggable;
    public long lastPosition = 9223372034707292159L;
    public final AnimationState offsetState;
    public final AnimationState scaleState;

    public final StateCell isExpanding;
    public final StateCell isCollapsing;
    public final StateCell isSettling;
    public final StateCell isHiding;
    public final StateCell positionState;

    public SheetAnimationController(CoroutineScope scope, StateHolder sheetState, DelegatingThunk density) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.density = density;

        Boolean falseBoolean = Boolean.FALSE;
        this.isExpanding = ComposeStateFactory.stateOf(falseBoolean);
        this.isCollapsing = ComposeStateFactory.stateOf(falseBoolean);
        this.isSettling = ComposeStateFactory.stateOf(falseBoolean);
        this.isHiding = ComposeStateFactory.stateOf(falseBoolean);

        // Captured from the sheet state at construction; reset writes it back to that state before
        // clearing it.
        this.draggable = sheetState != null ? sheetState.getState() : null;

        this.offsetState = new AnimationState(new LongValue(0L), ComposeLayoutNode.offsetConverter, null, 12);
        this.scaleState = new AnimationState(1.0f, ComposeLayoutNode.floatConverter, null, 12);
        
        this.positionState = ComposeStateFactory.stateOf(new LongValue(0L));
    }

    public final void reset()
    {
        boolean expanding = ((Boolean) this.isExpanding.getValue()).booleanValue();
        if (expanding) {
            this.isExpanding.setValue(Boolean.FALSE);
            ComposeUtils.launch(this.scope, null, null, new SheetAnimationCoroutine(this, null, (byte) 2), 3);
        }

        boolean collapsing = ((Boolean) this.isCollapsing.getValue()).booleanValue();
        if (collapsing) {
            this.isCollapsing.setValue(Boolean.FALSE);
            ComposeUtils.launch(this.scope, null, null, new SheetAnimationCoroutine(this, null, (byte) 3), 3);
        }

        // Settling is checked after the two flags above, so each active flag launches its own
        // coroutine: kinds 2, 3 and 4 go with expanding, collapsing and settling.
        if (this.isAnimatingNow()) {
            this.isSettling.setValue(Boolean.FALSE);
            ComposeUtils.launch(this.scope, null, null, new SheetAnimationCoroutine(this, null, (byte) 4), 3);
        }

        this.isDragging = false;
        this.updatePosition(0L);
        this.anchorOffset = 9223372034707292159L;

        // The draggable state is restored to the holder before this field is cleared; clearing it
        // first would lose what the holder gets back.
        DraggableState current = this.draggable;
        if (current != null) {
            StateHolder controller = this.sheetState;
            if (controller != null) {
                controller.setState(current);
            }
        }

        // After this, animateToggle cannot start the open route until a draggable state and a
        // pending open spec are set again.
        this.draggable = null;
        this.pendingOpenSpec = null;
        this.pendingHideSpec = null;
        this.pendingCloseSpec = null;
    }

    public final void updatePosition(long position) {
        this.positionState.setValue(new LongValue(position));
    }

    public final boolean isAnimatingNow() {
        return ((Boolean) this.isSettling.getValue()).booleanValue();
    }

    public SheetTarget pendingOpenSpec;
    public SheetTarget pendingCloseSpec;
    public SheetTarget pendingHideSpec;
    
    public final void animateToggle() {
        DraggableState dragService = this.draggable;
        SheetTarget spec = this.pendingOpenSpec;

        StateCell collapsingState = this.isCollapsing;
        boolean collapsing = ((Boolean) collapsingState.getValue()).booleanValue();
        // This branch runs once per toggle. The collapsing flag is set before launching, so a
        // second call while it is still true falls through to the settling branch.
        if (!collapsing && spec != null && dragService != null) {
            collapsingState.setValue(Boolean.TRUE);
            boolean isCurrentlyAnimating = this.isAnimatingNow();
            boolean fromRest = !isCurrentlyAnimating;
            // From rest, the fraction starts at 0. When settling is already running, the current
            // fraction is kept and fromRest is false.
            if (!isCurrentlyAnimating) {
               dragService.setFraction(0.0F);
            }
            ComposeUtils.launch(this.scope, null, null, new RouteStoryCoroutine(fromRest, this, spec, dragService, null, (byte) 1), 3);
            return;
        }
        if (this.isAnimatingNow()) {
            if (dragService != null) {
                dragService.setFraction(1.0F);
            }
            ComposeUtils.launch(this.scope, null, null, new SheetAnimationCoroutine(this, null, (byte) 0), 3);
        }
    }
}
