package unnamed;

/**
 * Exposes a minimum, a maximum and a count, all as ints.
 */
public interface ValueProvider {
    int getMinValue();

    int getMaxValue();

    int getCount();
}
