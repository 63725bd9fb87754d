/*
 * Base insets behavior around a WindowInsetsCompat: getters return the wrapped insets,
 * InsetsCompat.NONE or fixed values, and the setters and applyTo do nothing. The gesture and
 * status bar getters delegate to getSystemWindowInsets, so overriding that one method changes all
 * three. equals and hashCode read the same overridable getters, so subclasses are compared by what
 * they report.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

public class WindowInsetsImpl {
   public static final WindowInsetsCompat CONSUMED_INSETS;
   public final WindowInsetsCompat insets;

   static {
      int sdkInt = Build.VERSION.SDK_INT;
      // Built once at class load with a builder picked by SDK level: 34 and up uses
      // InsetsBuilderApi34, 30 to 33 uses InsetsImpl, and lower levels use InsetsBuilderBase. The
      // result then has its cutout, stable and system window insets consumed.
      CONSUMED_INSETS = (sdkInt >= 34?new InsetsBuilderApi34():(sdkInt >= 30?new InsetsImpl():new InsetsBuilderBase())).build().consumeDisplayCutout().consumeStableInsets().consumeSystemWindowInsets();
   }

   public WindowInsetsImpl(WindowInsetsCompat insets) {
      this.insets = insets;
   }

   public WindowInsetsCompat getInsets() {
      return this.insets;
   }

   public WindowInsetsCompat getStableInsets() {
      return this.insets;
   }

   public CutoutInfo getDisplayCutout() {
      return null;
   }

   public WindowInsetsCompat getDisplayCutoutInsets() {
      return this.insets;
   }

   public InsetsCompat getTappableElementInsets() {
      return InsetsCompat.NONE;
   }

   public InsetsCompat getMandatorySystemGestureInsets() {
      return this.getSystemWindowInsets();
   }

   public InsetsCompat getSystemWindowInsets() {
      return InsetsCompat.NONE;
   }

   public InsetsCompat getSafeGestureInsets() {
      return this.getSystemWindowInsets();
   }

   public InsetsCompat getInsetsForType(int typeMask) {
      return InsetsCompat.NONE;
   }

   public InsetsCompat getMaxInsets(int typeMask) {
      InsetsCompat result;
      // Bit 8 of the mask goes to Checks.fail, and null is returned if that call returns; mask 9
      // takes this path, while mask 1 yields NONE.
      if((typeMask & 8) != 0) {
         Checks.fail("Unable to query the maximum insets for IME");
         result = null;
      } else {
         result = InsetsCompat.NONE;
      }

      return result;
   }

   public InsetsCompat getStatusBarInsets() {
      return this.getSystemWindowInsets();
   }

   public void setVisibilityFlags(int flags) {
   }

   public void setInsetsArray(InsetsCompat[] insetsArray) {
   }

   public void setRootWindowInsets(WindowInsetsCompat rootInsets) {
   }

   public void setMandatoryInsets(InsetsCompat mandatoryInsets) {
   }

   public void setTappableInsets(InsetsCompat tappableInsets) {
   }

   public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
      // The offsets are ignored, and every call returns the shared consumed insets.
      return CONSUMED_INSETS;
   }

   public boolean isVisible(int typeMask) {
      return true;
   }

   public boolean isRound() {
      return false;
   }

   public boolean isConsumed() {
      return false;
   }

   public void onConsumed(WindowInsetsCompat consumed) {
   }

   public void applyTo(View view) {
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(!(other instanceof WindowInsetsImpl)) {
            equal = false;
         } else {
            WindowInsetsImpl that = (WindowInsetsImpl)other;
            // Five reported values are compared, and the wrapped insets field itself plays no
            // part.
            if(this.isConsumed() != that.isConsumed() || this.isRound() != that.isRound() || !Objects.equals(this.getSystemWindowInsets(), that.getSystemWindowInsets()) || !Objects.equals(this.getTappableElementInsets(), that.getTappableElementInsets()) || !Objects.equals(this.getDisplayCutout(), that.getDisplayCutout())) {
               equal = false;
            }
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      // Hashes the same five values that equals compares, which keeps the two consistent.
      return Objects.hash(new Object[]{Boolean.valueOf(this.isConsumed()), Boolean.valueOf(this.isRound()), this.getSystemWindowInsets(), this.getTappableElementInsets(), this.getDisplayCutout()});
   }
}
