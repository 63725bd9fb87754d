/*
 * Pointer-input modifier node that chooses the icon held by an IconService read from a composition
 * local. On a Main-pass event of type 4, it marks itself pending. Then, unless the descendant
 * check turns the flag off, it installs the target of a matching ancestor, or else its own. On
 * event type 5, pointer cancellation or detach, clearPending drops the flag and lets a matching
 * ancestor reapply its icon, or clears the icon to null. Each event acts only on the first change
 * whose pointer type isEventAllowed accepts.
 */
package unnamed;

import java.util.List;

public abstract class BaseFocusNode
extends ModifierNode
implements TraversalNode,
PointerInputHandler,
LocalConsumer {
    /**
     * Set by event type 4 and read by clearPending, which does nothing unless it is true.
     */
    public boolean pending;
    public rt target;
    public IconConfig config;

    public BaseFocusNode(rt target, IconConfig config) {
        this.config = config;
        this.target = target;
    }

    @Override
    public final void onDetach() {
        this.clearPending();
    }

    public final void updateTarget() {
        rt pi = null;
        ValueHolder holder = new ValueHolder(0);
        // AncestorMatcher writes the chosen ancestor into holder. If there is no match, or the
        // matched ancestor's target is null, this node's own target is used instead.
        ComposerSetters.visitAncestors(this, new AncestorMatcher(holder));
        BaseFocusNode child = (BaseFocusNode)holder.value;
        if (child != null) {
            pi = child.target;
        }
        if (pi == null) {
            pi = this.target;
        }
        this.applyTarget(pi);
    }

    public void applyTarget(HoverIcon icon) {
        IconService service = (IconService)ColorConverter.currentValueOf(this, CompositionLocals.iconServiceLocal);
        if (service != null) {
            ((IconServiceImpl)service).icon = icon;
        }
    }

    public final void refreshIfNeeded() {
        FlagHolder state = new FlagHolder(0);
        state.value = true;
        // The flag starts true and DescendantChecker may set it false, so the icon is updated only
        // when the checker leaves it true.
        ComposerSetters.visitDescendants(this, new DescendantChecker(state));
        if (state.value) {
            this.updateTarget();
        }
    }

    /**
     * Pointer types 3 and 4 are rejected; every other value passes.
     */
    public boolean isEventAllowed(int buttons) {
        return buttons != 3 && buttons != 4;
    }

    public final void clearPending() {
        if (this.pending) {
            this.pending = false;
            // When detached, nothing is restored. When attached, an ancestor found by
            // AncestorVisitor reapplies its own choice, otherwise the icon is set to null.
            if (isAttached) {
                ValueHolder holder = new ValueHolder(0);
                ComposerSetters.visitAncestors(this, new AncestorVisitor(holder, (byte) 1));
                BaseFocusNode child = (BaseFocusNode)holder.value;
                if (child != null) {
                    child.updateTarget();
                    return;
                }
                this.applyTarget(null);
            }
        }
    }

    @Override
    public final long getTouchBoundsExpansion() {
        IconConfig cfg = this.config;
        // With a config, the expansion is 10 and 40 converted to pixels through the node's
        // density, packed in the order 10, 40, 10, 40. Without a config it is NONE.
        if (cfg != null) {
            DensityScale d = tn2.requireNode(this).density;
            int token = TouchExpansion.INIT_TOKEN;
            float t = 10.0f;
            float v = 40.0f;
            return NotificationFilterUtil.packExpansion(d.toPixels(t), d.toPixels(v), d.toPixels(t), d.toPixels(v));
        }
        return TouchExpansion.NONE;
    }

    @Override
    public final void onCancelPointerInput() {
        this.clearPending();
    }

    @Override
    public final void onPointerEvent(PointerEventData pointerEvent, PointerPass pass, long bounds) {
        if (pass != PointerPass.Main) return;
        List changes = pointerEvent.changes;
        int n = changes.size();
        for (int i = 0; i < n; i++) {
            PointerChangeData c = (PointerChangeData)changes.get(i);
            if (this.isEventAllowed(c.pointerType)) {
                // The action depends on the event's type, not on the change, and the return below
                // means one event triggers at most one action.
                int b = pointerEvent.eventType;
                if (b == 4) {
                    this.pending = true;
                    this.refreshIfNeeded();
                } else if (b == 5) {
                    this.clearPending();
                }
                return;
            }
        }
    }
}
