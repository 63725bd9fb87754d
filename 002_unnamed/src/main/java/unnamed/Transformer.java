/*
 * Single-method contract that maps one untyped input to an output.
 */
package unnamed;

public interface Transformer {
   Object apply(Object input);
}
