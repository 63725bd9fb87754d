/*
 * ProviderHolder that only stores the ProviderSource given to its constructor.
 */
package unnamed;

public final class ProviderHolder3 implements ProviderHolder {
   public final ProviderSource source;

   public ProviderHolder3(ProviderSource source) {
      this.source = source;
   }
}
