/*
 * Iterates an arithmetic progression of ints from start to end by step, end included, going up or
 * down with the sign of step.
 */
package unnamed;

public final class IntIteratorHolder extends BaseIntIterator {
    public final int step;
    public final int end;
    public boolean hasNextValue;
    public int next;

    public IntIteratorHolder(int start, int end, int step) {
        super(0);
        this.step = step;
        this.end = end;
        boolean one = false;
        // A positive step needs start <= end and any other step needs start >= end; otherwise the
        // range is empty and next is parked at end.
        if (step > 0 ? start <= end : start >= end) {
            one = true;
        }
        this.hasNextValue = one;
        this.next = one ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // The end value is returned once, and returning it clears hasNextValue, e.g. 0, 10, 5
        // yields 0, then 5, then 10.
        if (value != this.end) {
            this.next = this.step + value;
        } else if (this.hasNextValue) {
            this.hasNextValue = false;
        } else {
            BindingFailures.throwNoSuchElement();
            return 0;
        }
        return value;
    }
}
