/*
 * Random source that hands each calling thread its own Random from a RandomLocal, so threads do
 * not share one generator.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends v3 {

    public final RandomLocal localRandom = new RandomLocal(0);

    public RandomProvider() {
        super(0);
    }

    @Override
    public final Random k() {
        Object value = this.localRandom.get();
        value.getClass();
        return (Random)value;
    }
}
