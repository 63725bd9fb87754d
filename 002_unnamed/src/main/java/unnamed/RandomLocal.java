/*
 * Gives each thread its own Random on first get; the int argument is ignored.
 */
package unnamed;

import java.util.Random;

public final class RandomLocal extends ThreadLocal {

    public RandomLocal() {
    }

    @Override
    public final Object initialValue() {
        return new Random();
    }

    public RandomLocal(int i) {
    }
}
