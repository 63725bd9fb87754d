/*
 * Models a guide line in a constraint layout using a single anchor. That anchor is the top anchor
 * for orientation 0 and the left anchor for orientation 1, and it fills both the anchor list and
 * every slot of the anchor array. Its position comes either from a fixed value given to setMargin
 * or from startMargin, endMargin or bias, which addToSolver turns into constraints against the
 * parent's anchors. updateFromSolver then reads the anchor's value and lays the guide out as a
 * zero-thickness line spanning the parent. The dirty flag is set by setMargin and cleared when
 * addToSolver uses a resolved anchor, and it also answers both isResolved queries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class GuideElement extends LayoutElement {
    /**
     * -1 means no bias; addToSolver uses the bias only when startMargin and endMargin are both -1.
     */
    public float bias = -1.0f;
    public boolean dirty;
    /**
     * -1 means no end margin; addToSolver uses it only when startMargin is -1.
     */
    public int endMargin = -1;
    public AnchorPoint anchor = topAnchor;

    /**
     * Orientation 0 gives a horizontal line placed by y, and 1 gives a vertical line placed by x,
     * as updateFromSolver shows.
     */
    public int orientation = 0;
    /**
     * -1 means no start margin; when set, it takes priority over endMargin and bias.
     */
    public int startMargin = -1;

    public GuideElement() {
        this.orientation = 0;
        // The inherited anchor list is emptied so that the guide's own anchor is its only entry.
        this.anchorList.clear();
        this.anchorList.add(this.anchor);
        int length = this.anchors.length;
        for (int i = 0; i < length; i++) {
            this.anchors[i] = this.anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public final void updateFromSolver(ConstraintSolver system, boolean isOptimization) {
        // Without a parent there is no width or height to span, so position and size stay
        // unchanged.
        if (this.parent == null) {
            return;
        }
        AnchorPoint anchor = this.anchor;
        int margin = ConstraintSolver.resolvedValueOf(anchor);
        // Example: orientation 1 with a resolved value of 120 puts the line at x = 120 and y = 0,
        // with width 0 and the parent's full height.
        if (this.orientation == 1) {
            this.x = margin;
            this.y = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
            return;
        }
        this.x = 0;
        this.y = margin;
        setWidth(this.parent.getWidth());
        setHeight(0);
    }

    public final void setMargin(int margin) {
        // Example: setMargin(40) fixes the anchor at 40. The next addToSolver adds anchor = 40 if
        // the anchor counts as resolved and then clears dirty.
        this.anchor.setResolvedValue(margin);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early, so the anchor and the lists are not rebuilt.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        ArrayList list = this.anchorList;
        list.clear();
        AnchorPoint next;
        if (this.orientation == 1) {
            next = leftAnchor;
            this.anchor = next;
        } else {
            next = topAnchor;
            this.anchor = next;
        }
        list.add(next);
        AnchorPoint[] anchors = this.anchors;
        int length = anchors.length;
        for (int i = 0; i < length; i++) {
            anchors[i] = this.anchor;
        }
    }

    @Override
    public final void addToSolver(ConstraintSolver system, boolean isOptimization) {
        LayoutElement parent = (ConstraintParent) this.parent;
        if (parent == null) {
            return;
        }
        // Anchors 2 and 4 and the parent's first size behaviour serve orientation 1. Orientation 0
        // switches to anchors 3 and 5 and the second size behaviour.
        AnchorPoint start = parent.getAnchor(2);
        AnchorPoint end = parent.getAnchor(4);
        LayoutElement parentLayout = this.parent;
        ConstraintSize wrapContent = ConstraintSize.WRAP_CONTENT;
        // True only when the parent wraps its content along the guide's axis. Only then are
        // inequalities added that keep the anchor within the parent's start and end.
        boolean wrapsContent = (parentLayout != null && parentLayout.sizeBehaviours[0] == wrapContent);
        if (this.orientation == 0) {
            start = parent.getAnchor(3);
            end = parent.getAnchor(5);
            LayoutElement parentElement = this.parent;
            wrapsContent = (parentElement != null && parentElement.sizeBehaviours[1] == wrapContent);
        }
        // A fixed value is used only while dirty and only if the anchor is resolved; otherwise the
        // margin and bias branches below apply.
        if (this.dirty) {
            AnchorPoint anchor = this.anchor;
            if (anchor.resolved) {
                SolverTerm anchorVariable = system.variableFor(anchor);
                system.addEquality(anchorVariable, this.anchor.getResolvedValue());
                // With a fixed value, a start margin needs only end ≥ anchor, while an end margin
                // also adds anchor ≥ start.
                if (this.startMargin != -1) {
                    if (wrapsContent) {
                        system.addGreaterThan(system.variableFor(end), anchorVariable, 0, 5);
                    }
                } else if (this.endMargin != -1 && wrapsContent) {
                    SolverTerm endVariable = system.variableFor(end);
                    system.addGreaterThan(anchorVariable, system.variableFor(start), 0, 5);
                    system.addGreaterThan(endVariable, anchorVariable, 0, 5);
                }
                // Once cleared, later calls fall back to the margin and bias branches, and both
                // isResolved methods return false until setMargin runs again.
                this.dirty = false;
                return;
            }
        }
        if (this.startMargin != -1) {
            SolverTerm anchorVariable = system.variableFor(this.anchor);
            system.addEqualityWithMargin(anchorVariable, system.variableFor(start), this.startMargin, 8);
            if (wrapsContent) {
                system.addGreaterThan(system.variableFor(end), anchorVariable, 0, 5);
            }
        } else if (this.endMargin != -1) {
            SolverTerm anchorVariable = system.variableFor(this.anchor);
            SolverTerm endVariable = system.variableFor(end);
            // The end margin is passed negated while the start margin is passed as is, so the two
            // count from opposite edges of the parent.
            system.addEqualityWithMargin(anchorVariable, endVariable, -this.endMargin, 8);
            if (wrapsContent) {
                system.addGreaterThan(anchorVariable, system.variableFor(start), 0, 5);
                system.addGreaterThan(endVariable, anchorVariable, 0, 5);
            }
        } else if (this.bias != -1.0f) {
            SolverTerm anchorVariable = system.variableFor(this.anchor);
            SolverTerm endVariable = system.variableFor(end);
            float bias = this.bias;
            SolverRow row = system.createRow();
            row.variables.put(anchorVariable, -1.0f);
            row.variables.put(endVariable, bias);
            system.addConstraint(row);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void copy(LayoutElement element, HashMap map) {
        super.copy(element, map);
        GuideElement other = (GuideElement) element;
        this.bias = other.bias;
        this.startMargin = other.startMargin;
        this.endMargin = other.endMargin;
        // Calling setOrientation instead of assigning the field keeps the anchor and the anchor
        // lists in step with the copied orientation.
        setOrientation(other.orientation);
    }

    @Override
    public final AnchorPoint getAnchor(int type) {
        // Traced: ordinals 1 and 3 return the anchor only for orientation 1, ordinals 2 and 4
        // return it only for orientation 0, and every other ordinal returns null.
        int anchorType = HelperOutlines.ordinalOf(type);
        horizontal: {
            if (anchorType != 1) {
                if (anchorType != 2) {
                    if (anchorType == 3) {
                        break horizontal;
                    }
                    if (anchorType != 4) {
                        return null;
                    }
                }
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            }
        }
        if (this.orientation == 1) {
            return this.anchor;
        }
        return null;
    }
}
