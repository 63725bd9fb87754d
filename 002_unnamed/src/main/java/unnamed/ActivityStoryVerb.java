/*
 * Fixed set of eleven verb constants for activity stories, kept in declaration order.
 */
package unnamed;

public enum ActivityStoryVerb {
    DO,
    CREATE,
    TRACK,
    COMMENT,
    LIKE,
    FRIEND,
    POST,
    REPOST,
    INVITE,
    COMPLETE,
    UPDATE;
}
