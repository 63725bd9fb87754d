/*
 * Maps one result object to another through apply; neither type parameter appears in its
 * signature.
 */
package unnamed;

public interface Transform<ReturnType, T> {
    Object apply(Object result);
}
