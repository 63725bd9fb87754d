/*
 * Wraps a CompiledZoneInfo and answers name and offset queries from a fixed-size array cache. Each
 * slot holds a chain of ZoneCacheEntry objects covering one 2^32-wide span of instants, with one
 * link per transition in that span. The array length is set once per class from a system property
 * and rounded up to a power of two, so a slot is picked by masking the span number. Transition
 * lookups skip the cache, and equality and hash code follow the wrapped zone.
 */
package unnamed;

public final class CachedDateTimeZone extends TimeZoneBase {
   private static final long serialVersionUID = 5472298452022250685L;
   public static final int cacheMask;
   public final transient ZoneCacheEntry[] cache;
   public final CompiledZoneInfo zone;

   static {
      Integer integer = null;

      try {
         integer = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
      } catch (SecurityException e) {
         ;
      }

      // A missing property, or a SecurityException while reading it, gives 512 slots.
      int size;
      if(integer == null) {
         size = 512;
      } else {
         // Counts the bits needed for size-1: a request of 100 gives 99, which takes seven shifts,
         // giving 128 slots; requests of 1 or less give a single slot.
         int remaining = integer.intValue() - 1;

         // round the requested size up to a power of two
         byte bits;
         for(bits = 0; remaining > 0; ++bits) {
            remaining >>= 1;
         }

         size = 1 << bits;
      }

      cacheMask = size - 1;
   }

   public CachedDateTimeZone(CompiledZoneInfo zone) {
      super(zone.id);
      this.cache = new ZoneCacheEntry[cacheMask + 1];
      this.zone = zone;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         if(other instanceof CachedDateTimeZone) {
            CompiledZoneInfo otherZone = ((CachedDateTimeZone)other).zone;
            return this.zone.equals(otherZone);
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.zone.hashCode();
   }

   @Override
   public final String getNameAtTime(long instant) {
      return this.getZoneInfo(instant).getName(instant);
   }

   @Override
   public final int getOffsetAtTime(long instant) {
      return this.getZoneInfo(instant).getOffset(instant);
   }

   @Override
   public final int getStandardOffsetAtTime(long instant) {
      return this.getZoneInfo(instant).getStandardOffset(instant);
   }

   @Override
   public final long nextTransition(long instant) {
      return this.zone.nextTransition(instant);
   }

   @Override
   public final long previousTransition(long instant) {
      return this.zone.previousTransition(instant);
   }

   /**
    * A slot hit needs the stored chain's span to match, since different spans share a slot under
    * the mask: with 512 slots, spans 1 and 513 both use slot 1, and each replaces the other.
    */
   public final ZoneCacheEntry getZoneInfo(long instant) {
      int period = (int)(instant >> 32);
      int index = cacheMask & period;
      ZoneCacheEntry cached = this.cache[index];
      ZoneCacheEntry result;
      if(cached != null && (int)(cached.periodStart >> 32) == period) {
         result = cached;
      } else {
         // Clears the low 32 bits; instant 0x1_0000_0005 gives start 0x1_0000_0000 and periodEnd
         // 0x1_FFFF_FFFF.
         long start = -4294967296L & instant;
         cached = new ZoneCacheEntry(this.zone, start);
         long periodEnd = 4294967295L | start;
         result = cached;

         long transition;
         CompiledZoneInfo zone;
         // Stops when nextTransition returns its input, meaning no later transition, or when the
         // next transition falls past the span.
         for(zone = this.zone; start != (transition = zone.nextTransition(start)) && transition <= periodEnd; start = transition) {
            ZoneCacheEntry entry = new ZoneCacheEntry(zone, transition);
            result.nextInfo = entry;
            result = entry;
         }

         // Stores the head of the chain, not the tail that result tracked, so lookups start from
         // the span's first entry.
         this.cache[index] = cached;
         result = cached;
      }

      return result;
   }
}
