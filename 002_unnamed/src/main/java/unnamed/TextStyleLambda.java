/*
 * Content lambda that draws one text string, with kind choosing the style. Kinds 0 to 3 expect a
 * RowScope receiver and any other kind expects a ContentScope; a null receiver throws. Each branch
 * runs the same skip check, then either renders through TextComposable.render or skips its group.
 * Kind 0 uses the theme body style with the accent color; kind 1 upper-cases the text in the
 * default label style; kinds 2 and 3 upper-case it in the theme label style; the rest use the
 * subtitle style, the secondary content color and padding.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextStyleLambda implements Function3 {
   public final byte kind;
   public final String text;

   public TextStyleLambda(String text, byte kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object receiver, Object composer, Object changed) {
      switch(this.kind) {
         case 0: {
            RowScope scope = (RowScope)receiver;
            int flags = ((Number)changed).intValue();
            scope.getClass();
            boolean shouldRun;
            // Running is optional only when bit 16 is set and bit 1 is clear: flags of 16 give
            // false, while 17 or 0 give true. shouldExecute makes the final choice, with bit 1 as
            // its first argument.
            if((flags & 17) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            ComposerImpl impl = (ComposerImpl)(Composer)composer;
            if(impl.shouldExecute(flags & 1, shouldRun)) {
               // Reads typography from the composition local, so the style follows the surrounding
               // theme.
               TextStyle base = ((ThemeTypography)impl.consume(LocalTextStyles.local)).bodyStyle;
               ThemeColors.INSTANCE.getClass();
               // Copies the body style, replacing only its color with the theme accent color.
               TextStyle style = TextStyle.copy(base, ThemeColors.accentColor(), 0L, null, null, 0L, 0L, null, null, 16773118);
               LayoutModifier modifier = SizeModifiers.base;
               TextOverflowStyle overflow = new TextOverflowStyle(5);
               TextComposable.render(this.text, modifier, 0L, 0L, null, null, 0L, overflow, 0L, 1, true, 0, 0, style, impl, 48, 3456, 117756);
            } else {
               // A skipped branch still calls skipToGroupEnd so the composer moves past this
               // group.
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            RowScope scope = (RowScope)receiver;
            int flags = ((Number)changed).intValue();
            scope.getClass();
            boolean shouldRun;
            if((flags & 17) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            ComposerImpl impl = (ComposerImpl)(Composer)composer;
            if(impl.shouldExecute(flags & 1, shouldRun)) {
               // Locale.ROOT makes upper-casing independent of the device language; under Turkish
               // rules a lowercase i would otherwise become a dotted capital.
               String upper = this.text.toUpperCase(Locale.ROOT);
               upper.getClass();
               TextComposable.render(upper, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, TextStyleDefaults.label, impl, 0, 0, 131070);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2: {
            RowScope scope = (RowScope)receiver;
            int flags = ((Number)changed).intValue();
            scope.getClass();
            boolean shouldRun;
            if((flags & 17) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            ComposerImpl impl = (ComposerImpl)(Composer)composer;
            if(impl.shouldExecute(flags & 1, shouldRun)) {
               // Kind 3 repeats this branch exactly, with the theme label style and overflow style
               // 3.
               String upper = this.text.toUpperCase(Locale.ROOT);
               upper.getClass();
               TextStyle style = ((ThemeTypography)impl.consume(LocalTextStyles.local)).labelStyle;
               TextComposable.render(upper, null, 0L, 0L, null, null, 0L, new TextOverflowStyle(3), 0L, 0, false, 0, 0, style, impl, 0, 0, 130046);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            RowScope scope = (RowScope)receiver;
            int flags = ((Number)changed).intValue();
            scope.getClass();
            boolean shouldRun;
            if((flags & 17) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            ComposerImpl impl = (ComposerImpl)(Composer)composer;
            if(impl.shouldExecute(flags & 1, shouldRun)) {
               String upper = this.text.toUpperCase(Locale.ROOT);
               upper.getClass();
               TextStyle style = ((ThemeTypography)impl.consume(LocalTextStyles.local)).labelStyle;
               TextComposable.render(upper, null, 0L, 0L, null, null, 0L, new TextOverflowStyle(3), 0L, 0, false, 0, 0, style, impl, 0, 0, 130046);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            ContentScope scope = (ContentScope)receiver;
            int flags = ((Number)changed).intValue();
            scope.getClass();
            boolean shouldRun;
            if((flags & 17) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            ComposerImpl impl = (ComposerImpl)(Composer)composer;
            if(impl.shouldExecute(flags & 1, shouldRun)) {
               TextStyle style = ((ThemeTypography)impl.consume(LocalTextStyles.local)).subtitleStyle;
               // The color comes from the color scheme local rather than from the style, and is
               // passed to render directly.
               long color = ((ColorScheme)impl.consume(LocalColors.local)).secondaryContent;
               ContentDimensions.INSTANCE.getClass();
               float horizontal = ContentDimensions.horizontalPadding();
               float vertical = ContentDimensions.verticalPadding();
               // Padding uses the shared content dimensions for both axes.
               PaddingModifier modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, horizontal, vertical);
               TextComposable.render(this.text, modifier, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 131064);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
