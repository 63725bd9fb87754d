/*
 * Pairs a payload with an int priority. compareTo orders by priority alone, ascending, so entries
 * with equal priority compare as 0 whatever their payloads.
 */
package unnamed;

public final class PriorityEntry implements Comparable {
    public final int priority;
    public final Payload payload;

    public PriorityEntry(int priority, Payload payload) {
        this.priority = priority;
        this.payload = payload;
    }

    @Override
    public final int compareTo(Object o) {
        PriorityEntry other = (PriorityEntry) o;
        return Integer.compare(this.priority, other.priority);
    }
}
