/*
 * Drives an Android Magnifier from a UI modifier node. onAttach starts observing reads, creates
 * resumeSignal and launches a coroutine task, and each draw then sends a Unit on that channel.
 * updateCenter adds the provider's offset to the derived source centre. It hides the magnifier
 * when either value is unspecified, and otherwise creates it lazily and shows it at the sum.
 * createMagnifier builds a default or fully configured Magnifier, and updateSize reports size
 * changes in dp through onSizeChanged.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

import kotlin.Unit;

public final class MagnifierNode extends ModifierNode implements GlobalPositionAwareNode, DrawNode, SemanticsNode, ObserverNode {
    public ValueHolder sourceCenterState;
    public CompletableDeferred resumeSignal;
    public CenterProvider positionProvider;
    public SizeChangedCallback onSizeChanged;
    public TagCodec magnifierFactory;
    public View view;
    public Placeholder density;
    public FormResponseModel magnifier;
    /**
     * Receives coordinates from every updateIntrinsic call.
     */
    public final Lazy positionState;
    /**
     * Last computed centre as a packed pair of floats. It holds the unspecified sentinel whenever
     * the magnifier is hidden.
     */
    public long currentCenter;
    /**
     * Null until the first size report, so the first updateSize after a magnifier exists always
     * calls onSizeChanged.
     */
    public PackedSize lastSize;
    /**
     * NaN means "not set": zoom, cornerRadius and elevation are then left at the Magnifier
     * defaults.
     */
    public float zoom;
    public boolean useDefaultMagnifier;
    public long size;
    public float cornerRadius;
    public float elevation;
    public boolean clippingEnabled;

    public MagnifierNode(CenterProvider positionProvider, SizeChangedCallback onSizeChanged, TagCodec magnifierFactory) {
        this.positionProvider = positionProvider;
        this.onSizeChanged = onSizeChanged;
        this.zoom = Float.NaN;
        this.useDefaultMagnifier = true;
        // a packed pair of NaN floats, i.e. an unspecified value
        this.size = 9205357640488583168L;
        this.cornerRadius = Float.NaN;
        this.elevation = Float.NaN;
        this.clippingEnabled = true;
        this.magnifierFactory = magnifierFactory;
        this.positionState = new Lazy(null, AlignmentValues.NeverEqualPolicy);
        this.currentCenter = 9205357640488583168L;
    }

    @Override
    public final void updateIntrinsic(Coordinates coordinates) {
        this.positionState.setValue(coordinates);
    }

    @Override
    public final void onAttach() {
        startObserving();
        // Must exist before draw runs, since draw sends on it. Before attach the field is null and
        // draws send nothing.
        this.resumeSignal = ChannelFactory.create(0, 7, null);
        // UNDISPATCHED runs the task on the calling thread until its first suspension.
        ComposeUtils.launch(getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new SuspendLambdaTask((byte) 3, null, this), 1);
    }

    @Override
    public final void onDetach() {
        FormResponseModel formResponseModel = this.magnifier;
        if (formResponseModel != null) {
            ((Magnifier) formResponseModel.magnifier).dismiss();
        }
        // Dropping the reference makes the next updateCenter build a new magnifier.
        this.magnifier = null;
    }

    @Override
    public final void startObserving() {
        ViewModelStoreOwnerResolver.observeReads(this, new MagnifierNodeLambda(this, (byte) 0));
    }

    /**
     * Creates the derived state once and caches it in sourceCenterState. Later calls only read its
     * packed offset.
     */
    public final long getCurrentCenter() {
        ValueHolder valueHolder = this.sourceCenterState;
        if (valueHolder == null) {
            valueHolder = StateFactory.derivedStateOf(new MagnifierNodeLambda(this, (byte) 2));
            this.sourceCenterState = valueHolder;
        }
        return ((PackedOffset) valueHolder.getValue()).packedValue;
    }

    /**
     * Needs an attached node, since the view and layout node are required when not yet cached. Any
     * previous magnifier is dismissed first.
     */
    public final void createMagnifier() {
        FormResponseModel formResponseModel = this.magnifier;
        if (formResponseModel != null) {
            ((Magnifier) formResponseModel.magnifier).dismiss();
        }
        View view2 = this.view;
        if (view2 == null) {
            view2 = ComposeLayoutNode.requireView(this);
        }
        this.view = view2;
        Placeholder placeholder = this.density;
        if (placeholder == null) {
            // Once resolved, view and density stay cached in their fields and are reused by every
            // later call.
            placeholder = Dispatchers.requireLayoutNode(this).density;
        }
        this.density = placeholder;
        TagCodec tagCodec = this.magnifierFactory;
        boolean useDefault = this.useDefaultMagnifier;
        long sizeDp = this.size;
        float cornerRadiusDp = this.cornerRadius;
        float elevationDp = this.elevation;
        boolean clipping = this.clippingEnabled;
        float initialZoom = this.zoom;
        tagCodec.getClass();
        FormResponseModel created;
        // The default path ignores size, corner radius, elevation, zoom and clipping, and uses
        // only the view.
        if (useDefault) {
            created = new FormResponseModel(new Magnifier(view2));
        } else {
            long sizePx = placeholder.dpSizeToSize(sizeDp);
            float cornerRadiusPx = placeholder.toPx(cornerRadiusDp);
            float elevationPx = placeholder.toPx(elevationDp);
            Magnifier.Builder builder = new Magnifier.Builder(view2);
            // The packed size holds width in the high 32 bits and height in the low 32 bits. Each
            // is rounded to whole pixels; an unspecified size leaves the builder's default.
            if (sizePx != 9205357640488583168L) {
                builder.setSize(MathUtils.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
                        MathUtils.roundToInt(Float.intBitsToFloat((int) (sizePx & 4294967295L))));
            }
            if (!Float.isNaN(cornerRadiusPx)) {
                builder.setCornerRadius(cornerRadiusPx);
            }
            if (!Float.isNaN(elevationPx)) {
                builder.setElevation(elevationPx);
            }
            if (!Float.isNaN(initialZoom)) {
                builder.setInitialZoom(initialZoom);
            }
            builder.setClippingEnabled(clipping);
            created = new FormResponseModel(builder.build());
        }
        this.magnifier = created;
        // Reports the new magnifier's size straight away.
        updateSize();
    }

    public final void updateCenter() {
        Placeholder placeholder = this.density;
        if (placeholder == null) {
            placeholder = Dispatchers.requireLayoutNode(this).density;
            this.density = placeholder;
        }
        long position = ((PackedOffset) this.positionProvider.invoke(placeholder)).packedValue;
        // The mask clears the sign bit of each half, so the sentinel still matches with either
        // sign bit set. The magnifier is dismissed but kept, and a later specified centre shows it
        // again without rebuilding it.
        if ((position & 0x7fffffff7fffffffL) == 9205357640488583168L || (getCurrentCenter() & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            this.currentCenter = 9205357640488583168L;
            FormResponseModel formResponseModel = this.magnifier;
            if (formResponseModel != null) {
                ((Magnifier) formResponseModel.magnifier).dismiss();
                return;
            }
            return;
        }
        // Combines the derived source centre with the provider's offset through PackedOffset.plus.
        this.currentCenter = PackedOffset.plus(getCurrentCenter(), position);
        if (this.magnifier == null) {
            createMagnifier();
        }
        FormResponseModel formResponseModel2 = this.magnifier;
        if (formResponseModel2 != null) {
            long center = this.currentCenter;
            float currentZoom = this.zoom;
            Magnifier magnifier2 = (Magnifier) formResponseModel2.magnifier;
            // Zoom is reapplied on every update, so a changed zoom field takes effect at the next
            // centre update.
            if (!Float.isNaN(currentZoom)) {
                magnifier2.setZoom(currentZoom);
            }
            // the magnifier offset is unspecified, so the second branch is the one taken
            if ((9205357640488583168L & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                magnifier2.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), Float.intBitsToFloat((int) (9205357640488583168L >> 32)), Float.intBitsToFloat((int) (9205357640488583168L & 4294967295L)));
            } else {
                magnifier2.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)));
            }
        }
        updateSize();
    }

    /**
     * Does nothing until both a magnifier and a density exist. It calls back only when the packed
     * size differs from the last reported one, and the callback may be null.
     */
    public final void updateSize() {
        FormResponseModel formResponseModel = this.magnifier;
        if (formResponseModel != null) {
            Placeholder placeholder = this.density;
            if (placeholder != null) {
                long currentSize = formResponseModel.getSize();
                PackedSize packedSize = this.lastSize;
                if (packedSize == null || currentSize != packedSize.packedValue) {
                    SizeChangedCallback callback = this.onSizeChanged;
                    if (callback != null) {
                        // The size's two halves are swapped by swapFloatPair before conversion to
                        // dp.
                        callback.invoke(new DpSizeValue(placeholder.toDpSize(SharedUtils.swapFloatPair(formResponseModel.getSize()))));
                    }
                    this.lastSize = new PackedSize(formResponseModel.getSize());
                }
            }
        }
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // Publishes a lambda under the magnifier position key so semantics readers can query the
        // node.
        receiver.set(MagnifierSemantics.positionKey, new MagnifierNodeLambda(this, (byte) 1));
    }

    @Override
    public final void draw(LayoutInput layoutInput) {
        // Content is drawn first, and the signal follows only once resumeSignal exists.
        layoutInput.drawContent();
        SignalChannel channel = this.resumeSignal;
        if (channel != null) {
            channel.trySend(Unit.INSTANCE);
        }
    }
}
