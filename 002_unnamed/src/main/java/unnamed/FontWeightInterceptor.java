/*
 * Value object for one font weight adjustment. Two instances are equal exactly when their
 * adjustments match, and toString shows that number inside a fixed label.
 */
package unnamed;

public final class FontWeightInterceptor implements ResolveInterceptor {

   public final int fontWeightAdjustment;


   public FontWeightInterceptor(int fontWeightAdjustment) {
      this.fontWeightAdjustment = fontWeightAdjustment;
   }

   public final boolean equals(Object other) {
      return this == other?true:(!(other instanceof FontWeightInterceptor)?false:this.fontWeightAdjustment == ((FontWeightInterceptor)other).fontWeightAdjustment);
   }

   public final int hashCode() {
      // The hash uses only fontWeightAdjustment, so it agrees with equals.
      return Integer.hashCode(this.fontWeightAdjustment);
   }

   public final String toString() {
      return StringUtils.appendInt(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
   }
}
