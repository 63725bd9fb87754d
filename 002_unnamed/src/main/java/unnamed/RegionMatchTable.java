/*
 * Abstract name table for printing and parsing indexed names, with a shared check of cached names
 * against a region of input.
 */
package unnamed;

public abstract class RegionMatchTable {
    public volatile String[] cachedNames;

    public abstract int getNameIndex(int value);

    public abstract String[] getNames();

    // shorter candidates match case-insensitively, candidates of exactly the limit length case-sensitively
    public final boolean regionMatchesAny(int limit, int offset, String input) {
        String[] arr = cachedNames;
        // Until cachedNames is set, no region matches.
        if (arr == null) return false;
        int len;
        for (String s : arr) {
            len = s.length();
            // A candidate exactly limit long must match case-sensitively, a longer one matches
            // ignoring case, and a shorter one never matches.
            if ((limit < len && input.regionMatches(true, offset, s, 0, len))
                    || (limit == len && input.regionMatches(false, offset, s, 0, len))) return true;
        }
        return false;
    }

    public abstract int parseInto(int bucket, String value);

    public abstract int parseNextName(int index, String value);

    public abstract void printTo(StringBuffer buf, int value);
}
