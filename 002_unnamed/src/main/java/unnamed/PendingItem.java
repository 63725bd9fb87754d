/*
 * DiffCalculator subclass that adds only a mutable long priority field.
 */
package unnamed;

public final class PendingItem extends DiffCalculator {

    public long priority;
}
