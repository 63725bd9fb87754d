/*
 * Composes a full-screen photo viewer. It picks an image URL from the source type and sizes remote
 * requests to the measured container. An outer box fills the screen, paints the background and
 * records its size in remembered state. An inner box carries tap and transform gestures plus a
 * graphics layer that shares an ImageDrawableHolder, and it hosts a subcomposed image loaded from
 * that URL. Composer calls must stay balanced: a restart group, two reusable nodes and two replace
 * groups are closed in reverse order, then the scope is given a lambda to recompose with the same
 * arguments.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class PhotoViewer {
    /**
     * Evaluated once at class load and passed as the outer box's background argument.
     */
    public static final long UnspecifiedSize = ColorConverter.toColor(4294967295L);

    public static final void PhotoViewerImage(PhotoSource photoSource, PhotoUrlResolver urlResolver, Function0 function0, Function1 function1, UiModifier modifier, UiComposer composer, int i) {
        UiModifier modifier2;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1066929464);
        // For each of the first three parameters, its slot records whether composition saw it
        // change (4, 32, 256) or not (2, 16, 128). For example, if only urlResolver changed, this
        // ORs in 2|32|128. 0x6000 is always added.
        int i2 = i | (composerImpl.changed(photoSource) ? 4 : 2) | (composerImpl.changed(urlResolver) ? 32 : 16) | (composerImpl.changed(function0) ? 256 : 128) | 0x6000;
        // The body runs when shouldExecute allows it. Otherwise the else branch skips to the group
        // end and keeps the previous output.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            // Each rememberedValue call reads the next slot in sequence, so remembered values must
            // be read in the same order on every composition. EMPTY marks the first pass, when a
            // fresh value is created and stored.
            Object rememberedValue = composerImpl.rememberedValue();
            EmptySlot empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new ImageDrawableHolder();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ImageDrawableHolder imageDrawableHolder = (ImageDrawableHolder) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // Created once and kept across recompositions; the transform gesture handler
                // launches its work in this scope.
                rememberedValue2 = CompositionScopes.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            UiCoroutineScope coroutineScope = (UiCoroutineScope) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                // Starts at packed 0, so the fallback size below applies until onSizeChanged
                // writes a real measurement.
                rememberedValue3 = ComposeStateFactory.mutableStateOf(new PackedSize(0L));
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) rememberedValue3;
            // The high 32 bits hold the first dimension, and non-positive values fall back to
            // 1080. Before the first layout, packed 0 yields a 1080 by 1080 request.
            int width = (int) (((PackedSize) scrollStateHolder.getValue()).packedValue >> 32);
            Integer valueOf = Integer.valueOf(width);
            if (width <= 0) {
                valueOf = null;
            }
            int intValue = valueOf != null ? valueOf.intValue() : 1080;
            // The low 32 bits give the second dimension, with the same fallback.
            int width2 = (int) (((PackedSize) scrollStateHolder.getValue()).packedValue & 4294967295L);
            Integer valueOf2 = Integer.valueOf(width2);
            if (width2 <= 0) {
                valueOf2 = null;
            }
            int intValue2 = valueOf2 != null ? valueOf2.intValue() : 1080;
            String bestDisplayUrl;
            // Only RemotePhoto uses the measured size, asking urlResolver for a URL suited to
            // intValue by intValue2. Pending and local sources carry their URL directly.
            if (photoSource instanceof RemotePhoto) {
                bestDisplayUrl = urlResolver.bestDisplayUrl(((RemotePhoto) photoSource).photo, intValue, intValue2);
            } else if (photoSource instanceof PendingUriValue) {
                bestDisplayUrl = ((PendingUriValue) photoSource).uri;
            } else {
                if (!(photoSource instanceof LocalPhoto)) {
                    // Any other PhotoSource subtype reports the unmatched branch and returns.
                    WhenErrors.noBranchMatched();
                    return;
                }
                bestDisplayUrl = ((LocalPhoto) photoSource).url;
            }
            EmptyModifier base = SizeModifiers.BASE;
            UiModifier backgroundModifier = ViewHelper.fillMaxSize(BundleFactory.background(base, UnspecifiedSize, FlowFactory.RECTANGLE_SHAPE));
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                // Holds scrollStateHolder, so each size change is stored there. This triggers
                // recomposition and a re-read of the dimensions above.
                rememberedValue4 = new StateLambda(scrollStateHolder, (byte) 22);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            UiModifier sizedModifier = FlowFactory.onSizeChanged(backgroundModifier, (Function1) rememberedValue4);
            BoxAlignment alignment = AlignmentValues.DEFAULT;
            LayoutPolicy measurePolicy = ThemeBackground.boxMeasurePolicy(alignment, false);
            // The key hash, locals and materialized modifier are read before the node starts and
            // applied to it through the setters below.
            int iHashCode = Long.hashCode(composerImpl.compositeKeyHash);
            LocalsMap currentCompositionLocalMap = composerImpl.currentLocals();
            UiModifier materialized = ComposeLayoutNode.materializeModifier(composerImpl, sizedModifier);
            NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
            composerImpl.startReusableNode();
            // On the first composition the node is created; later passes reuse the existing one.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            ComposerSetters.set(composerImpl, measurePolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            ComposerSetters.set(composerImpl, currentCompositionLocalMap, setLocals);
            Integer keyHash = Integer.valueOf(iHashCode);
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            ComposerSetters.set(composerImpl, keyHash, setKeyHash);
            NodeInitializer onInit = UiNodeOps.ON_INIT;
            ComposerSetters.init(composerImpl, onInit);
            NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
            ComposerSetters.set(composerImpl, materialized, setModifier);
            Unit unit = Unit.INSTANCE;
            Object rememberedValue5 = composerImpl.rememberedValue();
            // The masked bits equal 256 only when function0 changed, so the tap handler is rebuilt
            // around the new callback; otherwise the remembered handler is kept.
            if ((i2 & 896) == 256 || rememberedValue5 == empty) {
                rememberedValue5 = new PointerHandlerLambda((byte) 7, function0);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            // A Unit key never changes, so neither pointer handler is restarted by recomposition.
            // Taps are handled in the first modifier and transforms in the second. The transform
            // handler and the graphics layer share imageDrawableHolder, so gesture changes appear
            // in the layer.
            UiModifier tapModifier = PointerInputs.pointerInput(base, unit, (PointerInputEventHandler) rememberedValue5);
            UiModifier gestureModifier = PointerInputs.pointerInput(tapModifier, unit, new TransformGestureHandler(imageDrawableHolder, function1, coroutineScope));
            UiModifier layerModifier = EnumEntriesFactory.graphicsLayer(gestureModifier, new LayerBlock((byte) 0, imageDrawableHolder));
            LayoutPolicy measurePolicy2 = ThemeBackground.boxMeasurePolicy(alignment, false);
            int iHashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            LocalsMap currentCompositionLocalMap2 = composerImpl.currentLocals();
            UiModifier materialized2 = ComposeLayoutNode.materializeModifier(composerImpl, layerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, measurePolicy2, setMeasurePolicy);
            ComposerSetters.set(composerImpl, currentCompositionLocalMap2, setLocals);
            NodeUpdates.setKeyHashAndInit(iHashCode2, composerImpl, setKeyHash, composerImpl, onInit);
            ComposerSetters.set(composerImpl, materialized2, setModifier);
            // The tag lets UI tests locate the image node.
            UiModifier taggedModifier = ComposeUtils.testTag(base, "photo_viewer_image");
            ImageOption imageOption = ImageOptions.DEFAULT;
            composerImpl.startReplaceGroup(1047090393);
            ImageLoaderHandle imageLoader = ComposeStateFactory.imageLoaderFor(PlatformLocals.CONTEXT, composerImpl);
            composerImpl.startReplaceGroup(428575962);
            ModelEqualityDelegate equality = StreamCopier.DEFAULT_EQUALITY;
            // Rebuilt on each composition from the URL chosen above, using the image loader
            // resolved from the platform context.
            ImageModelState modelState = new ImageModelState(bestDisplayUrl, equality, imageLoader);
            PainterTransform transform = ImageDefaults.DEFAULT_TRANSFORM;
            ImageContentLambda contentLambda = new ImageContentLambda(3, (byte) 1);
            Config2 config2 = new Config2(-1302781228, true, contentLambda);
            ViewModelStoreOwnerResolver.subcomposeImage(modelState, taggedModifier, imageOption, null, alignment, ScaleModes.DEFAULT_SCALE, config2, composerImpl, 1573296, 0);
            // Closes the two replace groups, then the inner and outer nodes, innermost first.
            composerImpl.end(false);
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);
            // After the body has run, the restart lambda receives NONE in place of the caller's
            // modifier.
            modifier2 = ModifierDefaults.NONE;
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the original arguments so this function can be re-invoked when only this
            // scope needs recomposition.
            endRestartGroup.updateScope = new ComposeLambda2(photoSource, urlResolver, function0, function1, modifier2, i, (byte) 6);
        }
    }
}
