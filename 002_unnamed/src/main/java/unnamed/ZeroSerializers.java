/*
 * Holds one shared CompositionLocalKey, built at class load from a ProviderFunction with tag 7.
 */
package unnamed;

public abstract class ZeroSerializers {

   public static final CompositionLocalKey DEFAULT_SERIALIZER;

   static {
      ProviderFunction provider = new ProviderFunction((byte)7);
      DEFAULT_SERIALIZER = new CompositionLocalKey(provider, (byte)0);
   }


}
