package unnamed;

/**
 * Logical operators.
 */
public enum BooleanOperator {
    /** Equivalent to <code>&&</code> */
    AND,
    /** Equivalent to <code>||</code> */
    OR
}
