/*
 * Lists three ways to set up a table: create, create if missing, drop and recreate.
 */
package unnamed;

public enum TableOperation {
    CREATE,
    CREATE_NOT_EXISTS,
    DROP_CREATE
}
