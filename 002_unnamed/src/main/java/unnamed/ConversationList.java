/*
 * Two-value enum whose entries list is built once from values() and cached.
 */
package unnamed;

public enum ConversationList {
    NEW,
    REPEAT;

    private static final EnumEntries entries = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
