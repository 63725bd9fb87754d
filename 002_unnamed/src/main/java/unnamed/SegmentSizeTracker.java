/*
 * Reports a firmware image's size by summing, once at construction, the byte lengths of every
 * DataContainer payload in every segment. getSize returns that stored total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SegmentSizeTracker implements FirmwareImage {
   public ArrayList segments;
   public long totalBytes;

   public SegmentSizeTracker(ArrayList segments) {
      // For an empty list, neither field is assigned, so segments stays null and totalBytes stays
      // 0.
      if(!segments.isEmpty()) {
         this.segments = segments;
         this.totalBytes = 0L;
         Iterator segmentIterator = segments.iterator();

         while(segmentIterator.hasNext()) {
            Iterator payloadIterator = ((ArrayList)((SignatureContainer)segmentIterator.next()).payloads).iterator();

            while(payloadIterator.hasNext()) {
               BinaryPayload payload = (BinaryPayload)payloadIterator.next();
               if(payload instanceof DataContainer) {
                  // Other payload types add nothing. For example, DataContainers of 100 and 28
                  // bytes spread over two segments give 128. The sum is a long, so it does not
                  // overflow int.
                  this.totalBytes += (long)((DataContainer)payload).data.length;
               }
            }
         }
      }

   }

   @Override
   public final long getSize() {
      return this.totalBytes;
   }
}
