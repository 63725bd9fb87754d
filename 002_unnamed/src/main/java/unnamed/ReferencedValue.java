/*
 * Immutable ValueEntry that pairs a value with the CoroutineAware provider given alongside it.
 */
package unnamed;

public final class ReferencedValue implements ValueEntry {

	public final Object value;
	public final CoroutineAware provider;

	public ReferencedValue(Object value, CoroutineAware provider) {
		this.value = value;
		this.provider = provider;
	}
}
