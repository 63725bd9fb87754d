/*
 * Share-card variant for a stats-only source that carries one background kind. Equality and
 * hashing depend on that kind alone, and the tracking name is chosen from its ordinal.
 */
package unnamed;

public final class StatsOnlyBackground implements PhotoVariant {
   public final ShareCardKind background;

   public StatsOnlyBackground(ShareCardKind background) {
      background.getClass();
      this.background = background;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatsOnlyBackground)) {
         return false;
      } else {
         StatsOnlyBackground that = (StatsOnlyBackground)other;
         // Enum constants are singletons, so == is enough to compare backgrounds.
         return this.background == that.background;
      }
   }

   @Override
   public final ShareCardKind getBackground() {
      return this.background;
   }

   @Override
   public final ShareSource getSource() {
      return ShareSource.STATS_ONLY;
   }

   @Override
   public final String getTrackingName() {
      // Mapping by ordinal ties names to declaration order, so reordering or inserting
      // ShareCardKind constants changes which name each one gets. Ordinals 3 and 4 share one name,
      // and any ordinal past 4 goes to throwUnreachable.
      int ordinal = this.background.ordinal();
      Object name;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3 && ordinal != 4) {
                  ByteDispatcher.throwUnreachable();
                  return null;
               } else {
                  name = "";
               }
            } else {
               name = "stats_only_brand";
            }
         } else {
            name = "stats_only_user_image";
         }
      } else {
         name = "stats_only_transparent";
      }

      return (String)name;
   }

   @Override
   public final int hashCode() {
      return this.background.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("StatsOnly(background=");
      builder.append(this.background);
      builder.append(')');
      return builder.toString();
   }
}
