/*
 * Five states marking whether a record is unchanged, created, modified, synced or deleted.
 */
package unnamed;

public enum ChangeState {
    NONE,
    CREATED,
    MODIFIED,
    SYNCED,
    DELETED
}
