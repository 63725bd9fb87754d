/*
 * Provides one process-wide registry through getInstance, which loads it lazily and caches it in a
 * volatile static field with double-checked locking. The registry comes from calling a static
 * getEmptyRegistry method by reflection on the class held by ExtensionRegistryLocator. When that
 * class is null, the call throws or it returns null, the shared EMPTY instance is cached instead.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {

	public static volatile ExtensionRegistryLite instance;
	public static final ExtensionRegistryLite EMPTY;

	static {
		ExtensionRegistryLite registry = new ExtensionRegistryLite();
		Map emptyMap = Collections.EMPTY_MAP;
		EMPTY = registry;
	}

	public ExtensionRegistryLite() {}

	public static ExtensionRegistryLite getInstance() {
		SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
		ExtensionRegistryLite current = instance;
		if (current == null) {
			ExtensionRegistryLite loaded;
			synchronized (ExtensionRegistryLite.class) {
				// The field is read again inside the lock, so threads that both saw null before
				// locking load and store only once.
				loaded = instance;
				if (loaded == null) {
					Class registryClass = ExtensionRegistryLocator.registryClass;
					loaded = null;
					if (registryClass != null) {
						try {
							loaded = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
						} catch (Exception e) {
						}
					}

					if (loaded == null) {
						loaded = EMPTY;
					}

					instance = loaded;
				}
			}
			return loaded;
		}
		return current;
	}
}
