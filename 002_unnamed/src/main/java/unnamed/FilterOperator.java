/*
 * Lists the logical, comparison, membership, pattern, range and null-check operators a filter can
 * use.
 */
package unnamed;

public enum FilterOperator {
    AND ,
    OR,
    NOT,
    EQUAL,
    NOT_EQUAL,
    LESS_THAN,
    LESS_THAN_OR_EQUAL,
    GREATER_THAN,
    GREATER_THAN_OR_EQUAL,
    IN,
    NOT_IN,
    LIKE,
    NOT_LIKE,
    BETWEEN,
    IS_NULL,
    NOT_NULL
}
