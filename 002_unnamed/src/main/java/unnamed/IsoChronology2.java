/*
 * Gives one chronology per time zone and caches it in a shared concurrent map, so repeated lookups
 * for a zone return the same instance. The UTC instance is built from GregorianCalendarSystem.UTC
 * and put in the cache first. Every other zone wraps UTC through ZoneAdjustedChronology.create. A
 * null zone resolves to ZoneInfo.getDefault(), and serialization swaps the object for a
 * SerializedForm that holds only the zone.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class IsoChronology2 extends BaseChronologyState {
    private static final long serialVersionUID = -6212696554273812441L;
    /**
     * Keyed by ZoneInfo; this class only adds entries and never removes them.
     */
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
    public static final IsoChronology2 UTC;

    static {
        // Runs when the class loads, so UTC is already cached before any getInstance call looks it
        // up.
        IsoChronology2 iSOChronology = new IsoChronology2(GregorianCalendarSystem.UTC, null);
        UTC = iSOChronology;
        CACHE.put(ZoneInfo.UTC, iSOChronology);
    }

    public IsoChronology2(EnumEntriesFactory base, Serializable param) {
        super(base, param);
    }

    public static IsoChronology2 getDefault() {
        return getInstance(ZoneInfo.getDefault());
    }


    public static IsoChronology2 getInstance(ZoneInfo zone) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }
        ConcurrentHashMap cache = CACHE;
        IsoChronology2 chrono = (IsoChronology2) cache.get(zone);
        if (chrono == null) {
            chrono = new IsoChronology2(ZoneAdjustedChronology.create(UTC, zone), null);
            // Two threads may build an instance for the same zone at the same time. putIfAbsent
            // keeps the first one stored and the other thread returns that one, so each zone keeps
            // a single instance.
            IsoChronology2 oldChrono = (IsoChronology2) cache.putIfAbsent(zone, chrono);
            if (oldChrono != null) {
                chrono = oldChrono;
            }
        }
        return chrono;
    }

    /**
     * Java serialization calls this in place of writing this object, so only the zone is written.
     */
    private Object writeReplace() {
        ZoneInfo zone = getZone();
        SerializedForm replacement = new SerializedForm();
        replacement.zone = zone;
        return replacement;
    }

    @Override
    public final EnumEntriesFactory withUtc() {
        return UTC;
    }

    @Override
    public final EnumEntriesFactory withZone(ZoneInfo zone) {
        if (zone == null) {
            zone = ZoneInfo.getDefault();
        }
        // This compares references only, so a distinct ZoneInfo object falls through to the cache
        // lookup.
        if (zone == getZone()) {
            return this;
        }
        return getInstance(zone);
    }

    /**
     * Compares this object to another based on fields.
     *
     * @param obj the object to compare to
     * @return true if this object is equal to the specified object
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof IsoChronology2) {
            IsoChronology2 chrono = (IsoChronology2)obj;
            return getZone().equals(chrono.getZone());
        }
        return false;
    }

    /**
     * A suitable hash code for the chronology.
     *
     * @return the hash code
     */
    @Override
    public final int hashCode() {
        // Mixes a fixed constant with the zone's hash, so chronologies that are equal under equals
        // share a hash code.
        return ("ISO".hashCode() * 11) + getZone().hashCode();
    }

    @Override
    public final String toString() {
        ZoneInfo zone = getZone();
        if (zone != null) {
            return "ISOChronology[" + zone.id + ']';
        }
        return "ISOChronology";
    }
}
