/*
 * Four shared writers covering both flag values, once with no alignment and once with
 * AlignmentValues.TypeTwelve; the TypeTwelve pair is built in the static block.
 */
package unnamed;

public abstract class SentinelSpecs {
   public static final JsonValueWriter EMPTY = new JsonValueWriter((AlignmentValues)null, false);
   public static final JsonValueWriter EMPTY_WITH_FLAG = new JsonValueWriter((AlignmentValues)null, true);
   public static final JsonValueWriter DEFAULT;
   public static final JsonValueWriter DEFAULT_WITH_FLAG;

   static {
      AlignmentValues alignment = AlignmentValues.TypeTwelve;
      DEFAULT = new JsonValueWriter(alignment, false);
      DEFAULT_WITH_FLAG = new JsonValueWriter(alignment, true);
   }
}
