/*
 * Builds at class load a DataHolder from a map of three class keys to provider instances and a
 * second map that stays empty.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
  static {
    HashMap primary = new HashMap();
    HashMap secondary = new HashMap();
    primary.put(TypeRegistry.class, SessionProvider.instance);
    secondary.remove(TypeRegistry.class);
    primary.put(SessionHolder.class, ContextProvider2.instance);
    secondary.remove(SessionHolder.class);
    primary.put(SessionState.class, ViewModelProvider2.instance);
    secondary.remove(SessionState.class);
    // Both maps are copied into new HashMaps before being passed on.
    typeRegistry = new DataHolder(new HashMap(primary), new HashMap(secondary));
  }

  public static final DataHolder typeRegistry;
}
