/*
 * Presents a main child adapter followed by a list of sub-adapters as one flat item list. Child
 * index 0 is always the main adapter, and sub-adapters take indexes 1..n but count only while
 * active. Toggling setActive therefore shows or hides all of them at once and reports the row
 * change to the registered observers. Change events from a child are shifted by getChildOffset
 * into combined positions before they are forwarded.
 */
package unnamed;

import java.util.ArrayList;

public final class ConcatAdapter implements ChildAdapter, AdapterDataObserver {
    public final ExerciseHeaderItem adapter;
    public final ArgList observers = new ArgList((byte) 2);
    public boolean active = false;
    public final ArrayList subAdapters = new ArrayList();

    public ConcatAdapter(ExerciseHeaderItem adapter) {
        this.adapter = adapter;
        adapter.setExpandableGroup(this);
        // active is set only after the main adapter is linked, so any callback during
        // setExpandableGroup still sees the sub-adapters hidden.
        active = true;
    }

    @Override
    public final void unregisterObserver(DataObserver dataObserver) {
        ArgList list = this.observers;
        synchronized (list.list) {
            list.list.remove(list.list.indexOf(dataObserver));
        }
    }

    @Override
    public final void registerObserver(AdapterDataObserver observer) {
        ArgList list = this.observers;
        synchronized (list.list) {
            if (list.list.contains(observer)) {
                throw new IllegalStateException("Observer " + observer + " is already registered.");
            }
            list.list.add(observer);
        }
    }

    @Override
    public final void onChildRangeChanged(ConcatAdapter child, int positionStart, int itemCount) {
        // A sub-adapter's events are forwarded only while active, but the main adapter is always
        // shown, so its events always pass.
        if (active || child == this.adapter) {
            this.observers.notifyItemRangeChanged(this, getChildOffset(child) + positionStart, itemCount);
        }
    }

    @Override
    public final void onChildRangeInserted(ConcatAdapter child, int positionStart, int itemCount) {
        if (active || child == this.adapter) {
            this.observers.notifyItemRangeInserted(this, getChildOffset(child) + positionStart, itemCount);
        }
    }

    /**
     * Asks each visible child in turn and returns the first non-negative match plus the item
     * counts of the children before it, or -1 if no child knows the holder. For example, with
     * counts 3 and 2 and the holder at 1 in the second child, the result is 3 + 1 = 4.
     */
    @Override
    public final int findRelativePosition(BaseViewHolder holder) {
        int position = 0;
        for (int index = 0; index < getChildCount(); index = index + 1) {
            ChildAdapter childAdapter = getChildAdapter(index);
            int findRelativePosition = childAdapter.findRelativePosition(holder);
            if (findRelativePosition >= 0) {
                return findRelativePosition + position;
            }
            position += childAdapter.getItemCount();
        }
        return -1;
    }

    /**
     * Links the observer back to this group. When the group is active, the old total count is read
     * before the add, so the single inserted row is reported at what was the end of the list.
     */
    public final void addChildObserver(BaseViewHolder observer) {
        observer.parentDataObserver = this;
        if (active) {
            int itemCount = getItemCount();
            subAdapters.add(observer);
            observers.notifyItemRangeInserted(this, itemCount, 1);
            return;
        }
        subAdapters.add(observer);
    }

    public final ChildAdapter getChildAdapter(int index) {
        if (index == 0) {
            return adapter;
        }
        return (ChildAdapter) subAdapters.get(index - 1);
    }

    /**
     * Walks the children while keeping the running start index. For example, with counts 3 and 2,
     * index 4 passes the first child (end 3) and then the second (end 5 > 4), so it returns
     * getItem(4 - 3 = 1). An index past the total throws with the total in the message.
     */
    @Override
    public final BaseViewHolder getItem(int index) {
        int position = 0;
        int wrapIndex = 0;
        while (position < this.getChildCount()) {
            ChildAdapter childAdapter = this.getChildAdapter(position);
            int endIndex = childAdapter.getItemCount() + wrapIndex;
            if (endIndex > index) {
                return childAdapter.getItem(index - wrapIndex);
            }
            position++;
            wrapIndex = endIndex;
        }
        throw new IndexOutOfBoundsException(HashCombiner.messageBuilder(index, "Wanted item at ", " but there are only ").append(this.getItemCount())
                .append(" items").toString());
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int index = 0; index < getChildCount(); index = index + 1) {
            count += getChildAdapter(index).getItemCount();
        }
        return count;
    }

    public final int getChildCount() {
        int count = 0;
        if (active) {
            count = this.subAdapters.size();
        }
        // The main adapter is always counted, so the result is at least 1.
        return count + 1;
    }

    /**
     * Sums the item counts of every child before the given one. The main adapter has offset 0, and
     * a sub-adapter at list position k is child k + 1. A child that is not found gives -1, so the
     * loop never runs and the offset is 0.
     */
    public final int getChildOffset(ConcatAdapter childAdapter) {
        int childCount;
        if (childAdapter == this.adapter) {
            childCount = 0;
        } else {
            childCount = subAdapters.indexOf(childAdapter);
            if (childCount >= 0) {
                childCount++;
            } else {
                childCount = -1;
            }
        }
        int offset = 0;
        for (int index = 0; index < childCount; index++) {
            offset += getChildAdapter(index).getItemCount();
        }
        return offset;
    }

    /**
     * When the count shrinks, the dropped range is reported with notifyItemRangeRemoved. When it
     * grows, the new range is inserted. For example, main 3 plus sub-adapters 4 goes from 3 to 7
     * on activation, inserting 4 rows at position 3.
     */
    public final void setActive(boolean active) {
        if (this.active != active) {
            // The counts are taken before and after the flip because getItemCount depends on
            // active through getChildCount.
            int itemCount = getItemCount();
            this.active = !this.active;
            int childCount = getItemCount();
            if (itemCount > childCount) {
                this.observers.notifyItemRangeRemoved(this, childCount, itemCount - childCount);
            } else {
                this.observers.notifyItemRangeInserted(this, itemCount, childCount - itemCount);
            }
        }
    }
}
