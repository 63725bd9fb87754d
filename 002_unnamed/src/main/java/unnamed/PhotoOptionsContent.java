/*
 * Builds the composable content of a two-option photo picker, with the variant byte selecting what
 * invoke renders from the same two stored actions. Variant 0 draws the column of camera and
 * library buttons. Variant 1 wraps that column in a fixed-size surface by creating a variant-0
 * instance. The remaining variants hand both actions to shared two-action content and dialog
 * renderers. The primary action backs the take-photo button and the secondary action the
 * pick-from-library button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhotoOptionsContent implements Function2 {
    public final byte variant;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    /**
     * Both constructors store the same three values; the int argument is not kept.
     */
    public PhotoOptionsContent(Function0 primary, Function0 secondary, int i, byte variant) {
        this.variant = variant;
        this.primaryAction = primary;
        this.secondaryAction = secondary;
    }

    public PhotoOptionsContent(Function0 primary, Function0 secondary, byte variant) {
        this.variant = variant;
        this.primaryAction = primary;
        this.secondaryAction = secondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs only when shouldExecute agrees after checking the low bits of
                // changed; otherwise the group is skipped and the previous output stays.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    LayoutFractionElement fillModifier = SizeModifiers.fillElement;
                    // A column measure policy with the default vertical arrangement and start
                    // alignment lays the two buttons out top to bottom.
                    MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.verticalDefault, AlignmentValues.StartBias, composerImpl, 0);
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifier = ComposedModifiers.materialize(composerImpl, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeConstructor nodeConstructor = NodeApplier.constructor;
                    composerImpl.startNode();
                    // A node is created while inserting on first composition; otherwise the
                    // existing node is reused, and the Updater calls below apply the policy,
                    // locals, key hash and modifier to it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, measurePolicy, NodeApplier.setMeasurePolicy);
                    Updater.set(composerImpl, currentCompositionLocalMap, NodeApplier.setResolvedCompositionLocals);
                    Updater.set(composerImpl, hashCode, NodeApplier.setCompositeKeyHash);
                    Updater.reconcile(composerImpl, NodeApplier.deactivatedNodeCheck);
                    Updater.set(composerImpl, modifier, NodeApplier.setModifier);
                    Function0 takePhotoAction = this.primaryAction;
                    String takePhotoText = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_add_take_photo);
                    String takePhotoDescription = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_add_take_photo_cd);
                    Function0 pickFromLibraryAction = this.secondaryAction;
                    // The weight of 1 passes this positive check and is capped at Float.MAX_VALUE
                    // before the weight modifier is built, so both buttons get equal shares of the
                    // column.
                    if (!(1.0f > 0.0d)) {
                        ComposeChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The test tags let UI tests find the camera and gallery buttons.
                    Modifier cameraModifier = ComposeUtils.testTag(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), "photos_dialog_addphotos_camera");
                    PhotoDialogComponents.optionButton(takePhotoText, takePhotoDescription, com.milenex.android2.R.drawable.ic_camera_black, takePhotoAction, cameraModifier, composerImpl, 0);
                    PhotoDialogComponents.separator(composerImpl, 6);
                    String pickFromLibraryText = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_add_pick_from_library);
                    String pickFromLibraryDescription = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_add_pick_from_library_cd);
                    if (!(1.0f > 0.0d)) {
                        ComposeChecks.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    PhotoDialogComponents.optionButton(pickFromLibraryText, pickFromLibraryDescription, com.milenex.android2.R.drawable.ic_photo, pickFromLibraryAction, ComposeUtils.testTag(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), "photos_dialog_addphotos_gallery"), composerImpl, 0);
                    // Closes the node opened by startNode, after both buttons have been emitted
                    // into it.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // Variant 1 sizes a surface at 280 by 140, with rounded corners of 4 and the
                    // surface color from the current color locals; its content is a remembered
                    // variant-0 instance holding the same two actions.
                    SurfaceLayout.surface(SizeModifiers.height(SizeModifiers.width(EmptyModifier.INSTANCE, 280.0f), 140.0f), CornerShapes.rounded(4.0f), ((AppColors) composerImpl2.consume(ColorLocals.LOCAL_COLORS)).surfaceColor, 0L, 8.0f, null, AppHelpers.rememberComposableLambda(-215630507, new PhotoOptionsContent(this.primaryAction, this.secondaryAction, (byte) 0), composerImpl2), composerImpl2, 12779526, 88);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TwoActionContent.render(this.primaryAction, this.secondaryAction, composer3, UiUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any variant above 2 renders the two actions as a dialog instead of inline
                // content.
                TwoActionDialog.render(this.primaryAction, this.secondaryAction, composer4, UiUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
