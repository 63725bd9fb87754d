/*
 * Fail-fast entry iterator shared by two linked map types, chosen by kind: 0 for SortedLinkedMap
 * and 1 for HashedLinkedMap. Each map keeps a header sentinel and chains entries through
 * nextEntry, so iteration starts at header.nextEntry and ends when next comes back to the header.
 * The map's modCount is snapshotted at construction and rechecked on each advance; remove resyncs
 * the snapshot so the iterator's own removals do not count as outside changes.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public abstract class LinkedEntryIterator implements Iterator {
    public final byte kind;
    public final AbstractMap map;
    public Map.Entry next;
    public Map.Entry lastReturned;
    public int expectedModCount;

    public LinkedEntryIterator(SortedLinkedMap sortedMap) {
        this.kind = 0;
        this.map = sortedMap;
        this.next = (MapNode) sortedMap.header.nextEntry;
        this.lastReturned = null;
        this.expectedModCount = sortedMap.modCount;
    }

    public LinkedEntryIterator(HashedLinkedMap hashedMap) {
        this.kind = 1;
        this.map = hashedMap;
        this.next = (MapNode) hashedMap.header.nextEntry;
        this.lastReturned = null;
        this.expectedModCount = hashedMap.modCount;
    }

    /**
     * Only usable on a kind 0 iterator, since the map is cast to SortedLinkedMap. At the header it
     * calls the no-such-element helper; if modCount changed it calls the concurrent-modification
     * helper; otherwise it returns the current node and moves next to that node's nextEntry.
     */
    public MapNode advanceAscending() {
        MapNode node = (MapNode) this.next;
        SortedLinkedMap sortedMap = (SortedLinkedMap) this.map;
        if (node == sortedMap.header) {
            BindingFailures.throwNoSuchElement();
        } else if (sortedMap.modCount == this.expectedModCount) {
            this.next = (MapNode) node.nextEntry;
            this.lastReturned = node;
            return node;
        } else {
            ByteDispatcher.throwConcurrentModification();
        }
        return null;
    }

    /**
     * Same steps for a kind 1 iterator over HashedLinkedMap; it also follows nextEntry, so it
     * walks in the same direction as advanceAscending.
     */
    public MapNode advanceDescending() {
        MapNode node = (MapNode) this.next;
        HashedLinkedMap hashedMap = (HashedLinkedMap) this.map;
        if (node == hashedMap.header) {
            BindingFailures.throwNoSuchElement();
        } else if (hashedMap.modCount == this.expectedModCount) {
            this.next = (MapNode) node.nextEntry;
            this.lastReturned = node;
            return node;
        } else {
            ByteDispatcher.throwConcurrentModification();
        }
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.next != ((SortedLinkedMap) this.map).header) {
                    return true;
                }
                return false;
            default:
                if (this.next != ((HashedLinkedMap) this.map).header) {
                    return true;
                }
                return false;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0: {
                SortedLinkedMap sortedMap = (SortedLinkedMap) this.map;
                MapNode node = (MapNode) this.lastReturned;
                if (node != null) {
                    sortedMap.removeNode(node, true);
                    this.lastReturned = null;
                    this.expectedModCount = sortedMap.modCount;
                    return;
                }
                CoroutineYield.throwIllegalState();
                return;
            }
            default: {
                HashedLinkedMap hashedMap = (HashedLinkedMap) this.map;
                MapNode node2 = (MapNode) this.lastReturned;
                if (node2 != null) {
                    hashedMap.removeNode(node2, true);
                    this.lastReturned = null;
                    this.expectedModCount = hashedMap.modCount;
                    return;
                }
                CoroutineYield.throwIllegalState();
                return;
            }
        }
    }
}
