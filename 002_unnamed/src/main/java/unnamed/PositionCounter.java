/*
 * Abstract cursor with a value and a settable int position; increment advances it by one.
 */
package unnamed;

public abstract class PositionCounter {
    public abstract Object getValue();

    public abstract void setPosition(int position);

    public abstract int getPosition();

    public static void increment(PositionCounter counter) {
        counter.setPosition(counter.getPosition() + 1);
    }
}
