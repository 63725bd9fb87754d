/*
 * Bundles five two-argument composable bodies into one Function2 and picks the body by the classId
 * byte set at construction. Each call receives a Composer and an Integer of change bits. It reads
 * the captured object and the flag from the fields and always returns Unit. Bodies 0, 2 and the
 * default test the change bits, then either emit content or skip to the end of the group. Bodies 1
 * and 3 forward straight to another composable. The flag either chooses between a decorated branch
 * and a plain one, or is passed on as an argument.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareContentLambda2 implements Function2 {
    /**
     * Selects the invoke branch: 0, 1, 2 or 3, with any other value going to the default branch.
     */
    public final byte classId;
    public final boolean flag;
    /**
     * Cast in invoke to the type its branch expects, so a captured object that doesn't match
     * classId fails with ClassCastException.
     */
    public final Object captured;

    /**
     * General form: the caller picks the branch directly, and obj must match that branch's cast.
     */
    public ShareContentLambda2(byte b, Object obj, boolean z) {
        this.classId = b;
        this.flag = z;
        this.captured = obj;
    }

    /**
     * Fixes the branch to 3, which hands the manager and the flag to bindManager.
     */
    public ShareContentLambda2(TextFieldManager textFieldManager, boolean z, int i) {
        this.classId = (byte) 3;
        this.captured = textFieldManager;
        this.flag = z;
    }

    /**
     * Fixes the branch to 1; a nonzero i2 becomes a true flag, so i2 = 0 gives false and i2 = 5
     * gives true.
     */
    public ShareContentLambda2(int i, int i2, Modifier2 modifier) {
        this.classId = (byte) 1;
        this.captured = modifier;
        this.flag = i2 != 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.classId;
        Object obj3 = this.captured;
        boolean z = this.flag;
        switch (b) {
            case 0: {
                String str = (String) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low two bits equal to 2 mean unchanged: intValue 6 gives 6 & 3 = 2, so changed
                // is false, and force is 6 & 1 = 0.
                boolean changed = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.shouldExecute(force, changed)) {
                    Modifier2 fillMaxSize = SizeModifiers.fillMaxSize;
                    Modifier2 companion = ModifierCompanion.INSTANCE;
                    // Both branches open and close a replace group with distinct keys, so the
                    // group structure stays matched whichever branch runs on recomposition.
                    if (z) {
                        composerImpl2.startReplaceGroup(658763593);
                        // Draws a 3.0 border in the theme's outline color, with a corner radius of
                        // 2.0, around the modifier.
                        companion = AuthValidator.border(companion, 3.0F, ((ColorScheme) composerImpl2.consume(LocalColors.provider)).outline, CornerShapes.fromRadius(2.0F));
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(659027868);
                        composerImpl2.endGroup(false);
                    }
                    // The size modifier comes first in the chain, then the optional border.
                    Modifier2 then = fillMaxSize.then(companion);
                    IntrinsicMeasurePolicy box = ThemeBackground.box(AlignmentValues.TopStart, false);
                    int hashCode = Long.hashCode(composerImpl2.compositionKey);
                    CompositionLocalMap currentCompositionLocalScope = composerImpl2.currentCompositionLocalScope();
                    Modifier2 materialize = ComposeLayoutNode.materialize(composerImpl2, then);
                    ComposeUiNode.Companion.getClass();
                    NodeCreator nodeApplier = NodeApplier.createNode;
                    // A fresh node is created only while inserting; otherwise the existing node is
                    // reused, and the setters below update it.
                    composerImpl2.startNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeApplier);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, locals, key hash, init block and modifier are written in
                    // this order before the child content is emitted.
                    NodeFactories.setComposeValue(composerImpl2, box, NodeApplier.setMeasurePolicy);
                    NodeFactories.setComposeValue(composerImpl2, currentCompositionLocalScope, NodeApplier.setResolvedCompositionLocals);
                    NodeFactories.setComposeValue(composerImpl2, hashCode, NodeApplier.setCompositeKeyHash);
                    NodeFactories.applyBlock(composerImpl2, NodeApplier.initBlock);
                    NodeFactories.setComposeValue(composerImpl2, materialize, NodeApplier.setModifier);
                    // Passes the captured string, the full-size modifier and Fit scaling as child
                    // content of the box.
                    ComponentsKt.ComposeLabel(str, null, fillMaxSize, ContentScale.Fit, composerImpl2, 1573296, 952);
                    // Closes the node opened by startNode above.
                    composerImpl2.endGroup(true);
                } else {
                    // When shouldExecute declines, the group's earlier content is skipped over
                    // rather than emitted again.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flag is passed on as 1 or 0.
                ModifierComposables.render(UiUtils.interleaveBits(1), z ? 1 : 0, composer2, modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                ChallengeShareViewModel challengeShareViewModel = (ChallengeShareViewModel) obj3;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean changed2 = (intValue2 & 3) != 2;
                int force2 = 1 & intValue2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(force2, changed2)) {
                    // The title bar is emitted only when the flag is false; a true flag leaves an
                    // empty group.
                    if (!z) {
                        composerImpl3.startReplaceGroup(-1442306644);
                        // The view model is wrapped in a dispatch object tagged 5 and passed as
                        // the bar's fourth argument.
                        TopAppBarComposables.TopAppBarDefaults(ChallengeShareComposables.title, null, null, AppHelpers.composableLambda(495821806, new ComposeLambdaDispatch((byte) 5, challengeShareViewModel), composerImpl3), 0.0f, null, null, composerImpl3, 3078, 246);
                        composerImpl3.endGroup(false);
                    } else {
                        composerImpl3.startReplaceGroup(-1442218232);
                        composerImpl3.endGroup(false);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TextFieldManager textFieldManager = (TextFieldManager) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards the manager and the flag unchanged.
                APIKeyEventBottomSheetKt.bindManager(textFieldManager, z, composer4, UiUtils.interleaveBits(1));
                return Unit.INSTANCE;
            }
            // Any classId other than 0 to 3 lands here, so the captured object must be the workout
            // share view model.
            default: {
                WorkoutShareV2ViewModel workoutShareV2ViewModel = (WorkoutShareV2ViewModel) obj3;
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean changed3 = (intValue3 & 3) != 2;
                int force3 = intValue3 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composer5;
                if (composerImpl4.shouldExecute(force3, changed3)) {
                    if (!z) {
                        composerImpl4.startReplaceGroup(643406126);
                        // Unlike branch 2, the wrapped view model goes in the third argument slot
                        // and is tagged 1.
                        TopAppBarComposables.TopAppBarDefaults(WorkoutShareComposables.title, null, AppHelpers.composableLambda(1345316643, new TaggedInvokeFunction((byte) 1, workoutShareV2ViewModel), composerImpl4), null, 0.0f, null, null, composerImpl4, 390, 250);
                        composerImpl4.endGroup(false);
                    } else {
                        composerImpl4.startReplaceGroup(643556042);
                        composerImpl4.endGroup(false);
                    }
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
