/*
 * Holds one ValueSource, fixed at construction, as a MarkerInterface2.
 */
package unnamed;

public final class ValueWrapper implements MarkerInterface2 {
	public final ValueSource source;

	public ValueWrapper(ValueSource source) {
		this.source = source;
	}
}
