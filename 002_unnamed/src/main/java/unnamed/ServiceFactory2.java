/*
 * Provider whose kind chooses the object returned by get. Kind 0 gives a fixed event name string,
 * kind 1 the default event store settings, and kind 2 a new single-thread executor wrapper. Kind 3
 * gives a new priority scheduler configuration, and kinds 4 and other give new ClockSource
 * instances. Apart from kinds 0 and 1, every call builds fresh objects.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
    public final byte kind;

    public ServiceFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0 -> {
                return "com.google.android.datatransport.events";
            }
            case 1 -> {
                return EventStoreDefaults.DEFAULT;
            }
            case 2 -> {
                return new ExecutorWrapper((byte) 0, Executors.newSingleThreadExecutor());
            }
            case 3 -> {
                ClockSource builder = new ClockSource((byte) 1);
                HashMap jobForKind = new HashMap();

                Set<SchedulerFlag> flags = Collections.emptySet();
                PrioritySchedulerConfig config = null;
                if (flags != null) {
                    // The DEFAULT and HIGHEST entries share the same second value and empty flags,
                    // but differ in their first value.
                    PriorityConfig options = new PriorityConfig(30000L, 86400000L, flags);

                    jobForKind.put(EventPriority.DEFAULT, options);

                    if (flags != null) {
                        PriorityConfig highOptions = new PriorityConfig(1000L, 86400000L, flags);
                        jobForKind.put(EventPriority.HIGHEST, highOptions);
                        if (flags != null) {
                            Set<SchedulerFlag> newFlags = Collections.unmodifiableSet(new HashSet<>(
                                    Arrays.asList(SchedulerFlag.DEVICE_IDLE)));
                            if (newFlags != null) {
                                // VERY_LOW alone requires the DEVICE_IDLE flag.
                                PriorityConfig lowOptions = new PriorityConfig(86400000L, 86400000L, newFlags);
                                jobForKind.put(EventPriority.VERY_LOW, lowOptions);

                                // Every EventPriority constant must have an entry. Otherwise
                                // Checks.fail is called and config stays null, so null is returned
                                // if that call comes back.
                                if (jobForKind.keySet().size() < EventPriority.values().length) {
                                    Checks.fail("Not all priorities have been configured");
                                } else {
                                    new HashMap<>();
                                    config = new PrioritySchedulerConfig(builder, jobForKind);
                                }
                            } else {
                                BindingFailures.reportNull("Null flags");
                            }
                        } else {
                            BindingFailures.reportNull("Null flags");
                        }
                    } else {
                        BindingFailures.reportNull("Null flags");
                    }
                } else {
                    BindingFailures.reportNull("Null flags");
                }
                return config;
            }
            case 4 -> {
                ClockSource builder = new ClockSource((byte) 1);
                return builder;
            }
            default -> {
                ClockSource builder = new ClockSource((byte) 0);
                return builder;
            }
        }
    }
}
