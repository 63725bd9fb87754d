/*
 * Prints and parses time zone names. Printing looks up the zone's name key at the instant j less i
 * and asks the shared ZoneNameProvider for localized names. It takes element 0 of the name set
 * when useShortNames is set and element 1 otherwise, printing the offset when no name is found and
 * the zone id when there is no key. Parsing matches the longest known abbreviation at the given
 * position against a shared, lazily built map and stores the zone in the parse state.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class TimeZoneNameFormat implements DateTimePrinter, TextScanner {
    /**
     * Set from a nonzero constructor argument; it selects element 0 of the name set and a length
     * estimate of 4 instead of 20.
     */
    public final boolean useShortNames;

    @Override
    public final int estimatePrintedLength() {
        return this.useShortNames ? 4 : 20;
    }

    public TimeZoneNameFormat(int i) {
        // Any nonzero value, such as 1 or -1, enables short names.
        this.useShortNames = i == 0 ? false : true;
    }

    @Override
    public final void appendTo(StringBuilder stringBuilder, PrintContext printContext, Locale locale) {
    }

    @Override
    public final void appendTo(Appendable appendable, long j, EnumEntriesFactory enumEntriesFactory, int i, ZoneInfo zoneInfo, Locale locale) {
        try {
            String str = "";
            boolean z = true;
            boolean z2 = false;
            // A null zone appends an empty string.
            if (zoneInfo != null) {
                String str2 = zoneInfo.id;
                String str3 = null;
                if (this.useShortNames) {
                    Locale locale2;
                    if (locale == null) {
                        locale2 = Locale.getDefault();
                    } else {
                        locale2 = locale;
                    }
                    // A null name key makes the zone id itself the output.
                    String k = zoneInfo.getNameKey(j - ((long) i));
                    if (k != null) {
                        ZoneNameProvider l = ZoneInfo.getNameProvider();
                        if (l != null) {
                            long j2 = j - ((long) i);
                            // Both branches pass true to getNameSet exactly when the actual offset
                            // equals the standard offset at that instant, and false during
                            // daylight time.
                            if (zoneInfo.getOffset(j2) != zoneInfo.getStandardOffset(j2)) {
                                z = false;
                            }
                            String[] c = l.getNameSet(locale2, str2, k, z);
                            if (c != null) {
                                k = c[0];
                            } else {
                                k = null;
                            }
                        } else {
                            String[] b = l != null ? l.getNames(locale2, str2, k) : null;
                            if (b != null) {
                                k = b[0];
                            } else {
                                k = null;
                            }
                        }
                        // When no localized name was found, including when no provider is
                        // available, the numeric offset at that instant is printed instead.
                        if (k != null) {
                            str3 = k;
                        } else {
                            str3 = ZoneInfo.printOffset(zoneInfo.getOffset(j - ((long) i)));
                        }
                    } else {
                        str3 = str2;
                    }
                } else {
                    Locale locale3;
                    if (locale == null) {
                        locale3 = Locale.getDefault();
                    } else {
                        locale3 = locale;
                    }
                    String k2 = zoneInfo.getNameKey(j - ((long) i));
                    if (k2 != null) {
                        ZoneNameProvider l2 = ZoneInfo.getNameProvider();
                        if (l2 != null) {
                            long j3 = j - ((long) i);
                            if (zoneInfo.getOffset(j3) == zoneInfo.getStandardOffset(j3)) {
                                z2 = true;
                            }
                            String[] c2 = l2.getNameSet(locale3, str2, k2, z2);
                            if (c2 != null) {
                                k2 = c2[1];
                            } else {
                                k2 = null;
                            }
                        } else {
                            String[] b2 = l2 != null ? l2.getNames(locale3, str2, k2) : null;
                            if (b2 != null) {
                                k2 = b2[1];
                            } else {
                                k2 = null;
                            }
                        }
                        if (k2 != null) {
                            str3 = k2;
                        } else {
                            str3 = ZoneInfo.printOffset(zoneInfo.getOffset(j - ((long) i)));
                        }
                    } else {
                        str3 = str2;
                    }
                }
                str = str3;
            }
            appendable.append(str);
        } catch (Throwable undeclared) {
            // Any Throwable, including failures from the name lookup as well as the IOException
            // from append, is rethrown as-is without wrapping.
            throw rethrow(undeclared);
        }
    }

    // Lets the checked IOException of Appendable.append pass without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int maxLength() {
        return this.useShortNames ? 4 : 20;
    }

    @Override
    public final int findMatch(ParseState parseState, CharSequence charSequence, int i) {
        String str3;
        AtomicReference atomicReference2 = DateFormatUtils.sharedRef;
        Map unmodifiableMap = (Map) atomicReference2.get();
        // On first use the map is built locally: UT, UTC and GMT map to the UTC zone, and the US
        // Eastern, Central, Mountain and Pacific standard and daylight abbreviations are added
        // through putDecoded with their region ids. Unmodifiable wrapping lets every thread share
        // the published map.
        if (unmodifiableMap == null) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            UtcTimeZone utcTimeZone = ZoneInfo.UTC;
            linkedHashMap.put("UT", utcTimeZone);
            linkedHashMap.put("UTC", utcTimeZone);
            linkedHashMap.put("GMT", utcTimeZone);
            DateFormatUtils.putDecoded(linkedHashMap, "EST", "America/New_York");
            DateFormatUtils.putDecoded(linkedHashMap, "EDT", "America/New_York");
            DateFormatUtils.putDecoded(linkedHashMap, "CST", "America/Chicago");
            DateFormatUtils.putDecoded(linkedHashMap, "CDT", "America/Chicago");
            DateFormatUtils.putDecoded(linkedHashMap, "MST", "America/Denver");
            DateFormatUtils.putDecoded(linkedHashMap, "MDT", "America/Denver");
            DateFormatUtils.putDecoded(linkedHashMap, "PST", "America/Los_Angeles");
            DateFormatUtils.putDecoded(linkedHashMap, "PDT", "America/Los_Angeles");
            unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
            // If another thread published its map first, use that one instead.
            while (!atomicReference2.compareAndSet(null, unmodifiableMap)) {
                if (atomicReference2.get() != null) {
                    unmodifiableMap = (Map) atomicReference2.get();
                    break;
                }
            }
        }
        str3 = null;
        // Every key is tested at position i and the longest match wins, so input "UTC" resolves to
        // UTC rather than stopping at "UT".
        for (String next : (Set<String>) unmodifiableMap.keySet()) {
            if (ServiceHandler.matchesAt(next, i, charSequence)) {
                if (str3 == null || next.length() > str3.length()) {
                    str3 = next;
                }
            }
        }
        if (str3 != null) {
            ZoneInfo zoneInfo = (ZoneInfo) unmodifiableMap.get(str3);
            // A zone match clears any previously parsed offset, leaving only the zone.
            parseState.offset = null;
            parseState.zone = zoneInfo;
            // Success returns the position after the match; for example, i = 5 with "EST" gives 8.
            return str3.length() + i;
        }
        // Failure returns the bitwise complement of i, which is negative for any i of zero or
        // more; for example, i = 5 gives -6, and applying ~ to the result recovers 5.
        return i ^ -1;
    }
}
