/*
 * Tracks the cached spans of one key in a sorted set, along with a list of lock ranges and
 * metadata. findSpan returns either the stored span that covers a position or a synthetic uncached
 * hole that reaches to the next stored span. getCachedLength builds on findSpan and returns a
 * positive run of contiguous cached bytes, merging adjacent or overlapping spans. It returns a
 * negative hole length when the position is not cached. isLocked scans the locks, where a length
 * of -1 means open-ended.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class CachedContentEntry {

   public final int cacheId;
   public final String key;
   public BytesData metadata;
   public final ArrayList locks;
   public final TreeSet spans;

   public CachedContentEntry(int cacheId, String key, BytesData metadata) {
      this.cacheId = cacheId;
      this.key = key;
      this.metadata = metadata;
      this.spans = new TreeSet();
      this.locks = new ArrayList();
   }

   /**
    * Position and length must be non-negative. The sign of the result tells cached from uncached:
    * it is the number of cached bytes from position, or minus the number of uncached bytes, and
    * either is capped at length.
    */
   public final long getCachedLength(long position, long length) {
      ArrangementValues.require(position >= 0L);
      ArrangementValues.require(length >= 0L);
      SpanRecord span = this.findSpan(position, length);
      long spanLength = span.length;
      if (!span.isCached) {
         // A length of -1 means unbounded and is widened so that the min picks the requested
         // length.
         if (spanLength == -1L) {
            spanLength = Long.MAX_VALUE;
         }

         // A negative result is the length of the uncached hole
         spanLength = -Math.min(spanLength, length);
      } else {
         long queryEnd = position + length;
         // The sum wrapped past Long.MAX_VALUE, for example with position Long.MAX_VALUE - 1 and
         // length 5, so the query end is clamped.
         if (queryEnd < 0L) {
            queryEnd = Long.MAX_VALUE;
         }

         long currentEnd = span.position + spanLength;
         if (currentEnd < queryEnd) {
            // Later spans that start at or before currentEnd extend the run, and a gap stops it.
            // For spans [0,10) and [10,25) with position 5 and length 25, currentEnd goes 10 then
            // 25, and the result is min(20, 25) = 20.
            Iterator iterator = this.spans.tailSet(span, false).iterator();

            while(iterator.hasNext()) {
               SpanRecord next = (SpanRecord)iterator.next();
               long nextPosition = next.position;
               if (nextPosition > currentEnd) {
                  break;
               }

               currentEnd = Math.max(currentEnd, next.length + nextPosition);
               if (currentEnd >= queryEnd) {
                  break;
               }
            }
         }

         spanLength = Math.min(currentEnd - position, length);
      }

      return spanLength;
   }

   public final SpanRecord findSpan(long position, long length) {
      // A probe record at the query position, used only for the floor and ceiling searches in the
      // ordered set.
      SpanRecord lookup = new SpanRecord(this.key, position, -1L, -9223372036854775807L, null);
      TreeSet spans = this.spans;
      SpanRecord floor = (SpanRecord)spans.floor(lookup);
      SpanRecord result;
      // The nearest span at or before the probe counts only if it extends past position.
      if (floor != null && floor.position + floor.length > position) {
         result = floor;
      } else {
         SpanRecord ceiling = (SpanRecord)spans.ceiling(lookup);
         SpanRecord hole;
         if (ceiling == null) {
            // With no later span, the hole takes the requested length as given, including -1.
            hole = new SpanRecord(this.key, position, length, -9223372036854775807L, null);
         } else {
            // With position 5, the next span at 12 and length 4, the hole length is 4; with length
            // -1 it is 7.
            long holeLength = ceiling.position - position;
            if (length != -1L) {
               holeLength = Math.min(holeLength, length);
            }

            hole = new SpanRecord(this.key, position, holeLength, -9223372036854775807L, null);
         }

         result = hole;
      }

      return result;
   }

   /**
    * Returns true at the first lock that covers the range. An open-ended lock covers any position
    * at or after its start. A bounded lock must contain the whole of a bounded range, so a query
    * with length -1 matches only open-ended locks.
    */
   public final boolean isLocked(long position, long length) {
      int index = 0;

      boolean locked;
      while(true) {
         ArrayList locks = this.locks;
         // locked ends up false only when the index runs past the end of the list.
         locked = index < locks.size();
         if (locked) {
            LockRange lock = (LockRange)locks.get(index);
            long lockLength = lock.length;
            boolean covers;
            if (lockLength == -1L) {
               covers = position >= lock.position;
            } else {
               if (length != -1L && lock.position <= position && position + length <= lock.position + lockLength) {
                  covers = true;
               } else {
                  covers = false;
               }
            }

            if (!covers) {
               ++index;
               continue;
            }
         }

         break;
      }

      return locked;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean sameType = other instanceof CachedContentEntry;
         boolean notEqual = false;
         boolean result = notEqual;
         if (sameType) {
            CachedContentEntry entry = (CachedContentEntry)other;
            result = notEqual;
            if (this.cacheId == entry.cacheId) {
               result = notEqual;
               if (this.key.equals(entry.key)) {
                  result = notEqual;
                  // Spans and metadata both take part in equality, but locks do not.
                  if (this.spans.equals(entry.spans)) {
                     result = notEqual;
                     if (this.metadata.equals(entry.metadata)) {
                        result = true;
                     }
                  }
               }
            }
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // The hash covers metadata, cacheId and key, all of which equals also compares.
      return this.metadata.hashCode() + HashCombiner.addHash(this.cacheId * 31, 31, this.key);
   }
}
