/*
 * Compose lambda that shows either a route card or a placeholder, depending on a boolean passed at
 * call time. When the boolean is true it renders the stored route, and read-only mode removes the
 * click handler. When it is false it renders a placeholder built from the two stored flags. When
 * the change flags allow skipping, nothing is rendered.
 */
package unnamed;

import com.ua.zenvenix.route.Route;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MapOverlayComposable implements Function3 {

   public final Route route;
   public final boolean readOnly;
   public final Function0 onClick;
   public final boolean placeholderPrimary;
   public final boolean placeholderSecondary;

   public MapOverlayComposable(Route route, boolean readOnly, Function0 onClick, boolean placeholderPrimary, boolean placeholderSecondary) {
      this.route = route;
      this.readOnly = readOnly;
      this.onClick = onClick;
      this.placeholderPrimary = placeholderPrimary;
      this.placeholderSecondary = placeholderSecondary;
   }

   public final Object invoke(Object isVisible, Object composer, Object changedArg) {
      boolean mayBeVisible = ((Boolean)isVisible).booleanValue();
      Composer composer2 = (Composer)composer;
      int changed = ((Integer)changedArg).intValue();
      // If the low two bits are zero, the boolean's change state is unknown, so the composer is
      // asked: 4 marks it changed and 2 marks it unchanged.
      if ((changed & 6) == 0) {
         changed |= ((ComposerImpl)composer2).g(mayBeVisible) ? 4 : 2;
      }

      // Skipping is allowed only when bits 0, 1 and 4 read exactly 18, meaning the argument is
      // unchanged and bit 4 is set; for example, changed 18 skips and changed 20 renders.
      boolean shouldRender = (changed & 19) != 18;
      int forceFlag = changed & 1;
      ComposerImpl composerImpl = (ComposerImpl)composer2;
      if (composerImpl.O(forceFlag, shouldRender)) {
         if (mayBeVisible) {
            composerImpl.Y(566825229);
            boolean readOnly = this.readOnly;
            // In read-only mode a null click handler is passed in place of onClick.
            Function0 function0 = readOnly ? null : this.onClick;
            RouteCardKt.renderRoute(this.route, SizeModifiers.defaultModifier, readOnly, function0, composerImpl, 48);
            composerImpl.p(false);
         } else {
            composerImpl.Y(567167252);
            EarlyAccessScreenKt.renderPlaceholder(this.placeholderPrimary, this.placeholderSecondary, SizeModifiers.defaultModifier, composerImpl, 384);
            composerImpl.p(false);
         }
      } else {
         composerImpl.R();
      }

      return Unit.INSTANCE;
   }
}
