package unnamed;

/**
 * How a condition joins the ones before it.
 */
public enum LogicalOperator {
    AND,
    OR
}
