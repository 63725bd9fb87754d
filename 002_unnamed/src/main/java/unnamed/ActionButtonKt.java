/*
 * Three button functions that each draw a themed button showing a text label and calling
 * `function0` on click, all following the composer's restart-group steps. Each one opens a restart
 * group and folds the composer's change checks into a flags word. It runs the button body only
 * when `shouldExecute` allows it, and otherwise skips to the group end. It then stores an object
 * built from the same arguments and flags as the group's update block. `PrimaryButton` and
 * `SecondaryButton` share `ButtonShape`, and all three pass the label to the button through a
 * `TextStyleLambda`.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ActionButtonKt {
    /**
     * One shape with corner radius 2.0, built once and shared by the filled and outlined buttons.
     */
    private static final ShapeModel ButtonShape = CornerShapes.fromRadius(2.0f);

    public static final void PrimaryButton(final String str, final Function0 function0, Modifier2 modifier2, boolean z, Composer composer, final int i, final int i2) {
        int i3;
        Modifier2 modifier22;
        boolean z2;
        // `getClass()` serves as a null check: a null label or callback throws
        // NullPointerException before any group is started.
        str.getClass();
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer key names this group to the composer; each of the three functions uses a
        // different key.
        composerImpl.startRestartGroup(-1996719714);
        // Each parameter has a two-bit slot in `i`: 6 for `str`, 48 for `function0`, 384 for the
        // modifier, 3072 for `z`. A zero slot means the caller did not say, so the composer is
        // asked. It answers 4 if `str` changed and 2 if not, so `i = 0` with an unchanged label
        // gives 2.
        if ((i & 6) == 0) {
            i3 = i | (true != composerImpl.changed(str) ? 2 : 4);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= true != composerImpl.changedInstance(function0) ? 16 : 32;
        }
        // `i2` marks omitted arguments: bit 4 for the modifier and bit 8 for `z`. An omitted
        // argument gets both bits of its slot, so the composer is not asked about a value that
        // will be replaced by the default.
        int i4 = i2 & 4;
        if (i4 != 0) {
            i3 |= 384;
            modifier22 = modifier2;
        } else if ((i & 384) == 0) {
            modifier22 = modifier2;
            i3 |= composerImpl.changed(modifier22) ? 256 : 128;
        } else {
            modifier22 = modifier2;
        }
        int i5 = i2 & 8;
        if (i5 != 0) {
            i3 |= 3072;
            z2 = z;
        } else if ((i & 3072) == 0) {
            z2 = z;
            i3 |= composerImpl.changed(z2) ? 2048 : 1024;
        } else {
            z2 = z;
        }
        // Mask 1171 tests bit 0 plus the "unchanged" bits 2, 16, 128 and 1024. The body may be
        // skipped only when all four are set and bit 0 is clear. For example, 2|16|128|1024 =
        // 1170, while a changed label sets 4 instead of 2 and forces execution.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            // Defaults are applied only when the body runs: the plain `ModifierCompanion` modifier
            // and an enabled state of `true`.
            if (i4 != 0) {
                modifier22 = ModifierCompanion.INSTANCE;
            }
            boolean z3 = i5 != 0 ? true : z2;
            ShapeModel shapeModel = ButtonShape;
            PaddingSpec paddingSpec = ContentPaddingDefaults.defaultPadding;
            ThemeColors.INSTANCE.getClass();
            // Button colors come from four theme colors, passed in this order: black, white,
            // gray300, gray500.
            ButtonColors buttonColors = ContentPaddingDefaults.buttonColors(ThemeColors.getBlack(), ThemeColors.getWhite(), ThemeColors.getGray300(), ThemeColors.getGray500(), composerImpl, 0);
            Modifier2 then = modifier22.then(SizeModifiers.defaultSize);
            ContentDimensions.INSTANCE.getClass();
            // Shifting right by 3 moves the callback's slot (16/32) into the first slot (2/4 under
            // mask 14), and the enabled slot (1024/2048) into 128/256 under mask 896. This way the
            // button sees the same change facts for the arguments it receives.
            BuiltInSerializerFactory.FilledButton(function0, BundleFactory.withPadding(then, ContentDimensions.getContentPadding(), 0.0f, 2), z3, shapeModel, buttonColors, null, null, null, AppHelpers.rememberComposableLambda(-6617714, new TextStyleLambda(str, (byte) 2), composerImpl), composerImpl, ((i3 >> 3) & 896) | (((i3 >> 3) & 14) | 805309440), 480);
            // `z2` keeps the resolved enabled value, so the update block captures what was drawn.
            z2 = z3;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null record means the composer needs no restart block for this group.
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DispatchingSuspendFunction(str, function0, modifier22, z2, i, i2);
        }
    }

    public static final void SecondaryButton(final String str, final Function0 function0, Modifier2 modifier2, boolean z, Composer composer, final int i) {
        Modifier2 modifier22;
        str.getClass();
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2021473136);
        // Flags are computed without reading the incoming slots. 3456 (3072|384) fills the
        // modifier and enabled slots, so only label and callback changes decide whether the body
        // runs.
        int i2 = i | (composerImpl.changed(str) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16) | 3456;
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            ShapeModel shapeModel = ButtonShape;
            PaddingSpec paddingSpec = ContentPaddingDefaults.defaultPadding;
            ThemeColors.INSTANCE.getClass();
            // Outlined colors take black and gray500 from the theme. The leading 0L and the
            // trailing mask 5 are passed as they stand.
            ButtonColors buttonColors = ContentPaddingDefaults.outlinedButtonColors(0L, ThemeColors.getBlack(), ThemeColors.getGray500(), composerImpl, 5);
            // The border is a 1.0-wide black stroke.
            ExecutionContext2 borderStroke = EnumEntriesFactory.BorderStroke(ThemeColors.getBlack(), 1.0f);
            ContentDimensions.INSTANCE.getClass();
            // Enabled is fixed to `true`, and the button gets `SizeModifiers.defaultSize` with
            // padding, without the passed modifier. The update block therefore receives `true` and
            // `ModifierCompanion.INSTANCE` after an executed pass.
            z = true;
            BuiltInSerializerFactory.OutlinedButton(function0, BundleFactory.withPadding(SizeModifiers.defaultSize, ContentDimensions.getContentPadding(), 0.0f, 2), true, shapeModel, buttonColors, borderStroke, null, AppHelpers.rememberComposableLambda(203885314, new TextStyleLambda(str, (byte) 3), composerImpl), composerImpl, ((i2 >> 3) & 14) | 805309824, 416);
            modifier22 = ModifierCompanion.INSTANCE;
        } else {
            // On a skipped pass the caller's modifier and `z` are what the update block captures.
            composerImpl.skipToGroupEnd();
            modifier22 = modifier2;
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ActionInvoker(str, function0, modifier22, z, i);
        }
    }

    public static final void IconOnlyButton(final String str, final Function0 function0, Modifier2 modifier2, Composer composer, final int i) {
        int i2;
        str.getClass();
        function0.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(907969806);
        if ((i & 6) == 0) {
            i2 = i | (true != composerImpl.changed(str) ? 2 : 4);
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= true != composerImpl.changedInstance(function0) ? 16 : 32;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changed(modifier2) ? 256 : 128;
        }
        // Only three slots exist here, so the mask is 147 (1|2|16|128). The body is skipped when
        // it equals 146, meaning label, callback and modifier are all unchanged and bit 0 is
        // clear.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // A text-style button with all-zero padding, drawn with `FlowFactory.buttonStyle` and
            // the label lambda built with tag 0.
            BuiltInSerializerFactory.TextButton(function0, modifier2.then(SizeModifiers.defaultSize), false, FlowFactory.buttonStyle, null, new PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f), AppHelpers.rememberComposableLambda(-208000527, new TextStyleLambda(str, (byte) 0), composerImpl), composerImpl, ((i2 >> 3) & 14) | 817892352, 372);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new LambdaContent(str, function0, modifier2, i, (byte) 16);
        }
    }
}
