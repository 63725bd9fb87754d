/*
 * Consent screen content as a Compose function of a Composer and an int of flags, with its
 * behavior fixed by the constructor through id. Id 0 lays out a full-width padded column: an
 * optional remove-consents warning with a spacer, then a centered box. The box holds a circular
 * progress indicator while loading, or else a primary button labeled save or accept that runs
 * onButtonClick. Id 1 hands the same five fields to AuthValidator.content instead.
 */
package unnamed;

import java.util.Locale;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentsContent implements Function2 {
    /**
     * Set to 0 by the five-argument constructor and to 1 by the six-argument one; invoke switches
     * on it.
     */
    public final byte id;
    public final boolean showRemoveWarning;
    public final boolean isLoading;
    public final ConsentScreenMode mode;
    public final Function0 onButtonClick;
    public final boolean buttonEnabled;

    /**
     * Id 0 path. Here onButtonClick comes before buttonEnabled, the reverse of the other
     * constructor's parameter order.
     */
    public ConsentsContent(boolean showRemoveWarning, boolean isLoading, ConsentScreenMode mode, Function0 onButtonClick, boolean buttonEnabled) {
        this.id = (byte) 0;
        this.showRemoveWarning = showRemoveWarning;
        this.isLoading = isLoading;
        this.mode = mode;
        this.onButtonClick = onButtonClick;
        this.buttonEnabled = buttonEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.id;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Uses the low two bits of the flags: changed is false only when they equal 2, and
                // skipFlag is the lowest bit. For flags 2, changed=false and skipFlag=0; for flags
                // 3, changed=true and skipFlag=1.
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // The layout body runs only when O accepts these flags; otherwise only R is
                // called.
                if (impl.O(skipFlag, changed)) {
                    LayoutFractionElement fillModifier = SizeModifiers.fillMaxWidth;
                    WeakHashMap cache = androidx.compose.foundation.layout.a.v;
                    // Modifier order is fill max width, then the theme background color, then
                    // content padding, so the background also covers the padded area.
                    Modifier2 backgroundModifier = BackgroundModifiers.background(fillModifier, AppColors.current(impl).background);
                    Spacing.INSTANCE.getClass();
                    Modifier2 paddedModifier = BundleFactory.padding(backgroundModifier, Spacing.contentPadding());
                    HorizontalAlignment alignment = AlignmentPresets.centerHorizontally;
                    LayoutResult columnPolicy = RowColumnLayout.columnMeasurePolicy(ArrangementValues.start, alignment, impl, 48);
                    int hashCode = Long.hashCode(impl.T);
                    CompositionLocalMap localMap = impl.l();
                    Modifier2 columnModifier = ComposeLayoutNode.materialize(impl, paddedModifier);
                    UiNode.COMPANION.getClass();
                    NodeConstructor nodeConstructor = UiNodeOps.constructor;
                    // Opens the column node: a new node is built from nodeConstructor when S is
                    // set, otherwise m0 is called.
                    impl.c0();
                    if (impl.S) {
                        impl.k(nodeConstructor);
                    } else {
                        impl.m0();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    // Pushes the measure policy, composition locals, key hash, attach callback and
                    // materialized modifier onto the node; the box below repeats this same
                    // sequence.
                    ComposerSetters.update(impl, columnPolicy, setMeasurePolicy);
                    NodeSetter setLocals = UiNodeOps.setCompositionLocals;
                    ComposerSetters.update(impl, localMap, setLocals);
                    Integer boxedHash = hashCode;
                    NodeSetter setKeyHash = UiNodeOps.setCompositeKeyHash;
                    ComposerSetters.update(impl, boxedHash, setKeyHash);
                    NodeCallback onAttach = UiNodeOps.onAttach;
                    ComposerSetters.applyCallback(impl, onAttach);
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    ComposerSetters.update(impl, columnModifier, setModifier);
                    boolean showWarning = this.showRemoveWarning;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // Both branches bracket their content between Y, each with its own key, and
                    // p(false), so the calls stay paired whichever branch runs.
                    if (showWarning) {
                        impl.Y(-1999967781);
                        // The warning spans the full width in the theme warning color, uses
                        // emphasized weight and the body style, and is followed by a spacer of
                        // warningSpacing height.
                        String warningText = ComposeStateFactory.stringResource(impl, com.milenex.android2.R.string.remove_consents_warning);
                        TextStyleSpec bodyStyle = ((ThemeTypography) impl.j(LocalTextStyles.LOCAL)).body;
                        TextComposable.text(warningText, fillModifier, ((ThemeColors) impl.j(LocalThemeColors.LOCAL)).warning, 0L, FontWeightPresets.emphasized, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle,
                                impl, 1572912, 0, 129976);
                        ViewModelStoreOwnerResolver.spacer(impl, SizeModifiers.height(modifierCompanion, Spacing.warningSpacing()));
                        impl.p(false);
                    } else {
                        impl.Y(-1999488242);
                        impl.p(false);
                    }
                    // The box centers its child and opens its node with the same steps as the
                    // column.
                    BoxContainer boxPolicy = ThemeBackground.boxMeasurePolicy(AlignmentPresets.center, false);
                    int boxHash = Long.hashCode(impl.T);
                    CompositionLocalMap boxLocalMap = impl.l();
                    Modifier2 boxModifier = ComposeLayoutNode.materialize(impl, modifierCompanion);
                    impl.c0();
                    if (impl.S) {
                        impl.k(nodeConstructor);
                    } else {
                        impl.m0();
                    }
                    ComposerSetters.update(impl, boxPolicy, setMeasurePolicy);
                    ComposerSetters.update(impl, boxLocalMap, setLocals);
                    StringFormatter.updateCompositeKeyHash(boxHash, impl, setKeyHash, impl, onAttach);
                    ComposerSetters.update(impl, boxModifier, setModifier);
                    // While loading, the indicator replaces the button entirely, so there is
                    // nothing to press until isLoading is false.
                    if (this.isLoading) {
                        impl.Y(898924305);
                        ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, 0.0f, impl, 0, 63);
                        impl.p(false);
                    } else {
                        impl.Y(899005928);
                        ConsentScreenMode editConsents = ConsentScreenMode.EditConsents;
                        // The label is save in EditConsents mode and accept in any other mode.
                        // Locale.ROOT keeps the uppercasing independent of the device locale, for
                        // example the Turkish dotted i.
                        String buttonText = ComposeStateFactory.stringResource(impl,
                                this.mode == editConsents ? com.milenex.android2.R.string.save
                                : com.milenex.android2.R.string.accept).toUpperCase(Locale.ROOT);
                        buttonText.getClass();
                        Buttons.primary(buttonText, this.onButtonClick, null, this.buttonEnabled, impl, 0, 4);
                        impl.p(false);
                    }
                    // The two p(true) calls close the box and then the column, matching the two c0
                    // openings in reverse order.
                    impl.p(true);
                    impl.p(true);
                } else {
                    impl.R();
                }
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Id 1 uses the incoming flags only for the Integer cast, which throws on null. It
                // passes UiUtils.interleaveBits(1) as the flags to AuthValidator.content, together
                // with all five fields.
                int updatedFlags = UiUtils.interleaveBits(1);
                AuthValidator.content(this.showRemoveWarning, this.isLoading, this.mode, this.buttonEnabled, this.onButtonClick, defaultComposer, updatedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Id 1 path; the trailing int is not stored.
     */
    public ConsentsContent(boolean showRemoveWarning, boolean isLoading, ConsentScreenMode mode, boolean buttonEnabled, Function0 onButtonClick, int i) {
        this.id = (byte) 1;
        this.showRemoveWarning = showRemoveWarning;
        this.isLoading = isLoading;
        this.mode = mode;
        this.buttonEnabled = buttonEnabled;
        this.onButtonClick = onButtonClick;
    }
}
