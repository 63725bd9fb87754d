/*
 * Extends FunctionMarker with one method, getArity, which returns an int.
 */
package unnamed;

public interface ArityAware extends FunctionMarker {
    int getArity();
}
