/*
 * Entry-set view whose behaviour is chosen by kind. Kind 0 uses AbstractSet defaults over an o60
 * map, kind 1 works on a djb map and kind 2 on an ejb map. For kinds 1 and 2, membership means the
 * map holds the entry's key with an equal value, and add and remove go through the map, so view
 * and map stay in step. In add, clear, contains and remove, unmatched kinds take the default
 * branch; in iterator and size, they take the ejb branch.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView2 extends AbstractSet {
    // Selects which kind of backing map this entry set views
    public final byte kind;
    public final Map backing;

    public MapView2(Map m, byte kind) {
        this.kind = kind;
        this.backing = m;
    }

    /**
     * Kind 0 falls to AbstractSet.add, which throws UnsupportedOperationException. For kinds 1 and
     * 2, an entry already present with an equal value returns false and leaves the map alone.
     */
    public boolean add(Object obj) {
        boolean added = false;
        switch(kind) {
            case 0:
            default: {
                return super.add(obj);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                if (!this.contains(entry)) {
                    ((djb)this.backing).f((Comparable) entry.getKey(), entry.getValue());
                    added =  true;
                }
                return added;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (!this.contains(entry)) {
                    ((ejb)this.backing).g((Comparable) entry.getKey(), entry.getValue());
                    added = true;
                }
                return added;
            }

        }
    }

    public void clear() {
        switch(kind) {
            case 1: ((djb)this.backing).clear();
                break;
            case 2: ((ejb)this.backing).clear();
                break;
            default: super.clear();
                break;
        }
    }

    /**
     * Identity is checked before equals, so two nulls match: an entry with a null value counts as
     * present whenever get returns null for its key.
     */
    public boolean contains(Object obj) {
        switch(kind) {
            case 1: {
                Map.Entry inEntry = (Map.Entry) obj;
                Object share = ((djb)this.backing).get(inEntry.getKey());
                Object inValue = inEntry.getValue();
                return (share==inValue || share!=null && share.equals(inValue));
            }
            case 2: {
                Map.Entry inEntry = (Map.Entry) obj;
                Object share = ((ejb)this.backing).get(inEntry.getKey());
                Object inValue = inEntry.getValue();
                return (share==inValue || share!=null && share.equals(inValue));
            }
            default: {
                return super.contains(obj);
            }
        }
    }

    /**
     * jjb receives 0 with a djb map and 1 with an ejb map.
     */
    public Iterator iterator() {
        switch(kind) {
            case 0: {
                return new m60((o60)this.backing);
            }
            case 1: {
                return new jjb((djb)this.backing, (byte) 0);
            }
            default: {
                return new jjb((ejb)this.backing, (byte) 1);
            }
        }

    }
    /**
     * The key is removed only when its value matches. For example, entry (k, 2) against a mapping
     * k to 3 returns false and keeps the mapping.
     */
    public boolean remove(Object obj) {
        boolean removed = false;
        switch(kind) {
            default: {
                return super.remove(obj);
            }
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((djb)this.backing).remove(entry.getKey());
                    removed = true;
                }
                return removed;
            }
            case 2: {
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((ejb)this.backing).remove(entry.getKey());
                    removed = true;
                }
                return removed;
            }

        }
    }

    /**
     * Kind 0 takes the count from the o60 field c.
     */
    public final int size() {
        switch (kind) {
            case 0: {
                return ((o60)this.backing).c;
            }
            case 1: {
                return ((djb)this.backing).size();
            }
            default: {
                return ((ejb)this.backing).size();
            }
        }
    }
}
