/*
 * Hosts an Android View inside a composition. AndroidView substitutes a no-op update when update
 * is defaulted and forwards to AndroidViewImpl. AndroidViewImpl works out which arguments changed,
 * then creates or reuses a layout node built by the lambda from rememberViewFactory. It pushes the
 * modifier, ambient values and callbacks onto that node through setViewParams and ComposerSetters.
 * Both entry points run inside a restart group, and when endRestartGroup returns a record they
 * store a lambda holding their arguments so the group can run again. The changed and defaults
 * integers hold per-argument state in three-bit fields above bit 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class AndroidViewHolder2 {

    /**
     * Shared no-op callback. AndroidView uses it as update when bit 4 of defaults marks update as
     * defaulted, and passes it as onRelease on every call that executes.
     */
    public static final UpdateNoOp NoOpUpdate = UpdateNoOp.NO_OP;

    public static final void AndroidView(Function1 factory,
            Modifier2 modifier,
            Function1 update,
            Composer composer,
            int changed,
            int defaults)
    {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1783766393);
        // Field 0 (bits 1 to 3) records factory: 4 when the composer reports it changed, 2 when
        // not, ORed over the caller's bits. Modifier's field comes from changed as given.
        int dirty = (composerImpl.changed(factory) ? 4 : 2) | changed;
        int updateDefault = defaults & 4;
        int dirtyWithUpdate;
        // With update defaulted, its field is forced to 0x180 without asking the composer, because
        // the parameter is replaced by NoOpUpdate anyway.
        if (updateDefault != 0) {
            dirtyWithUpdate = dirty | 0x180;
        } else {
            dirtyWithUpdate = dirty | (composerImpl.changed(update) ? 256 : 128);
        }
        Function1 actualUpdate;
        // 0x93 keeps bit 0 plus the low bit of fields 0, 1 and 2, and 146 is those three low bits
        // without bit 0. Example: factory unchanged (2), modifier reported as 16 and update
        // unchanged (128) give 146, so the second argument is false. Any changed field, or a set
        // bit 0, makes it true.
        if (composerImpl.shouldExecute(dirtyWithUpdate & 1, (dirtyWithUpdate & 0x93) != 146)) {
            UpdateNoOp noOp = AndroidViewHolder2.NoOpUpdate;
            if (updateDefault != 0) {
                actualUpdate = noOp;
            } else {
                actualUpdate = update;
            }
            // Forwards factory's and modifier's bits and marks onRelease as 6. update's field moves
            // from slot 2 to slot 4; defaults 4 makes onReset null.
            AndroidViewImpl(factory, modifier, null, noOp, actualUpdate, composerImpl,
                    dirtyWithUpdate & 0x7e | 0xc00 | dirtyWithUpdate << 6 & 0xe000, 4);
        } else {
            // Nothing to redo: this group's previous output is kept and update stays as passed in.
            composerImpl.skipToGroupEnd();
            actualUpdate = update;
        }
        // The stored lambda re-invokes with the resolved update and the original changed and
        // defaults, so a defaulted update is replaced by the no-op again on restart.
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ComposeLambda(factory, modifier, actualUpdate, changed, defaults);
        }
    }

    public static final void AndroidViewImpl(Function1 factory,
            Modifier2 modifier,
            Function1 onReset,
            Function1 onRelease,
            Function1 update,
            Composer composer,
            int changed,
            int defaults)
    {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-180024211);
        Applier applier = composerImpl.applier;
        int dirty;
        // A field is computed here only when the caller left it at 0. AndroidView already fills
        // the factory and modifier fields, so for that caller dirty starts as changed.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(factory) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Modifier is tested with changedInstance rather than changed. Its field is bits 4 to
            // 6: 32 when changed, 16 when not.
            dirty |= composerImpl.changedInstance(modifier) ? 32 : 16;
        }
        int resetDefault = defaults & 4;
        Function1 actualReset;
        // Defaulted onReset: its field is forced to 0x180 without asking the composer.
        if (resetDefault != 0) {
            dirty |= 0x180;
            actualReset = onReset;
        } else if ((changed & 0x180) == 0) {
            actualReset = onReset;
            dirty |= composerImpl.changed(onReset) ? 256 : 128;
        } else {
            actualReset = onReset;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(onRelease) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(update) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 plus the low bit of all five fields, and 9362 is those five low
        // bits alone. The body is therefore skipped only when every argument reads as unchanged
        // and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // The defaulted reset becomes null only on executing passes; a skipped pass leaves
            // actualReset equal to onReset.
            if (resetDefault != 0) {
                actualReset = null;
            }
            // Narrows the composer's long compound key hash to an int with Long.hashCode. It
            // becomes the node's key hash and, in rememberViewFactory, one of the memo keys.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            // Four fixed elements are appended after the caller's modifier before resolving, so
            // the caller's modifier is always first in the chain.
            Modifier2 resolveModifier = ComposeLayoutNode.resolveModifier(composerImpl, modifier.then(ModifierElementA.INSTANCE)
                    .then(FocusTargetElement.INSTANCE)
                    .then(FocusTargetElement2.INSTANCE)
                    .then(ModifierElementB.INSTANCE));
            // Ambient values are read before the node opens, and setViewParams applies them to the
            // node on every executing pass.
            Placeholder placeholder = (Placeholder) composerImpl.consume(ModifierKeys.ENVIRONMENT);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(ModifierKeys.LAYOUT_DIRECTION);
            CompositionLocalMap currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerHolder.lifecycleOwnerLocal);
            ComponentHost componentHost = (ComponentHost) composerImpl.consume(LocalComponentHostHolder.componentHostLocal);
            // Two replaceable groups with distinct keys. A non-null reset uses setters that also
            // install onReset; a null reset uses the WITHOUT_RESET setters for update and
            // onRelease.
            if (actualReset != null) {
                composerImpl.startReplaceableGroup(1313917368);
                Function0 rememberViewFactory = rememberViewFactory(factory, composerImpl, dirty & 0xe);
                // Any other applier type ends the call with a throw: if throwInvalidApplier
                // returns, throw null raises NullPointerException.
                if (!(applier instanceof LayoutNodeApplier)) {
                    DiffCalculator.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                // While inserting, the remembered factory builds a new node. Otherwise the node
                // already at this position is reused and only its values are set again.
                if (composerImpl.inserting) {
                    composerImpl.createNode(rememberViewFactory);
                } else {
                    composerImpl.useNode();
                }
                setViewParams(composerImpl, resolveModifier, hashCode, placeholder, lifecycleOwner, componentHost, layoutDirection, currentCompositionLocalScope);
                ComposerSetters.setComposeValue(composerImpl, actualReset, NodeSetter.SET_RESET);
                ComposerSetters.setComposeValue(composerImpl, update, NodeSetter.SET_UPDATE);
                ComposerSetters.setComposeValue(composerImpl, onRelease, NodeSetter.SET_RELEASE);
                // Closes the node opened by startNode, then the replaceable group, in reverse
                // order of opening.
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1314774735);
                Function0 rememberViewFactory = rememberViewFactory(factory, composerImpl, dirty & 0xe);
                if (!(applier instanceof LayoutNodeApplier)) {
                    DiffCalculator.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(rememberViewFactory);
                } else {
                    composerImpl.useNode();
                }
                setViewParams(composerImpl, resolveModifier, hashCode, placeholder, lifecycleOwner, componentHost, layoutDirection, currentCompositionLocalScope);
                ComposerSetters.setComposeValue(composerImpl, update, NodeSetter.SET_UPDATE_WITHOUT_RESET);
                ComposerSetters.setComposeValue(composerImpl, onRelease, NodeSetter.SET_RELEASE_WITHOUT_RESET);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // defaults is passed along unchanged, so a defaulted reset is turned into null again
            // on the rerun.
            endRestartGroup.updateBlock = new AndroidViewImplLambda(factory, modifier, actualReset, onRelease, update, changed, defaults);
        }
    }

    /**
     * Returns a lambda that builds the view holder. It is cached in the composer's remembered slot
     * and rebuilt when the factory, context, view reference, provider source, key hash or host
     * view changes.
     */
    public static final Function0 rememberViewFactory(Function1 factory, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
        ViewReference rememberViewReference = DiffCalculator.rememberViewReference(composerImpl);
        ProviderSource providerSource = (ProviderSource) composerImpl.consume(LocalProviderHolder.providerSourceLocal);
        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.f);
        boolean contextChanged = composerImpl.changed(context);
        // (changed & 0xe) ^ 6 > 4 holds when factory's field is 0 or has bit 3 set, and only then
        // is changedInstance asked. Example: field 0 gives 6 > 4, so the composer is consulted;
        // field 4 gives 2, and (changed & 6) == 4 makes it true; field 2 gives false. The
        // non-short-circuit | makes every later changed call run on each pass.
        boolean changed2 = ((changed & 0xe ^ 6) > 4 && composerImpl.changedInstance(factory) || (changed & 6) == 4)
                | contextChanged
                | composerImpl.changed(rememberViewReference)
                | composerImpl.changed(providerSource)
                | composerImpl.changedInt(hashCode)
                | composerImpl.changed(view);
        Object remembered = composerImpl.rememberedValue();
        // EMPTY marks a slot with nothing remembered yet, so the first composition always builds
        // the lambda.
        if (changed2 || remembered == ComposerDefaults.EMPTY) {
            ViewFactoryLambda viewFactoryLambda = new ViewFactoryLambda(context, factory, rememberViewReference, providerSource, hashCode, view);
            composerImpl.updateRememberedValue(viewFactoryLambda);
            remembered = viewFactoryLambda;
        }
        return (Function0) remembered;
    }

    /**
     * Returns the node's holder and throws the message below when the node has none.
     */
    public static final ViewFactoryHolder requireViewFactoryHolder(LayoutNode layoutNode) {
        ViewFactoryHolder holder = layoutNode.viewFactoryHolder;
        if (holder != null) {
            return holder;
        }
        throw StringUtils.missingValue("Required value was null.");
    }

    /**
     * Sends the local map, modifier, ambient values and key hash to the current node, each paired
     * with its setter key. Callers run it between startNode and the closing endGroup, so the
     * values land on the node just created or reused.
     */
    public static final void setViewParams(Composer composer, Modifier2 modifier, int hashCode, Placeholder placeholder, LifecycleOwner lifecycleOwner, ComponentHost componentHost, LayoutDirection layoutDirection, CompositionLocalMap compositionLocalMap) {
        NodeFactories.DEFAULTS.getClass();
        ComposerSetters.setComposeValue(composer, compositionLocalMap, NodeApplier.SET_LOCAL_MAP);
        ComposerSetters.setComposeValue(composer, modifier, NodeSetter.SET_MODIFIER);
        ComposerSetters.setComposeValue(composer, placeholder, NodeSetter.SET_PLACEHOLDER);
        ComposerSetters.setComposeValue(composer, lifecycleOwner, NodeSetter.SET_LIFECYCLE_OWNER);
        ComposerSetters.setComposeValue(composer, componentHost, NodeSetter.SET_COMPONENT_HOST);
        ComposerSetters.setComposeValue(composer, layoutDirection, NodeSetter.SET_LAYOUT_DIRECTION);
        ComposerSetters.setComposeValue(composer, hashCode, NodeApplier.SET_KEY_HASH);
    }
}
