/*
 * Supplies a PhotoVariant together with integer minimum, maximum and count values.
 */
package unnamed;

public interface ValueProvider {
   PhotoVariant provide();

   int getMinValue();

   int getMaxValue();

   int getCount();
}
