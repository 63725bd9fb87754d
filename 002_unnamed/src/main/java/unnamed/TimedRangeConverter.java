/*
 * Converter that can also read a long timestamp and an EnumEntriesFactory range from an object.
 */
package unnamed;

public interface TimedRangeConverter extends Converter {
    long getTimestamp(Object obj);

    EnumEntriesFactory toRange(Object obj);
}
