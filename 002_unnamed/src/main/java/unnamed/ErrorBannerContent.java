/*
 * Composable body for a fixed-size text field. It captures every argument at construction and,
 * when a composer invokes it, draws the field at 280 by 56 with a solid fill in the state's accent
 * color. The icon flag arrives as an int, is kept as a boolean, and is turned back into 1 or 0 for
 * the field call. Nested content is passed on through an inner lambda that holds its own copies of
 * the text, enabled flag, icon, scope, content, padding and state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
   public final Modifier2 buttonModifier;
   public final InteractionSourceHolder uiState;
   public final String label;
   public final Function1 onClick;
   public final boolean enabled;
   public final TextStyleSpec textStyle;
   public final KeyboardActionsHolder colors;
   public final FunctionHolder elevation;
   public final int maxLines;
   public final boolean withIcon;
   public final BindingFailures icon;
   public final EventEmitter2 scope;
   public final Function2 content;
   public final ItemFactory2 paddingValues;

   public ErrorBannerContent(Modifier2 buttonModifier, InteractionSourceHolder uiState, String label, Function1 onClick, boolean enabled, TextStyleSpec textStyle, KeyboardActionsHolder colors, FunctionHolder elevation, int maxLines, int withIconFlag, BindingFailures icon, EventEmitter2 scope, Function2 content, ItemFactory2 paddingValues) {
      this.buttonModifier = buttonModifier;
      this.uiState = uiState;
      this.label = label;
      this.onClick = onClick;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.colors = colors;
      this.elevation = elevation;
      this.maxLines = maxLines;
      boolean hasIcon = false;
      // Any non-zero flag counts as set, so 2 gives true just as 1 does.
      if (withIconFlag != 0) {
         hasIcon = true;
      }

      this.withIcon = hasIcon;
      this.icon = icon;
      this.scope = scope;
      this.content = content;
      this.paddingValues = paddingValues;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      e02 composer = (e02)composerArg;
      int changed = ((Number)changedArg).intValue();
      // shouldCompose is false only when the low two bits of changed equal 2: changed 6 gives
      // false and changed 5 gives true. O receives both this value and bit 0.
      boolean shouldCompose = (changed & 3) != 2;
      int forceBit = changed & 1;
      x15 composerImpl = (x15)composer;
      // Drawing happens only when O returns true; otherwise R is called and nothing else runs in
      // this pass.
      if(composerImpl.O(forceBit, shouldCompose)) {
         SharedUtils.getStringResource(composerImpl, com.milenex.android2.R.string.default_error_message);
         Modifier2 sizedModifier = SizeModifiers.size(this.buttonModifier, 280.0F, 56.0F);
         InteractionSourceHolder state = this.uiState;
         long accentColor = state.accentColor;
         SolidFill fill = new SolidFill(accentColor);
         Function2 innerContent = this.content;
         ItemFactory2 padding = this.paddingValues;
         String text = this.label;
         boolean isEnabled = this.enabled;
         BindingFailures iconValue = this.icon;
         EventEmitter2 emitter = this.scope;
         TextFieldComposables.basicTextField(text, this.onClick, sizedModifier, isEnabled, this.textStyle, this.colors, this.elevation, false, this.maxLines, this.withIcon ? 1 : 0, iconValue, null, emitter, fill, AppHelpers.rememberLambda(1451491557, new ComposableLambda2(text, isEnabled, iconValue, emitter, innerContent, padding, state), composerImpl), composerImpl, 0);
      } else {
         composerImpl.R();
      }

      return Unit.INSTANCE;
   }
}
