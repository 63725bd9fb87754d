/*
 * Packs six composable bodies into one Function2 that takes a Composer and an int of change flags.
 * caseId, fixed at construction, picks the body, and content is the composable each body renders
 * or passes on. Three bodies hand content to another composable with fixed flags. Two emit a
 * layout node around it, and two call it directly. Each of these last four first asks
 * shouldExecute whether to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda11 implements Function2 {
    public final byte caseId;
    public final Config2 content;

    /**
     * The int argument is discarded, so this constructor stores the same two fields as the other
     * one.
     */
    public ComposeContentLambda11(Config2 content, int i, byte caseId) {
        this.caseId = caseId;
        this.content = content;
    }

    public ComposeContentLambda11(Config2 content, byte caseId) {
        this.caseId = caseId;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EmptySlotMarker emptySlotMarker = ComposerCompanion.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Config2 config2 = this.content;
        // Any caseId outside 0 to 5 falls to default, which renders WrappedContent.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ContentBox.Content receives flags computed by interleaveBits(439) rather than
                // the incoming int.
                ContentBox.Content(config2, composer, UiUtils.interleaveBits(439));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // z2 is false only when the low two bits are exactly 2. For example, 6 & 3 = 2
                // gives false with bit 0 of 0, while 7 & 3 = 3 gives true with bit 0 of 1. Both
                // values go to shouldExecute, and a false answer skips to the group end without
                // touching content.
                boolean z2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(i2, z2)) {
                    // rememberedValue returns the EMPTY marker while the slot holds nothing. So
                    // the ClearCallback is built once, stored with updateRememberedValue, and that
                    // same instance is reused on later passes through this slot.
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (rememberedValue == emptySlotMarker) {
                        rememberedValue = new ClearCallback((byte) 24);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Modifier composed = ComposedModifiers.composed(modifierCompanion, false, (Function1) rememberedValue);
                    ColumnItemCtaWithLogo policy = BoxMeasure.boxPolicy(AlignmentValues.TopStart, false);
                    int compoundHash = Long.hashCode(composerImpl2.compoundKeyHash);
                    CompositionLocalMap localMap = composerImpl2.currentCompositionLocalMap();
                    Modifier materialized = DBUtil.materializeModifier(composerImpl2, composed);
                    NodeFactories.DEFAULTS.getClass();
                    NodeConstructor nodeConstructor = NodeApplier.Constructor;
                    // startNode must precede createNode or useNode. While inserting, a node is
                    // created from the constructor; otherwise the node already in place is reused.
                    composerImpl2.startNode();
                    if (composerImpl2.inserting) {
                        composerImpl2.createNode(nodeConstructor);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Measure policy, local map, key hash, the locals effect and the modifier are
                    // applied to the node in this order, before content is invoked inside it.
                    ComposerSetters.setComposeValue(composerImpl2, policy, NodeApplier.SetMeasurePolicy);
                    ComposerSetters.setComposeValue(composerImpl2, localMap, NodeApplier.SetLocalMap);
                    ComposerSetters.setComposeValue(composerImpl2, compoundHash, NodeApplier.SetCompositeKeyHash);
                    ComposerSetters.recordEffect(composerImpl2, NodeApplier.SetCompositionLocals);
                    ComposerSetters.setComposeValue(composerImpl2, materialized, NodeApplier.SetModifier);
                    config2.invoke(composerImpl2, 0);
                    // end(true) closes the node group opened by startNode, so every path that
                    // started the node has to reach it.
                    composerImpl2.end(true);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i3 = intValue2 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(i3, z3)) {
                    // Content is invoked with ComposableSingletons.INSTANCE as its first argument
                    // and fixed flags 6, not the caller's flags.
                    config2.invoke(ComposableSingletons.INSTANCE, composerImpl3, 6);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // ShareContent gets interleaveBits(7) as its flags.
                ShareComposables.ShareContent(config2, composer4, UiUtils.interleaveBits(7));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composer5;
                if (composerImpl4.shouldExecute(i4, z4)) {
                    Object rememberedValue2 = composerImpl4.rememberedValue();
                    if (rememberedValue2 == emptySlotMarker) {
                        rememberedValue2 = new CaseDispatcher((byte) 22);
                        composerImpl4.updateRememberedValue(rememberedValue2);
                    }
                    Modifier composed2 = ComposedModifiers.composed(modifierCompanion, false, (Function1) rememberedValue2);
                    // Same steps as case 1, except that boxPolicy receives true and the remembered
                    // lambda is a CaseDispatcher built with 22.
                    ColumnItemCtaWithLogo policy2 = BoxMeasure.boxPolicy(AlignmentValues.TopStart, true);
                    int compoundHash2 = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionLocalMap localMap2 = composerImpl4.currentCompositionLocalMap();
                    Modifier materialized2 = DBUtil.materializeModifier(composerImpl4, composed2);
                    NodeFactories.DEFAULTS.getClass();
                    NodeConstructor nodeConstructor2 = NodeApplier.Constructor;
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(nodeConstructor2);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposerSetters.setComposeValue(composerImpl4, policy2, NodeApplier.SetMeasurePolicy);
                    ComposerSetters.setComposeValue(composerImpl4, localMap2, NodeApplier.SetLocalMap);
                    ComposerSetters.setComposeValue(composerImpl4, compoundHash2, NodeApplier.SetCompositeKeyHash);
                    ComposerSetters.recordEffect(composerImpl4, NodeApplier.SetCompositionLocals);
                    ComposerSetters.setComposeValue(composerImpl4, materialized2, NodeApplier.SetModifier);
                    config2.invoke(composerImpl4, 0);
                    composerImpl4.end(true);
                    break;
                } else {
                    composerImpl4.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                boolean z5 = (intValue4 & 3) != 2;
                int i5 = intValue4 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composer6;
                if (composerImpl5.shouldExecute(i5, z5)) {
                    // Content is called with flags 0 and no wrapping node.
                    config2.invoke(composerImpl5, 0);
                    break;
                } else {
                    composerImpl5.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                CommonHelpers.WrappedContent(config2, composer7, UiUtils.interleaveBits(7));
                break;
        }
        // Every branch ends here, so the lambda always returns Unit.
        return Unit.INSTANCE;
    }
}
