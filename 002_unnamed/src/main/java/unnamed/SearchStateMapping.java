/*
 * Builds a table indexed by SearchState ordinal that maps EMPTY, SEARCHING, ERROR and FOUND to 1
 * through 4; any other constant keeps 0.
 */
package unnamed;

public abstract class SearchStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SearchState.values().length];
        // Each entry has its own try, so a NoSuchFieldError for one absent constant skips only
        // that entry and the others still get their values.
        try {
            mapping[SearchState.EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchState.SEARCHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchState.FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
