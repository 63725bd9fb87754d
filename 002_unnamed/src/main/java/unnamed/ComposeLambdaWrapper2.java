/*
 * Function2 that takes a Composer and an Integer of changed flags and renders one of five
 * composables, with kind fixed by the constructor used. Three constructors set kind 0 (a story
 * card), 1 (a route map) and 3 (a row of three photo actions). The general constructor takes kind
 * from its caller, and invoke treats 2 as a titled item and every other value as an option list.
 * first, second and third hold that kind's inputs and are cast back to their types in invoke, so a
 * mismatch throws ClassCastException. Kinds other than 0 forward to a single composable, while
 * kind 0 builds a column node holding a header, an action row and a bordered text box.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// One class for several composable lambdas; kind selects the body that runs.
public final class ComposeLambdaWrapper2 implements Function2 {
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Every kind passes this on to the composable it renders.
    */
   public final boolean enabled;
   /**
    * Kind 0 passes it to the header and uses it as a remember key; the other kinds derive their
    * changed flags from it.
    */
   public final int flags;
   public final byte kind;

   public ComposeLambdaWrapper2(MapRouteRenderSpec spec, Modifier2 modifier, boolean enabled, Function0 onClick, int flags) {
      this.kind = 1;
      this.first = spec;
      this.second = modifier;
      this.enabled = enabled;
      this.third = onClick;
      this.flags = flags;
   }

   /**
    * Used for kinds 2 and up; third is stored as a LambdaBase, but invoke casts it to Function2 or
    * Function1.
    */
   public ComposeLambdaWrapper2(Object first, boolean enabled, Object second, LambdaBase third, int flags, byte kind) {
      this.kind = kind;
      this.first = first;
      this.enabled = enabled;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   public ComposeLambdaWrapper2(boolean enabled, Function0 first, Function0 second, Function0 third, int flags) {
      this.kind = 3;
      this.enabled = enabled;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   public ComposeLambdaWrapper2(FeedStoryModel story, int flags, Function3 content, AdapterDelegateInvoker item, boolean enabled) {
      this.kind = 0;
      this.first = story;
      this.flags = flags;
      this.second = content;
      this.third = item;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      int flags = this.flags;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            FeedStoryModel story = (FeedStoryModel)first;
            Function3 content = (Function3)second;
            AdapterDelegateInvoker item = (AdapterDelegateInvoker)third;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Only the low two bits matter: changed 2 gives false, so shouldExecute may skip,
            // while 0, 1 or 3 give true. Bit 0 is passed as the force flag.
            boolean mayExecute = (changed & 3) != 2;
            int forceBit = changed & 1;
            ComposerImpl impl = (ComposerImpl)composer;
            // When skipping, skipToGroupEnd moves past the group and keeps what was composed
            // before.
            if (impl.shouldExecute(forceBit, mayExecute)) {
               EmptyModifier baseModifier = SizeModifiers.empty;
               ColumnPolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(ArrangementValues.top, AlignmentValues.start, impl, 0);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               CompositionLocalMap localMap = impl.currentLocalMap();
               Modifier2 columnModifier = ComposeLayoutNode.materialize(impl, baseModifier);
               NodeFactories.DEFAULTS.getClass();
               NodeConstructor constructor = NodeApplier.constructor;
               impl.startReusableNode();
               // While inserting, a new node is created with the shared constructor; on
               // recomposition the existing node is reused instead.
               if (impl.inserting) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               NodeSetter setMeasurePolicy = NodeApplier.setMeasurePolicy;
               // Measure policy, local map, key hash and modifier are applied to the current node
               // in that order, and the box below repeats the same steps.
               ComposerSetters.setComposeValue(impl, columnPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = NodeApplier.setLocalMap;
               ComposerSetters.setComposeValue(impl, localMap, setLocalMap);
               Integer boxedKeyHash = keyHash;
               NodeSetter setKeyHash = NodeApplier.setKeyHash;
               ComposerSetters.setComposeValue(impl, boxedKeyHash, setKeyHash);
               NodeRecompose keyHashEffect = NodeApplier.keyHashEffect;
               ComposerSetters.recordEffect(impl, keyHashEffect);
               NodeSetter setModifier = NodeApplier.setModifier;
               ComposerSetters.setComposeValue(impl, columnModifier, setModifier);
               String title = item.title;
               String subtitle = item.subtitle;
               ComposableSlot slot = UiDefaults.defaultSlot;
               int storyFlags = this.flags;
               StoryHeader.render(story, storyFlags, content, null, title, subtitle, null, false, null, slot, impl, 805306368, 456);
               // The non-short-circuit | makes all three change checks run on every pass, so each
               // input is compared even when an earlier one already changed.
               boolean inputsChanged = impl.changedInstance(content) | impl.changed(story) | impl.changedInt(storyFlags);
               Object remembered = impl.rememberedValue();
               // The click lambda is rebuilt only when an input changed or nothing was remembered
               // yet, so recompositions otherwise keep the same instance.
               if (inputsChanged || remembered == ComposerDefaults.EMPTY) {
                  remembered = new StoryClickLambda(content, story, storyFlags, (byte)2);
                  impl.updateRememberedValue(remembered);
               }
               Function0 onClick = (Function0)remembered;
               StoryActionViews.actionRow(item, this.enabled, onClick, impl, 0);
               CompositionLocalKey colorsKey = LocalColors.key;
               // A 0.5 border in the scheme's border colour on a rectangle, then 8 of padding
               // inside it.
               Modifier2 boxModifier = UiDefaults.padding(ModifierBorders.border(baseModifier, 0.5F, ((ColorScheme)impl.consume(colorsKey)).borderColor, Shapes.rectangle), 8.0F);
               LayoutMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(AlignmentValues.topStart, false);
               int boxKeyHash = Long.hashCode(impl.compoundKeyHash);
               CompositionLocalMap boxLocalMap = impl.currentLocalMap();
               Modifier2 boxMaterialized = ComposeLayoutNode.materialize(impl, boxModifier);
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               ComposerSetters.setComposeValue(impl, boxPolicy, setMeasurePolicy);
               ComposerSetters.setComposeValue(impl, boxLocalMap, setLocalMap);
               ComposeNodeHelpers.applyKeyHash(boxKeyHash, impl, setKeyHash, impl, keyHashEffect);
               ComposerSetters.setComposeValue(impl, boxMaterialized, setModifier);
               String label = item.label;
               TextStyle textStyle = ((Typography)impl.consume(LocalTypography.key)).bodyStyle;
               TextViews.text(label, null, ((ColorScheme)impl.consume(colorsKey)).textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, impl, 0, 0,
                     131066);
               // These close the box node and then the column node, matching the two
               // startReusableNode calls in reverse order.
               impl.end(true);
               impl.end(true);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            MapRouteRenderSpec spec = (MapRouteRenderSpec)first;
            Modifier2 modifier = (Modifier2)second;
            Function0 onClick = (Function0)third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // The lowest bit is forced on before interleaveBits, so flags 4 gives 5 as its input.
            int updatedFlags = UiUtils.interleaveBits(1 | flags);
            RouteMapKt.RouteMap(spec, modifier, this.enabled, onClick, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            String text = (String)first;
            Function0 onClick = (Function0)second;
            Function2 trailing = (Function2)third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int updatedFlags = UiUtils.interleaveBits(1 | flags);
            EnumEntriesFactory.titledItem(text, this.enabled, onClick, trailing, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         case 3: {
            Function0 firstAction = (Function0)first;
            Function0 secondAction = (Function0)second;
            Function0 thirdAction = (Function0)third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int updatedFlags = UiUtils.interleaveBits(1 | flags);
            AppHelpers.PhotoActionsRow(this.enabled, firstAction, secondAction, thirdAction, composer, updatedFlags);
            return Unit.INSTANCE;
         }
         default: {
            List options = (List)first;
            String selected = (String)second;
            Function1 onSelect = (Function1)third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int updatedFlags = UiUtils.interleaveBits(flags | 1);
            OptionListViews.optionList(options, this.enabled, selected, onSelect, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
