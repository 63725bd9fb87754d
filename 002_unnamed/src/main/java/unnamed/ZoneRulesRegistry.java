/*
 * Keeps a registry of time-zone rule providers keyed by zone ID and runs provider discovery when
 * the class loads. throwUnknownZone reports zone lookups the registry cannot satisfy. The static
 * block publishes a ProviderLoader only on the first initialization.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ZoneRulesRegistry {
    public static final ConcurrentHashMap providers;

    public static void throwUnknownZone(String zoneId) {
        RuntimeChecks.checkNotNullParam(zoneId, "zoneId");
        ConcurrentHashMap registered = providers;
        // Always throws. A registered zoneId gives ClassCastException; otherwise a
        // ValidationException6 is thrown, and its message tells an unknown ID apart from an empty
        // registry.
        if (registered.get(zoneId) != null) {
            throw new ClassCastException();
        } else if (!registered.isEmpty()) {
            throw new ValidationException6("Unknown time-zone ID: ".concat(zoneId));
        } else {
            throw new ValidationException6("No time-zone data files registered");
        }
    }

    static {
        new CopyOnWriteArrayList<>();
        // Initial capacity 512, load factor 0.75 and concurrency level 2.
        providers = new ConcurrentHashMap(512, 0.75f, 2);

        AtomicReference instance = ProviderLoader.instance;

        // getAndSet lets only the first run build a loader; any later run takes the Checks.fail
        // branch.
        if (!ProviderLoader.initialized.getAndSet(true)) {
            ProviderLoader loader = new ProviderLoader();

            // Publish the loader unless another thread already has
            do {
                // The loop ends once the slot is non-null, whether it holds this loader or one
                // stored by another thread.
                if (instance.compareAndSet((Object)null, loader)) {
                    break;
                }
            } while (instance.get() == null);

            Iterator iterator;

            try {
                iterator = Arrays.asList(new ZoneRulesRegistry[] {}).iterator();
            } catch (Throwable t) {
                throw new ServiceConfigurationError(t.getMessage(), t);
            }

            while(iterator.hasNext()) {
                if (iterator.next() == null) {
                    try {
                        RuntimeChecks.checkNotNullParam((ZoneRulesRegistry)null, "provider");
                        throw null;
                    } catch (ServiceConfigurationError e) {
                        // Entries whose failure is caused by SecurityException are skipped; any
                        // other ServiceConfigurationError propagates.
                        if (e.getCause() instanceof SecurityException) {
                            continue;
                        } else {
                            throw e;
                        }
                    }
                }
                // The first non-null entry triggers ProviderHooks.onProviderFound and ends the
                // scan.
                ProviderHooks.onProviderFound();
                break;
            }

        } else {
            Checks.fail("Already initialized");
        }
    }

}
