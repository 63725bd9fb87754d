/*
 * Collects state sets and w7b values in two parallel arrays that grow together, and also tracks a
 * normal value. The no-argument constructor leaves the arrays null, so addState throws
 * NullPointerException until init$base has run.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {
    public w7b[] stateValues;
    public w7b normalState;
    public StateSlot focusedState;
    public StateSlot disabledState;
    public StateSlot pressedState;
    public StateSlot selectedState;
    public int[][] stateSpecs;
    public int size;

    public StateListBuilder(w7b shapeAppearanceModel) {
        super();
        this.init$base();
        this.addState(StateSet.WILD_CARD, shapeAppearanceModel);
    }

    public StateListBuilder() {
    }

    public final void addState(int[] stateSet, w7b shapeAppearanceModel) {
        // The first entry, or any entry with an empty state set such as StateSet.WILD_CARD,
        // becomes the normal value; a later empty set replaces an earlier one.
        if(this.size == 0 || stateSet.length == 0) {
            this.normalState = shapeAppearanceModel;
        }

        // Grow both arrays by ten slots when they are full.
        if(this.size >= this.stateSpecs.length) {
            // Example: with size 10 and both arrays full, both grow to 20 and the ten existing
            // entries are copied across.
            int length2 = this.size + 10;
            int[][] iArr = new int[length2][];
            System.arraycopy(this.stateSpecs, 0, iArr, 0, this.size);
            this.stateSpecs = iArr;
            w7b[] shapeAppearanceModelArr = new w7b[length2];
            System.arraycopy(this.stateValues, 0, shapeAppearanceModelArr, 0, this.size);
            this.stateValues = shapeAppearanceModelArr;
        }

        this.stateSpecs[this.size] = stateSet;
        this.stateValues[this.size] = shapeAppearanceModel;
        ++this.size;
    }

    public final void init$base() {
        this.normalState = new w7b();
        this.stateSpecs = new int[10][];
        this.stateValues = new w7b[10];
    }
}
