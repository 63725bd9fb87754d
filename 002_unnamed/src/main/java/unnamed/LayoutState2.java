/*
 * A plain mutable holder of layout counters and two flags, all starting at zero or false. Its
 * toString prints the fields under m-prefixed names.
 */
package unnamed;

public final class LayoutState2 {
    public int available;
    public int flexLinePosition;
    public int lastScrollDelta;
    public boolean lastLayoutDone;
    public int layoutDirection;
    public int offset;
    public int position;
    public boolean recycle;
    public int scrollingOffset;

    @Override
    public final String toString() {
        // Item direction is printed as the constant 1, and recycle and lastLayoutDone are not
        // printed. appendValueAndClose adds layoutDirection and the closing brace.
        return StringUtils.appendValueAndClose(new StringBuilder("LayoutState{mAvailable=").append(this.available).append(", mFlexLinePosition=").append(this.flexLinePosition).append(", mPosition=").append(this.position).append(", mOffset=").append(this.offset).append(", mScrollingOffset=").append(this.scrollingOffset).append(", mLastScrollDelta=").append(this.lastScrollDelta).append(", mItemDirection=1, mLayoutDirection="), this.layoutDirection, '}');
    }
}
