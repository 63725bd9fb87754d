/*
 * Scores one track format against selection parameters and format-support bits, keeping every
 * result in a final field. The constructor derives limit checks, frame rate, pixel count,
 * preferred-mime position, hardware, tunneling and codec rank from the inherited entry, then folds
 * them into a kind of 0, 1 or 2. compare orders two candidates by these fields, and canMerge
 * decides whether two candidates are alike enough to group.
 */
package unnamed;

import java.util.Objects;

public final class TrackCandidate extends ChunkSlot {
   public final boolean ignoreMimeType;
   public final int kind;
   public final boolean withinMaxLimits;
   public final boolean withinMinLimits;
   public final TrackSelectionParams params;
   public final boolean formatHandled;
   public final boolean isHighFrameRate;
   public final int maxInputSize;
   public final int pixelCount;
   public final int selectionPenalty;
   public final boolean isDefault;
   public final int preferredIndex;
   public final boolean isHardware;
   public final boolean isTunneled;
   public final int codecRank;

   public TrackCandidate(
         int index, TrackGroup trackGroup, int trackIndex, TrackSelectionParams params,
         int formatSupport, int mixedMimeTypeAdaptationSupport, boolean ignoreMimeType) {
      super(index, trackGroup, trackIndex);
      this.params = params;
      final boolean preferHighBitDepth = params.preferHighBitDepth;
      final r46 preferredMimeTypes = params.preferredMimeTypes;
      // Bit mask tested against formatSupport when choosing kind 2: 24 when high bit depth is
      // preferred, otherwise 16.
      final int n = preferHighBitDepth ? 24 : 16;
      // The field is set false whatever the argument; the argument only gates the limit checks
      // below.
      this.ignoreMimeType = false;
      final boolean b6 = false;
      int s = 0;
      boolean withinMaxLimits = false;
      // A value of -1 means unknown and passes; for example width 1280 against maxWidth 1920
      // passes, and 2560 fails.
      if (ignoreMimeType) {
         withinMaxLimits = (
               this.entry.width == -1 ||
                     this.entry.width <= params.maxWidth)
               && (
               this.entry.height == -1 ||
                     this.entry.height <= params.maxHeight)
               && (
               this.entry.frameRate == -1.0f ||
                     this.entry.frameRate <=
                           params.maxFrameRate)
               && (
               this.entry.maxInputSize == -1 ||
                     this.entry.maxInputSize <=
                           params.maxInputSize);
      }
      this.withinMaxLimits = withinMaxLimits;
      boolean withinMinLimits = false;
      // Every bound is 0, so each known value that is not negative passes, and so does -1.
      if (ignoreMimeType) {
         withinMinLimits = (
               this.entry.width == -1 ||
                     this.entry.width >= 0)
               && (
               this.entry.height == -1 ||
                     this.entry.height >= 0)
               && (
               this.entry.frameRate == -1.0f ||
                     this.entry.frameRate >=
                           0.0f)
               && (
               this.entry.maxInputSize == -1 ||
                     this.entry.maxInputSize >=
                           0);
      }
      this.withinMinLimits = withinMinLimits;
      this.formatHandled = BaseRenderer2.isFormatHandled(formatSupport, false);
      // Unknown frame rate gives false; 30.0 gives true and 8.0 gives false.
      this.isHighFrameRate = ((this.entry.frameRate == -1.0f) ? b6 : (
            this.entry.frameRate >= 10.0f));
      this.maxInputSize = this.entry.maxInputSize;
      int pixelCount;
      // Unknown in either dimension gives -1; 1920 by 1080 gives 2073600.
      if (this.entry.width == -1 || this.entry.height == -1) {
         pixelCount = -1;
      } else {
         pixelCount = this.entry.width * this.entry.height;
      }
      this.pixelCount = pixelCount;
      final int selectionFlags = this.entry.selectionFlags;
      final OrderingBase ordering = TrackSelectionUtil.ordering;
      int size;
      if (selectionFlags != 0 && selectionFlags == 0) {
         size = Integer.MAX_VALUE;
      } else {
         size = Integer.bitCount(0);
      }
      this.selectionPenalty = size;
      final int selectionFlags2 = this.entry.selectionFlags;
      // True when there are no flags at all or bit 0 is set; flags of 2 give false.
      this.isDefault = (selectionFlags2 == 0 || (selectionFlags2 & 0x1) != 0x0);
      int n2 = Integer.MAX_VALUE;
      int n3;
      // Finds the first preferred mime type equal to the entry's; with preferred list video/avc,
      // video/hevc and an hevc entry the index is 1, and with no match or a null mime it stays
      // Integer.MAX_VALUE.
      while (true) {
         n3 = n2;
         if (s >= preferredMimeTypes.size()) {
            break;
         }
         if (this.entry.sampleMimeType != null &&
               this.entry.sampleMimeType.equals(preferredMimeTypes.get(s))) {
            n3 = s;
            break;
         }
         ++s;
      }
      this.preferredIndex = n3;
      // Hardware only when bit 0x80 is set and 0x100 is clear: 0x80 gives true, 0x180 gives false.
      this.isHardware = ((formatSupport & 0x180) == 0x80);
      this.isTunneled = ((formatSupport & 0x40) == 0x40);
      final String sampleMimeType = this.entry.sampleMimeType;
      int codecRank;
      if (sampleMimeType != null) {
         // Ranks known video mime types from 5 down to 1; null or any other type ranks 0.
         switch (sampleMimeType) {
            case "video/dolby-vision":
               codecRank = 5;
               break;
            case "video/av01":
               codecRank = 4;
               break;
            case "video/hevc":
               codecRank = 3;
               break;
            case "video/avc":
               codecRank = 1;
               break;
            case "video/x-vnd.on2.vp9":
               codecRank = 2;
               break;
            default:
               codecRank = 0;
               break;
         }
      } else {
         codecRank = 0;
      }
      this.codecRank = codecRank;
      // Kind 0 if flag 0x4000 is set, the format is not handled with hardware allowed, or it
      // breaks max limits without allowOutOfRange. Otherwise kind 2 needs strict handling, both
      // limit checks, a known maxInputSize and a bit of the mask n; else kind 1.
      this.kind = (((this.entry.selectionFlags & 0x4000) == 0x0 &&
            BaseRenderer2.isFormatHandled(formatSupport, params.allowHardware) &&
            (withinMaxLimits || params.allowOutOfRange)) ?
            ((BaseRenderer2.isFormatHandled(formatSupport, false) &&
                  withinMinLimits &&
                  withinMaxLimits &&
                  this.entry.maxInputSize != -1 &&
                  (formatSupport & n) != 0x0) ?
                  2 : 1) : 0);
   }

   /**
    * Compares the fields in the order listed through a chained vv1 value, and the result comes
    * from e().
    */
   public static int compare(TrackCandidate candidate_a, TrackCandidate candidate_b) {
      final vv1 start = vv1.a
              .c(candidate_a.formatHandled, candidate_b.formatHandled)
              .a(candidate_a.selectionPenalty, candidate_b.selectionPenalty)
              .c(candidate_a.isDefault, candidate_b.isDefault)
              .c(candidate_a.isHighFrameRate, candidate_b.isHighFrameRate)
              .c(candidate_a.withinMaxLimits, candidate_b.withinMaxLimits)
              .c(candidate_a.withinMinLimits, candidate_b.withinMinLimits)
              .b(candidate_a.preferredIndex, candidate_b.preferredIndex, uaa.a)
              .c(candidate_a.isHardware, candidate_b.isHardware)
              .c(candidate_a.isTunneled, candidate_b.isTunneled);
      vv1 s2 = start;
      // Codec rank joins the comparison only when the first candidate is both hardware and
      // tunneled.
      if (candidate_a.isHardware && candidate_a.isTunneled) {
         s2 = s2.a(candidate_a.codecRank, candidate_b.codecRank);
      }
      return s2.e();
   }

   @Override
   public final int getKind() {
      return this.kind;
   }

   @Override
   public final boolean canMerge(final ChunkSlot chunkSlot) {
      final TrackCandidate trackCandidate = (TrackCandidate) chunkSlot;
      if ((this.ignoreMimeType || Objects.equals(this.entry.sampleMimeType,
            trackCandidate.entry.sampleMimeType)) && this.isHardware == trackCandidate.isHardware && this.isTunneled == trackCandidate.isTunneled) {
         return true;
      }
      return false;
   }
}
