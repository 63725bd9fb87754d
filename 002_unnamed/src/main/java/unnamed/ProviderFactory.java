/*
 * Single-method factory interface that turns a ProviderConfig into a SupportDatabase.
 */
package unnamed;

public interface ProviderFactory {

	SupportDatabase create2(ProviderConfig config);
}
