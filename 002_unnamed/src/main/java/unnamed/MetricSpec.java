/*
 * Value object pairing a network type with a mobile subtype, where either field may be null.
 * equals, hashCode and toString all use both fields and treat null as a value of its own.
 */
package unnamed;

public final class MetricSpec extends Metric {
   public final NetworkType networkType;
   public final MobileSubtype mobileSubtype;

   public MetricSpec(NetworkType networkType, MobileSubtype mobileSubtype) {
      this.networkType = networkType;
      this.mobileSubtype = mobileSubtype;
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof MetricSpec) {
         Metric metric = (Metric)other;
         NetworkType networkType = this.networkType;
         if(networkType == null) {
            if(((MetricSpec)metric).networkType != null) {
               return false;
            }
         } else if(!networkType.equals(((MetricSpec)metric).networkType)) {
            return false;
         }

         MobileSubtype mobileSubtype = this.mobileSubtype;
         if(mobileSubtype == null) {
            if(((MetricSpec)metric).mobileSubtype != null) {
               return false;
            }
         } else if(!mobileSubtype.equals(((MetricSpec)metric).mobileSubtype)) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      NetworkType networkType = this.networkType;
      int networkHash;
      if(networkType == null) {
         networkHash = 0;
      } else {
         networkHash = networkType.hashCode();
      }

      // The hash is (networkHash ^ 1000003) * 1000003 ^ subtypeHash, because * binds tighter than
      // ^, with int overflow; with both fields null it is 1000003 * 1000003 wrapped to int, which
      // is -721379959.
      int mixed = networkHash ^ 1000003;
      MobileSubtype mobileSubtype = this.mobileSubtype;
      int subtypeHash;
      if(mobileSubtype == null) {
         subtypeHash = 0;
      } else {
         subtypeHash = mobileSubtype.hashCode();
      }

      return subtypeHash ^ mixed * 1000003;
   }

   @Override
   public final String toString() {
      // String.valueOf turns a null field into the text null instead of throwing.
      String networkText = String.valueOf(this.networkType);
      String subtypeText = String.valueOf(this.mobileSubtype);
      // 78 plus the two lengths only sizes the initial buffer; the builder still grows if that is
      // too small.
      StringBuilder builder = new StringBuilder(subtypeText.length() + (networkText.length() + 78));
      builder.append("NetworkConnectionInfo{");
      builder.append("networkType=");
      builder.append(networkText);
      builder.append(", mobileSubtype=");
      builder.append(subtypeText);
      builder.append("}");
      return builder.toString();
   }
}
