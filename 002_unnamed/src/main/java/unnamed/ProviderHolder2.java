/*
 * Reads the wrapper's payload as a FieldResponseState. A payload of any other type throws
 * ClassCastException here.
 */
package unnamed;

public final class ProviderHolder2 {
    public final FieldResponseState provider;

    public ProviderHolder2(ConfigurationCallbackWrapper wrapper) {
        provider = (FieldResponseState) wrapper.payload;
    }
}
