/*
 * Renders a list of ranged content entries as child layout nodes inside one restartable composer
 * group. For each ActionHolder in contentIdentifiers, renderItems creates or reuses a node and
 * sets its remembered measure policy, the current composition locals, the key hash and the
 * modifier. It then calls the holder's Function3 with the text of item between the holder's start
 * and end. The $dirty mask lets the group skip all of this when neither argument changed, and the
 * restart scope keeps the same arguments so the call can run again.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public abstract class ContentListHelper {

    /**
     * A pair holding two empty lists, shared as a ready-made empty value.
     */
    public static final Pair emptyPair =
            new Pair<>(
                    CollectionsKt.emptyList(),
                    CollectionsKt.emptyList());

    public static final void renderItems(final ChainedValue item, final List contentIdentifiers, Composer $composer, final int $dirty) {
        ComposerImpl $composer2 =
                (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1794596951);

        // Bits 2 and 4 (mask 6) describe item and bits 16 and 32 (mask 0x30) describe
        // contentIdentifiers; a zero field means the caller did not know, so the composer is asked
        // and 4 or 32 is set when the argument changed, 2 or 16 when it did not.
        int i$iv = $dirty;
        if ((i$iv & 6) == 0) {
            i$iv |= $composer2.changed(item) ? 4 : 2;
        }
        if ((i$iv & 0x30) == 0) {
            i$iv |= $composer2.changedInstance(contentIdentifiers) ? 32 : 16;
        }
        // Example: with $dirty 0 and both arguments unchanged the mask becomes 2 | 16 = 18, so (18
        // & 19) != 18 is false; a set bit 0 or any "changed" bit makes that argument true.
        if ($composer2.shouldExecute(i$iv & 1, (i$iv & 19) != 18)) {
            int size = contentIdentifiers.size();
            // one layout node per content range, filled with that range's sub-text
            for (int i = 0; i < size; i++) {
                final ActionHolder actionHolder = (ActionHolder) contentIdentifiers.get(i);
                Function3 function0 =
                        (Function3) actionHolder.item;
                final int superscript = actionHolder.start;
                final int superscriptAlignment = actionHolder.end;

                // The slot is read once per node, so a fresh slot reporting ComposerDefaults.EMPTY
                // is filled with DefaultMeasurePolicies.EMPTY and stored, and later passes reuse
                // the stored policy.
                Object rememberedValue = $composer2.rememberedValue();
                if (rememberedValue == ComposerDefaults.EMPTY) {
                    rememberedValue = DefaultMeasurePolicies.EMPTY;
                    $composer2.updateRememberedValue(rememberedValue);
                }
                final IntrinsicMeasurePolicy inlineContentContent = (IntrinsicMeasurePolicy) rememberedValue;
                int compositeKeyHash = Long.hashCode($composer2.compositeKeyHash);
                CompositionLocalMap currentCompositeLocalMap = $composer2.currentCompositionLocalMap();
                Modifier modifier = ModifierMaterializer.materialize($composer2, ModifierCompanion.INSTANCE);
                NodeFactory factoryInstance$iv$iv$iv = UiNodeSetters.CONSTRUCTOR;
                $composer2.startReusableNode();
                // A node is created only while inserting; otherwise the node already at this
                // position is reused, and the setters below update it in both cases.
                if ($composer2.inserting) {
                    $composer2.createNode(factoryInstance$iv$iv$iv);
                } else {
                    $composer2.useNode();
                }
                NodeUpdater.set($composer2, inlineContentContent, UiNodeSetters.SET_MEASURE_POLICY);
                NodeUpdater.set($composer2, currentCompositeLocalMap, UiNodeSetters.SET_COMPOSITION_LOCALS);
                NodeUpdater.set($composer2, compositeKeyHash, UiNodeSetters.SET_COMPOSITE_KEY_HASH);
                NodeUpdater.init($composer2, UiNodeSetters.INIT_NODE);
                NodeUpdater.set($composer2, modifier, UiNodeSetters.SET_MODIFIER);
                // The holder's start and end select the range of item whose text becomes the
                // child's content, and the nested calls go into the node opened above until
                // end(true) closes it.
                function0.invoke(item.subSequence(superscript, superscriptAlignment).text, $composer2, 0);
                $composer2.end(true);
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope gets a wrapper holding item, contentIdentifiers and the original
        // $dirty, so the same render can be repeated later with the same inputs.
        final ScopeUpdateRecord endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ComposableWrapper2(item, contentIdentifiers, $dirty, (byte) 0);
        }
    }

}
