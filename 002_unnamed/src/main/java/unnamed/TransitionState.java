/*
 * Tracks which two anchors a dragged offset lies between and moves the owner's settled value once
 * the offset passes halfway. updateTransition writes the new offset and velocity into the owner,
 * picks startValue and endValue around the offset, stores their distance, and asks
 * confirmValueChange before changing the settled value.
 */
package unnamed;

public final class TransitionState {
    public final AnchoredDragState owner;
    public Object startValue;
    public Object endValue;
    public float anchorDistance;

    public TransitionState(AnchoredDragState anchors) {
        this.owner = anchors;
        // NaN until an update runs with a previous offset to compare against.
        anchorDistance = Float.NaN;
    }

    public static void jumpTo(TransitionState transitionState, float f) {
        // Moves the offset with zero velocity.
        transitionState.updateTransition(f, 0.0f);
    }

    public final void updateTransition(float f, float f2) {
        ObservableState settledValue = this.owner.valueState;
        FloatState offsetState = this.owner.offsetState;
        float o = offsetState.getFloatValue();
        offsetState.setFloatValue(f);
        this.owner.velocityState.setFloatValue(f2);
        // A NaN previous offset means no earlier position, so only offset and velocity are stored
        // and the anchors stay as they were.
        if (!Float.isNaN(o)) {
            // An unchanged offset counts as forward.
            boolean forward = f >= o;
            float c = this.owner.getAnchors().positionOf(settledValue.getValue());
            if (offsetState.getFloatValue() == c) {
                // Sitting exactly on the settled anchor, the search starts one unit past it in the
                // movement direction to find the neighbour.
                float o2 = offsetState.getFloatValue() + (forward ? 1.0f : -1.0f);
                Object m = this.owner.getAnchors().closestAnchor(o2, forward);
                if (m == null) {
                    m = settledValue.getValue();
                }
                if (forward) {
                    this.startValue = settledValue.getValue();
                    this.endValue = m;
                } else {
                    this.startValue = m;
                    this.endValue = settledValue.getValue();
                }
            } else {
                // Between anchors, the closest anchors in the backward and forward directions
                // become start and end; a missing one falls back to the settled value.
                Object m2 = this.owner.getAnchors().closestAnchor(offsetState.getFloatValue(), false);
                if (m2 == null) {
                    m2 = settledValue.getValue();
                }
                Object v = this.owner.getAnchors().closestAnchor(offsetState.getFloatValue(), true);
                if (v == null) {
                    v = settledValue.getValue();
                }
                this.startValue = m2;
                this.endValue = v;
            }
            AnchorSet b = this.owner.getAnchors();
            Object obj = this.startValue;
            float abs = Math.abs(b.positionOf(obj) - this.owner.getAnchors().positionOf(this.endValue));
            this.anchorDistance = abs;
            // Past the halfway point between the two anchors, move the settled value to the target.
            if (Math.abs(offsetState.getFloatValue() - this.owner.getAnchors().positionOf(settledValue.getValue())) >= abs / 2) {
                Object obj2 = forward ? this.endValue : this.startValue;
                if (obj2 == null) {
                    obj2 = settledValue.getValue();
                }
                // If confirmValueChange returns false the offset still moves but the settled value
                // stays.
                if (((Boolean) this.owner.confirmValueChange.invoke(obj2)).booleanValue()) {
                    settledValue.setValue(obj2);
                }
            }
        }
    }
}
