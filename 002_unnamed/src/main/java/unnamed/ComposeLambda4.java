/*
 * Packs the arguments of one of six composable calls into a single Function2, so the call can be
 * made later with a Composer passed in. The kind byte picks the call. Four constructors fix the
 * kind and place typed arguments into the shared fields, and the generic constructor takes the
 * kind as its last argument. invoke casts the fields back to the types its branch expects. Most
 * branches then forward those values with the stored changed bits plus bit 0, while kind 2 emits a
 * layout node and selection handles itself.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda4 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value
     * takes the default branch, including the 5 set by the String constructor.
     */
    public final byte kind;
    public final Object primary;
    public final Object action;
    public final Object secondary;
    public final Object tertiary;
    public final Object target;
    public final boolean flag;
    public final Object extra;
    /**
     * Changed bits from the captured call. Kinds 0, 1, 3, 4 and the default branch forward them
     * with bit 0 set, while kind 2 hands the raw value to TextLayoutResultProxy.
     */
    public final int changed;

    /**
     * Fixes kind 1. Here primary holds the ToggleState and target holds the modifier, which is how
     * case 1 reads them back.
     */
    public ComposeLambda4(ToggleState toggleState, Function0 function0, Stroke stroke, Stroke stroke2, Modifier2 modifier2, boolean z, ThemeColors2 themeColors2, int i) {
        this.kind = 1;
        this.primary = toggleState;
        this.action = function0;
        this.secondary = stroke;
        this.tertiary = stroke2;
        this.target = modifier2;
        this.flag = z;
        this.extra = themeColors2;
        this.changed = i;
    }

    /**
     * Generic constructor, with the kind last. Cases 0 and 2 read the slots in this order (action,
     * target, flag, primary, secondary, tertiary, extra), so callers must pass arguments in that
     * order for those kinds.
     */
    public ComposeLambda4(Object obj, Object obj2, boolean z, Object obj3, Object obj4, Object obj5, Object obj6, int i, byte b) {
        this.kind = b;
        this.action = obj;
        this.target = obj2;
        this.flag = z;
        this.primary = obj3;
        this.secondary = obj4;
        this.tertiary = obj5;
        this.extra = obj6;
        this.changed = i;
    }

    /**
     * Fixes kind 5, which invoke reaches through the default branch. target holds the String and
     * primary holds the WorkoutScreen.
     */
    public ComposeLambda4(String str, WorkoutScreen workoutScreen, boolean z, RouteDetailViewModel routeDetailViewModel, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.kind = 5;
        this.target = str;
        this.primary = workoutScreen;
        this.flag = z;
        this.secondary = routeDetailViewModel;
        this.action = function0;
        this.tertiary = function1;
        this.extra = function02;
        this.changed = i;
    }

    /**
     * Fixes kind 4, with the boolean stored in flag and the Function3 in tertiary.
     */
    public ComposeLambda4(boolean z, Function0 function0, Modifier2 modifier2, ItemStyle itemStyle, ByteSource2 byteSource2, Function3 function3, Config2 config2, int i) {
        this.kind = 4;
        this.flag = z;
        this.action = function0;
        this.target = modifier2;
        this.primary = itemStyle;
        this.secondary = byteSource2;
        this.tertiary = function3;
        this.extra = config2;
        this.changed = i;
    }

    /**
     * Fixes kind 3. extra holds the Config2 and primary holds the Function2, matching the reads in
     * case 3.
     */
    public ComposeLambda4(Config2 config2, Function0 function0, Modifier2 modifier2, Function2 function2, boolean z, PanelLayout panelLayout, ScaleProvider scaleProvider, int i) {
        this.kind = 3;
        this.extra = config2;
        this.action = function0;
        this.target = modifier2;
        this.primary = function2;
        this.flag = z;
        this.secondary = panelLayout;
        this.tertiary = scaleProvider;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = obj;
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.action;
                Modifier2 modifier2 = (Modifier2) this.target;
                ItemFactory2 itemFactory2 = (ItemFactory2) this.primary;
                FourLongKey fourLongKey = (FourLongKey) this.secondary;
                ResourceOptions resourceOptions = (ResourceOptions) this.tertiary;
                Config2 config2 = (Config2) this.extra;
                // 1 | changed sets bit 0 before ChangedFlags.update. For changed = 6 the value
                // passed is 7, and for changed = 7 it stays 7.
                ItemComposables.itemRow(function0, modifier2, this.flag, itemFactory2, fourLongKey, resourceOptions, config2, (Composer) obj3, ChangedFlags.update(1 | this.changed));
                return Unit.INSTANCE;
            case 1:
                StreamCopier.toggle((ToggleState) this.primary, (Function0) this.action, (Stroke) this.secondary, (Stroke) this.tertiary, (Modifier2) this.target, this.flag, (ThemeColors2) this.extra, (Composer) obj3, ChangedFlags.update(1 | this.changed));
                return Unit.INSTANCE;
            case 2:
                TextFieldManager textFieldManager = (TextFieldManager) this.action;
                TextLayoutHolder textLayoutHolder = (TextLayoutHolder) this.target;
                Function1 function1 = (Function1) this.primary;
                SelectionState selectionState = (SelectionState) this.secondary;
                OffsetMapping offsetMapping = (OffsetMapping) this.tertiary;
                Placeholder placeholder = (Placeholder) this.extra;
                Composer composer = (Composer) obj3;
                // Unboxes the invocation's bits; a null obj2 would throw NullPointerException
                // here.
                int intValue3 = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The body runs only when O returns true, given bit 0 and whether the two low bits
                // differ from 2. For intValue3 = 2 the arguments are 0 and false; for 3 they are 1
                // and true. Otherwise only R runs.
                if (composerImpl.O(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Built from the held collaborators and the stored changed value, not from
                    // intValue3.
                    TextLayoutResultProxy textLayoutResultProxy = new TextLayoutResultProxy(textLayoutHolder, function1, selectionState, offsetMapping, placeholder, this.changed);
                    int hashCode = Long.hashCode(composerImpl.T);
                    CompositionLocalMap l = composerImpl.l();
                    Modifier2 modifier = ComposeLayoutNode.materializeModifier(composerImpl, ModifierCompanion.INSTANCE);
                    NodeConstructor nodeConstructor = NodeApplier.nodeFactory;
                    composerImpl.c0();
                    // S chooses between k with the node factory and m0. Both paths are followed by
                    // the same setter sequence.
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor);
                    } else {
                        composerImpl.m0();
                    }
                    // Setters run in a fixed order before p(true): measure policy, local map, key
                    // hash, key-hash applier, then the modifier.
                    ComposerSetters.set(composerImpl, textLayoutResultProxy, NodeApplier.setMeasurePolicy);
                    ComposerSetters.set(composerImpl, l, NodeApplier.setLocalMap);
                    ComposerSetters.set(composerImpl, hashCode, NodeApplier.setKeyHash);
                    ComposerSetters.applyKeyHash(composerImpl, NodeApplier.keyHashApplier);
                    ComposerSetters.set(composerImpl, modifier, NodeApplier.setModifier);
                    composerImpl.p(true);
                    boolean showHandles;
                    // True only when the scale mode is not None, an active player exists and is
                    // attached, and flag is set; if any one fails, the result is false.
                    if (!(textLayoutHolder.getScaleMode() == HandleState.None || textLayoutHolder.getActivePlayer() == null || !textLayoutHolder.getActivePlayer().isAttached() || !this.flag)) {
                        showHandles = true;
                    } else {
                        showHandles = false;
                    }
                    ColorConverter.selectionHandles(textFieldManager, showHandles, composerImpl, 0);
                    // The cursor handle is drawn only in Cursor mode with flag set. Each branch
                    // opens its own Y key and closes it with p(false), whether or not the handle
                    // is drawn.
                    if (textLayoutHolder.getScaleMode() == HandleState.Cursor && this.flag) {
                        composerImpl.Y(-714666198);
                        ColorConverter.cursorHandle(textFieldManager, composerImpl, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.Y(-714589318);
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            case 3:
                Config2 config22 = (Config2) this.extra;
                Function0 function02 = (Function0) this.action;
                Modifier2 modifier22 = (Modifier2) this.target;
                Function2 function2 = (Function2) this.primary;
                PanelLayout panelLayout = (PanelLayout) this.secondary;
                ScaleProvider scaleProvider = (ScaleProvider) this.tertiary;
                ComposeLayoutNode.panel(config22, function02, modifier22, function2, this.flag, panelLayout, scaleProvider, (Composer) obj3, ChangedFlags.update(1 | this.changed));
                return Unit.INSTANCE;
            case 4:
                Function0 function03 = (Function0) this.action;
                Modifier2 modifier23 = (Modifier2) this.target;
                ItemStyle itemStyle = (ItemStyle) this.primary;
                ByteSource2 byteSource2 = (ByteSource2) this.secondary;
                Function3 function3 = (Function3) this.tertiary;
                Config2 config23 = (Config2) this.extra;
                SharedUtils.ToggleItem(this.flag, function03, modifier23, itemStyle, byteSource2, function3, config23, (Composer) obj3, ChangedFlags.update(this.changed | 1));
                return Unit.INSTANCE;
            // Reached by kind 5 from the String constructor, and by any kind above 5 passed to the
            // generic constructor.
            default:
                StreamCopier.routeDetailScreen((String) this.target, (WorkoutScreen) this.primary, this.flag, (RouteDetailViewModel) this.secondary, (Function0) this.action, (Function1) this.tertiary, (Function0) this.extra, (Composer) obj3, ChangedFlags.update(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
