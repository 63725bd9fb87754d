/*
 * Draws a labelled input control as a composable callback. The constructor captures every styling
 * and behaviour value. invoke, called with a composer and change flags, either skips the group or
 * builds a modifier chain and hands all captured values to CompositionExt.inputField. An inner
 * composable lambda receives the subset it needs to render the field content, so both layers see
 * the same colors holder, label and flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentButtonLambda implements Function2 {
    public final Function2 $content;
    public final InteractionSourceHolder $contentColor;
    public final String $contentDescription;
    public final KeyboardActionsHolder $elevation;
    public final boolean $enabled;
    public final FunctionHolder $floatBorder;
    public final Function2 $label;
    public final Modifier2 $modifier;
    public final Function1 $onClick;
    public final ItemFactory2 $padding;
    public final Function2 $placeholder;
    public final boolean $showLoader;
    public final int $size;
    public final SlotShape $slotShape;
    public final boolean $stretch;
    public final BindingFailures $textStyle;
    public final EventEmitter2 $trackingData;

    public ContentButtonLambda(Modifier2 modifier, Function2 label, InteractionSourceHolder contentColor, String contentDescription, Function1 onClick, boolean enabled, SlotShape slotShape, KeyboardActionsHolder elevation, FunctionHolder floatBorder, boolean showLoader, int size, int stretch, BindingFailures textStyle, EventEmitter2 trackingData, Function2 placeholder, Function2 content, ItemFactory2 padding) {
        this.$modifier = modifier;
        this.$label = label;
        this.$contentColor = contentColor;
        this.$contentDescription = contentDescription;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$slotShape = slotShape;
        this.$elevation = elevation;
        this.$floatBorder = floatBorder;
        this.$showLoader = showLoader;
        this.$size = size;
        // stretch arrives as an int and is kept as a boolean, with any nonzero value counting as
        // true; invoke turns it back into 1 or 0 for inputField.
        this.$stretch = stretch != 0;
        this.$textStyle = textStyle;
        this.$trackingData = trackingData;
        this.$placeholder = placeholder;
        this.$content = content;
        this.$padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl impl = (ComposerImpl) composer;
        // The second argument is false only when the low two flag bits equal 2: flags 2 give false
        // and flags 3 give true. When shouldExecute refuses, the whole body is skipped.
        if (impl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 baseModifier = ModifierCompanion.INSTANCE;
            if (this.$label != null) {
                // Each branch opens its own replace group with a distinct key and then closes it,
                // so the slot layout stays consistent whether or not a label is present.
                impl.startReplaceGroup(-903490605);
                Object remembered = impl.rememberedValue();
                // The semantics lambda is created once, while the slot still holds the EMPTY
                // marker, and is reused from the slot afterwards.
                if (remembered == ComposerDefaults.EMPTY) {
                    remembered = new SharedLambda((byte) 29);
                    impl.updateRememberedValue(remembered);
                }
                baseModifier = Paddings.paddingWithDefaults(SemanticsModifiers.semantics(baseModifier, true, (Function1) remembered), 0.0f, ThemeDimens.spacing(impl), 0.0f, 0.0f, 13);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-903106918);
                impl.end(false);
            }
            Modifier2 combined = this.$modifier.then(baseModifier);
            SharedUtils.stringResource(impl, com.milenex.android2.R.string.default_error_message);
            // A minimum size of 280 by 56 goes on top of the combined chain before it reaches
            // inputField.
            Modifier2 sized = SizeModifiers.minSize(combined, 280.0f, 56.0f);
            InteractionSourceHolder colors = this.$contentColor;
            CompositionExt.inputField(this.$contentDescription, this.$onClick, sized, this.$enabled, this.$slotShape, this.$elevation, this.$floatBorder, this.$showLoader, this.$size, this.$stretch ? 1 : 0, this.$textStyle, null, this.$trackingData, new ColorBrush(colors.color), AppHelpers.composableLambda(-1189274459, new ComposeContentLambda10(this.$contentDescription, this.$enabled, this.$showLoader, this.$textStyle, this.$trackingData, this.$label, this.$placeholder, this.$content, colors, this.$padding), impl), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
