/*
 * Post kinds, each pairing the string that toString returns with the PostCategory that getType
 * returns.
 */
package unnamed;

public enum PostType {
    PUBLIC_STATUS("status", PostCategory.PUBLIC),
    PUBLIC_PHOTO("photo", PostCategory.PUBLIC),
    PUBLIC_VIDEO("video", PostCategory.PUBLIC),
    PUBLIC_WORKOUT("workout", PostCategory.PUBLIC),
    USER_ME("me", PostCategory.USER),
    PAGE_SELF("self", PostCategory.PAGE),
    PAGE_FEATURED("featured", PostCategory.PAGE);

    private final String value;
    private final PostCategory type;

    PostType(String value, PostCategory type) {
        this.value = value;
        this.type = type;
    }

    public final PostCategory getType() {
        return this.type;
    }

    /**
     * Returns the stored string, not the constant name, e.g. PAGE_FEATURED gives "featured".
     */
    @Override
    public final String toString() {
        return this.value;
    }
}
