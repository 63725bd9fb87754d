/*
 * A single-method contract that maps a Request3 to an untyped result object.
 */
package unnamed;

public interface ResultMapper2 {
	Object map(Request3 request);
}
