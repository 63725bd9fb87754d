/*
 * Turns the blob string into DebugDevice entries. The blob is a comma-separated list of
 * "name;flag" items; for example, "shoeA;true,shoeB;false," yields two devices and sets
 * hasFilteredDevice. Items without exactly two fields are skipped. The mocked-device set is kept
 * only when prefs return a HashSet, and is otherwise replaced by a new empty one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

/**
 * Process-wide debug device settings held in static fields; loadConfig re-reads them all from
 * prefs, which must be assigned first or every value falls back to its default. It holds the class
 * lock: the start and the device manager load them from different threads.
 */
public final class DeviceFilterConfig {
    public static final DeviceFilterConfig INSTANCE = new DeviceFilterConfig();
    public static SharedPreferences prefs;
    /**
     * Insertion-ordered map from device name to DebugDevice. It is cleared and refilled on every
     * load.
     */
    public static final LinkedHashMap devicesByName = new LinkedHashMap();
    /**
     * True once any parsed entry has the flag true. It is reset only at the start of a load.
     */
    public static boolean hasFilteredDevice = false;
    public static boolean shouldFilterAllShoes = false;
    public static boolean shouldUseIramFw = false;
    public static boolean mockedDevicesEnabled = false;
    public static HashSet mockedDevices = new HashSet();
    /**
     * Never touched by loadConfig, so a checker assigned from elsewhere survives reloads.
     */
    public static DeviceChecker deviceChecker = new DefaultDeviceChecker();

    /** Reads the settings from the app's debug device preferences, the file DeviceManagerWrapper opens. */
    public static void setContext(Context context) {
        prefs = context.getSharedPreferences("atlas_debug_shared_prefs_name", Context.MODE_PRIVATE);
        loadConfig();
    }

    /**
     * If prefs is null, every flag ends false, the device map is empty and mockedDevices is a
     * fresh empty set.
     */
    public static synchronized void loadConfig() {
        HashSet hashSet = null;
        SharedPreferences sharedPreferences = prefs;
        boolean disabled = false;
        shouldFilterAllShoes = sharedPreferences != null ? sharedPreferences.getBoolean("should_filter_all_shoes", false) : false;
        SharedPreferences sharedPreferences2 = prefs;
        shouldUseIramFw = sharedPreferences2 != null ? sharedPreferences2.getBoolean("should_use_iram_fw", false) : false;
        SharedPreferences sharedPreferences3 = prefs;
        String string = sharedPreferences3 != null ? sharedPreferences3.getString("filtered_bda_debug_devices_blob", "") : null;
        LinkedHashMap linkedHashMap = devicesByName;
        // Clearing before parsing keeps entries removed from the blob from lingering across
        // reloads.
        linkedHashMap.clear();
        hasFilteredDevice = false;
        String[] entries;
        if (string != null) {
            // Limit 0 keeps trailing empty strings, which the block below trims. For example,
            // "a;true," splits into ["a;true", ""] and trims to ["a;true"], and an empty blob
            // trims to an empty list.
            List parts = new Regex(",").split(string, 0);
            if (parts != null) {
                Collection trimmed;
                // drop trailing empty parts
                trimEntries: {
                    if (!parts.isEmpty()) {
                        ListIterator iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                // After previous() returns the element at index k, nextIndex() is
                                // k. So take(k + 1) keeps everything up to the last non-empty
                                // part.
                                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break trimEntries;
                            }
                        }
                    }
                    trimmed = CollectionsKt.emptyList();
                }
                entries = trimmed != null ? (String[]) trimmed.toArray(new String[0]) : null;
            } else {
                entries = null;
            }
        } else {
            entries = null;
        }
        if (entries != null) {
            int length = entries.length;
            for (int i = 0; i < length; i++) {
                // Empty parts between commas reach this split too. They trim to zero fields and
                // are skipped by the length check.
                List parts = new Regex(";").split(entries[i], 0);
                Collection trimmed;
                // drop trailing empty parts
                trimFields: {
                    if (!parts.isEmpty()) {
                        ListIterator iterator = parts.listIterator(parts.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                trimmed = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                                break trimFields;
                            }
                        }
                    }
                    trimmed = CollectionsKt.emptyList();
                }
                String[] fields = (String[]) trimmed.toArray(new String[0]);
                // "a;true;x" (three fields) and "a" (one field) are dropped. parseBoolean treats
                // only "true", in any letter case, as true.
                if (fields.length == 2) {
                    String name = fields[0];
                    boolean filtered = Boolean.parseBoolean(fields[1]);
                    DebugDevice device = new DebugDevice(name, filtered);
                    if (filtered) {
                        hasFilteredDevice = true;
                    }
                    // A repeated name overwrites the earlier device, but hasFilteredDevice stays
                    // true if the earlier copy set it.
                    linkedHashMap.put(name, device);
                }
            }
        }
        SharedPreferences sharedPreferences4 = prefs;
        mockedDevicesEnabled = sharedPreferences4 != null ? sharedPreferences4.getBoolean("mocked_devices_enabled", false) : disabled;
        SharedPreferences sharedPreferences5 = prefs;
        Set stringSet = sharedPreferences5 != null ? sharedPreferences5.getStringSet("mocked_devices", new HashSet()) : null;
        // A stored set of another Set type is discarded in favour of an empty HashSet.
        if (stringSet instanceof HashSet) {
            hashSet = (HashSet) stringSet;
        }
        mockedDevices = hashSet == null ? new HashSet() : hashSet;
    }
}
