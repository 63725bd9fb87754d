/*
 * A composable Function2 takes a composer and its changed flags, and the kind byte chooses which
 * piece of dialog or bar UI to emit around one captured Function0, which the buttons use as their
 * click action. Kinds 0 and 1 forward to the Health Connect rationale functions, and 9 and 12 call
 * their composable directly; the other kinds first check whether composition can be skipped. Kinds
 * 2 and 10 build a top app bar whose navigation icon is another instance of this class, kind 3 or
 * 11, holding the same Function0, so one click handler reaches the nested button.
 */
package unnamed;

import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionRationaleActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableLambda implements Function2 {
    /**
     * Values 0 through 12 have their own case; every other value draws the tagged back button.
     */
    public final byte kind;
    /**
     * Passed unchanged to every branch, either as the onClick of a button or as the argument of
     * the rationale, show and close functions.
     */
    public final Function0 content;

    public DialogComposableLambda(Function0 function0, int i, byte b) {
        this.kind = b;
        this.content = function0;
    }

    /**
     * Used by cases 2 and 10 to build the nested navigation icon lambdas with kinds 3 and 11.
     */
    public DialogComposableLambda(Function0 function0, byte b) {
        this.kind = b;
        this.content = function0;
    }

    @Override 
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        // Base modifier that the test tags in cases 5, 6 and default are added to.
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Function0 function0 = this.content;
        // Starts false on each call; the guarded cases set it from their changed flags.
        boolean z = false;
        switch (b) {
            case 0:
                return HealthConnectPermissionRationaleActivityKt.rationaleScreen(function0, (Composer) composerArg, (Integer) changedArg);
            case 1:
                return HealthConnectPermissionRationaleActivityKt.rationaleContent(function0, (Composer) composerArg, (Integer) changedArg);
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Only low bits equal to 2 leave z false, so changed 2 gives shouldCompose(0,
                // false), while changed 0 gives shouldCompose(0, true) and changed 1 gives
                // shouldCompose(1, true). The same test opens cases 3 to 8, 10, 11 and default.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When shouldCompose returns false, nothing is emitted and skipToGroupEnd is
                // called instead, as in every guarded case.
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    // The nested kind 3 lambda is remembered under its own key, so the bar's icon
                    // button runs the same Function0 as this lambda.
                    TopAppBarComposables.topAppBar(Config2Holder.title, null, AppHelpers.rememberComposable(-377967697, new DialogComposableLambda(function0, (byte) 3), composerImpl), null, 0.0f, null, null, composerImpl, 390, 250);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    Config2 navigationIcon = Config2Holder.navigationIcon;
                    // Kind 3 is the navigation icon built by case 2, an icon button showing
                    // Config2Holder.navigationIcon.
                    IconButtons.iconButton(function0, null, false, null, null, navigationIcon, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    Config2 buttonLabel = CommonUtils.buttonLabel;
                    // Plain text button whose label is CommonUtils.buttonLabel.
                    Config2Holder.textButton(function0, null, false, null, null, null, buttonLabel, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    // Cases 5 and 6 differ only in test tag and label, giving the yes and no
                    // buttons of the photo removal dialog separate tags.
                    UiModifier yesModifier = ComposeUtils.testTag(modifierCompanion, "photos_dialog_remove_yes");
                    Config2 yesLabel = AuthValidator.yesLabel;
                    Config2Holder.textButton(function0, yesModifier, false, null, null, null, yesLabel, composerImpl, 805306416, 508);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    UiModifier noModifier = ComposeUtils.testTag(modifierCompanion, "photos_dialog_remove_no");
                    Config2 noLabel = AuthValidator.noLabel;
                    Config2Holder.textButton(function0, noModifier, false, null, null, null, noLabel, composerImpl, 805306416, 508);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    IconLambdas.INSTANCE.getClass();
                    // The icon content comes from IconLambdas rather than from a Config2 field,
                    // unlike the other icon buttons.
                    Function2 function2 = IconLambdas.iconContent();
                    IconButtons.iconButton(function0, null, false, null, null, function2, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    ButtonShapeSpec shape = ButtonStyles.shape;
                    ThemeColors.INSTANCE.getClass();
                    // Only this text button passes a colour set, built from the accent theme
                    // colour, as its fifth argument.
                    TextButtonColorSet colors = ButtonStyles.textButtonColors(ThemeColors.accent(), composerImpl);
                    Config2 buttonLabel = ViewHelper.buttonLabel;
                    Config2Holder.textButton(function0, null, false, null, colors, null, buttonLabel, composerImpl, 805306368, 494);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // No skip check here: the changed value is read, but ColorConverter.show gets
                // interleaveBits(1) as its own flags.
                ColorConverter.show(function0, composer, TextViewHolder.interleaveBits(1));
                return Unit.a;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    // Mirrors case 2, with the TopBarContent title and a nested kind 11 lambda
                    // under a different remember key.
                    TopAppBarComposables.topAppBar(TopBarContent.title, null, AppHelpers.rememberComposable(1715801718, new DialogComposableLambda(function0, (byte) 11), composerImpl), null, 0.0f, null, null, composerImpl, 390, 250);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    Config2 navigationIcon = TopBarContent.navigationIcon;
                    IconButtons.iconButton(function0, null, false, null, null, navigationIcon, composerImpl, 1572864, 62);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Like case 9, this calls the close button directly with interleaveBits(1) instead
                // of checking for a skip.
                WorkoutPhotoViewerUi.CloseButton(function0, composer, TextViewHolder.interleaveBits(1));
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldCompose(intValue & 1, z)) {
                    // Back icon button tagged photos_button_back for tests.
                    UiModifier backModifier = ComposeUtils.testTag(modifierCompanion, "photos_button_back");
                    Config2 backIcon = ArrangementValues.backIcon;
                    IconButtons.iconButton(function0, backModifier, false, null, null, backIcon, composerImpl, 1572912, 60);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.a;
            }
        }
    }
}
