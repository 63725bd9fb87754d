/*
 * Single-method interface that turns a ResultValue into an arbitrary object.
 */
package unnamed;

public interface ResultMapper {
    Object map(ResultValue resultValue);
}
