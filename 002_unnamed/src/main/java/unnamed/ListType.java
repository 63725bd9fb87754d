package unnamed;

/**
 * The kind of a list of gear brands.
 */
public enum ListType {
}
