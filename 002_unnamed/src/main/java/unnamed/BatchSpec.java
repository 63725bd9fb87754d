/*
 * Immutable value holder for twelve Android client descriptors, from SDK level and model through
 * locale, carrier code and application build. Equality, hashing and text output all use the same
 * fields in declaration order, so equal instances hash alike. Every field is dereferenced in
 * equals and hashCode, so all twelve must be non-null for those calls to succeed.
 */
package unnamed;

public final class BatchSpec extends Batch {
   public final Integer sdkVersion;
   public final String model;
   public final String hardware;
   public final String device;
   public final String product;
   public final String osBuild;
   public final String manufacturer;
   public final String fingerprint;
   public final String locale;
   public final String country;
   public final String mccMnc;
   public final String applicationBuild;

   /**
    * Stores each argument reference exactly as passed, with no validation or defaulting.
    */
   public BatchSpec(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
      this.sdkVersion = sdkVersion;
      this.model = model;
      this.hardware = hardware;
      this.device = device;
      this.product = product;
      this.osBuild = osBuild;
      this.manufacturer = manufacturer;
      this.fingerprint = fingerprint;
      this.locale = locale;
      this.country = country;
      this.mccMnc = mccMnc;
      this.applicationBuild = applicationBuild;
   }

   @Override
   public final boolean equals(Object other) {
      // Starts true so that comparing an instance with itself returns at once without reading any
      // field.
      boolean result = true;
      if (other != this) {
         if (other instanceof Batch) {
            Integer otherSdkVersion = ((BatchSpec)other).sdkVersion;
            // Fields are compared one at a time in declaration order. The first mismatch drops out
            // of the nesting to the assignment of false below. Only a match on all twelve reaches
            // the early return.
            if (this.sdkVersion.equals(otherSdkVersion)) {
               String value = ((BatchSpec)other).model;
               if (this.model.equals(value)) {
                  value = ((BatchSpec)other).hardware;
                  if (this.hardware.equals(value)) {
                     value = ((BatchSpec)other).device;
                     if (this.device.equals(value)) {
                        value = ((BatchSpec)other).product;
                        if (this.product.equals(value)) {
                           value = ((BatchSpec)other).osBuild;
                           if (this.osBuild.equals(value)) {
                              value = ((BatchSpec)other).manufacturer;
                              if (this.manufacturer.equals(value)) {
                                 value = ((BatchSpec)other).fingerprint;
                                 if (this.fingerprint.equals(value)) {
                                    value = ((BatchSpec)other).locale;
                                    if (this.locale.equals(value)) {
                                       value = ((BatchSpec)other).country;
                                       if (this.country.equals(value)) {
                                          value = ((BatchSpec)other).mccMnc;
                                          if (this.mccMnc.equals(value)) {
                                             value = ((BatchSpec)other).applicationBuild;
                                             if (this.applicationBuild.equals(value)) {
                                                return result;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Reached by any object that is not a Batch, and by any field mismatch.
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Seeds with sdkVersion.hashCode() ^ 1000003, then for each later field computes h = (h *
      // 1000003) ^ fieldHash. For example, sdkVersion 0 gives a seed of 1000003, and multiplying
      // that seed by 1000003 already overflows. int arithmetic wraps, so the result can be any
      // int, including negative values.
      return (((((((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode()) * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode()) * 1000003 ^ this.mccMnc.hashCode()) * 1000003 ^ this.applicationBuild.hashCode();
   }

   @Override
   public final String toString() {
      // Labels the output AndroidClientInfo and lists every field as name=value, separated by
      // commas.
      StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
      builder.append(this.sdkVersion);
      builder.append(", model=");
      builder.append(this.model);
      builder.append(", hardware=");
      builder.append(this.hardware);
      builder.append(", device=");
      builder.append(this.device);
      builder.append(", product=");
      builder.append(this.product);
      builder.append(", osBuild=");
      builder.append(this.osBuild);
      builder.append(", manufacturer=");
      builder.append(this.manufacturer);
      builder.append(", fingerprint=");
      builder.append(this.fingerprint);
      builder.append(", locale=");
      builder.append(this.locale);
      builder.append(", country=");
      builder.append(this.country);
      builder.append(", mccMnc=");
      builder.append(this.mccMnc);
      builder.append(", applicationBuild=");
      // The last field value and the closing brace are handed to TextUtil.finish, whose result is
      // returned.
      return TextUtil.finish(builder, this.applicationBuild, "}");
   }
}
