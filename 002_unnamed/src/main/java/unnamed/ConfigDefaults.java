/*
 * Holds DEFAULT_OPTIONS, one FilterPredicate instance that every user of the constant shares.
 */
package unnamed;

public interface ConfigDefaults {
    FilterPredicate DEFAULT_OPTIONS = new FilterPredicate((byte) 10);
}
