/*
 * Maps one string to a variant string through getVariant.
 */
package unnamed;

public interface VariantLookup {
    String getVariant(String obj);
}
