/*
 * Draws the result of an image load request and swaps what it draws as the load state changes. The
 * request, loader, state, current painter, alpha and color filter live in observable holders, so
 * onDraw and getIntrinsicSize read the latest painter. onRemembered opens a scope, then either
 * shows the placeholder at once in preview mode or launches the load. Each new state goes through
 * updateState, which applies transform, chooses a crossfade or plain painter and publishes it.
 * Lifecycle calls are passed on to the current painter when it is a SubscriptionOwner, and
 * onForgotten or onAbandoned cancel the scope.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

public final class ImageLoadPainter extends PainterResource implements SubscriptionOwner {
    /**
     * Last drawing size, written on every onDraw.
     */
    public final MutableStateHolder size;
    public final ObservableState painterState;
    public final ObservableState request;
    public final FloatState alpha2;
    public final ObservableState colorFilterState;
    /**
     * Latest state after transform; it starts as EmptyState so updateState always has a previous
     * state to compare with.
     */
    public ValueSupplier2 state;
    /**
     * Applied to each incoming state before it is stored or published.
     */
    public Function1 transform;
    /**
     * Optional callback that receives each state after transform.
     */
    public Function1 onFinished;
    public Traceable contentScale;
    /**
     * Passed to the bitmap painter as 1 when set and 0 when not.
     */
    public boolean filterEnabled;
    /**
     * When set, onRemembered shows only the placeholder and launches no load.
     */
    public boolean isPreview;
    public PainterResource painter;
    public final ObservableState stateFlow;
    public final ObservableState imageLoader;
    /**
     * Non-null only between onRemembered and onForgotten or onAbandoned; updateState checks it to
     * decide whether painters get lifecycle calls.
     */
    public CoroutineScopeHolder scope;
    public static final IdentityTransform defaultTransform = IdentityTransform.INSTANCE;

    public ImageLoadPainter(final LoadRequest request, final ImageLoaderApi imageLoader) {
        this.size = DiffCalculator.newStateFlow(new Size(0L));
        this.painterState = ComposeStateFactory.createState(null);
        this.alpha2 = new FloatState(1f);
        this.colorFilterState = ComposeStateFactory.createState(null);
        this.state = EmptyState.INSTANCE;
        this.transform = ImageLoadPainter.defaultTransform;
        this.contentScale = ScaleDefaults.DEFAULT;
        this.filterEnabled = true;
        this.stateFlow = ComposeStateFactory.createState(this.state);
        this.request = ComposeStateFactory.createState(request);
        this.imageLoader = ComposeStateFactory.createState(imageLoader);
    }

    @Override
    public final void applyAlpha(final float n) {
        this.alpha2.setFloat(n);
    }

    @Override
    public final void onRemembered() {
        // An existing scope means the painter is already active, so a repeated call starts nothing
        // new.
        if (this.scope != null) {
            return;
        }
        final JobHandle h = ArraysUtil.newJob();
        final DefaultDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
        // The scope combines a fresh job with the main dispatcher's immediate variant, so
        // cancelling the scope stops the load launched in it.
        final CoroutineScopeHolder createScope = CommonUtils.createScope(kotlin.coroutines.e.c(h, MainDispatchers.MAIN_DISPATCHER.immediate));
        this.scope = createScope;
        final PainterResource painter = this.painter;
        SubscriptionOwner subscriptionOwner;
        if (painter instanceof SubscriptionOwner) {
            subscriptionOwner = (SubscriptionOwner)painter;
        }
        else {
            subscriptionOwner = null;
        }
        // The current painter is remembered before any new state replaces it.
        if (subscriptionOwner != null) {
            subscriptionOwner.onRemembered();
        }
        if (this.isPreview) {
            // Preview mode rebuilds the request with the loader's defaults and no target, then
            // resolves the placeholder from the request's drawable or resource id.
            final LoadRequestBuilder a = LoadRequest.newBuilder((LoadRequest)this.request.getValue());
            a.defaults = ((RequestExecutor)this.imageLoader.getValue()).loader;
            a.target = null;
            final LoadRequest a2 = a.build();
            final Drawable z = a2.placeholderDrawable;
            final Integer y = a2.placeholderResId;
            a2.requestDefaults.getClass();
            final Drawable b = PlaceholderResolver.resolve(a2, z, y);
            // With no placeholder, the loading state carries a null painter and nothing is drawn.
            this.updateState(new LoadingState((b != null) ? this.drawableToPainter(b) : null));
            return;
        }
        // Outside preview the load runs as a coroutine in the new scope, which cancelScope later
        // ends.
        ComposeUtils.launch(createScope, null, null, new NimbusInitBlock((byte)3, null, this), 3);
    }

    @Override
    public final void applyColorFilter(final ColorFilter2 value) {
        this.colorFilterState.setValue(value);
    }

    @Override
    public final void onAbandoned() {
        final CoroutineScopeHolder scope = this.scope;
        if (scope != null) {
            CommonUtils.cancelScope(scope, null);
        }
        // Clearing the scope lets a later onRemembered start again.
        this.scope = null;
        final PainterResource painter = this.painter;
        SubscriptionOwner subscriptionOwner;
        if (painter instanceof SubscriptionOwner) {
            subscriptionOwner = (SubscriptionOwner)painter;
        }
        else {
            subscriptionOwner = null;
        }
        if (subscriptionOwner != null) {
            subscriptionOwner.onAbandoned();
        }
    }

    @Override
    public final void onForgotten() {
        final CoroutineScopeHolder scope = this.scope;
        if (scope != null) {
            CommonUtils.cancelScope(scope, null);
        }
        this.scope = null;
        final PainterResource painter = this.painter;
        SubscriptionOwner subscriptionOwner;
        if (painter instanceof SubscriptionOwner) {
            subscriptionOwner = (SubscriptionOwner)painter;
        }
        else {
            subscriptionOwner = null;
        }
        if (subscriptionOwner != null) {
            subscriptionOwner.onForgotten();
        }
    }

    @Override
    public final long getIntrinsicSize() {
        final PainterResource painterResource = (PainterResource) this.painterState.getValue();
        long intrinsicSize;
        if (painterResource != null) {
            intrinsicSize = painterResource.getIntrinsicSize();
        }
        else {
            // With no painter, a fixed constant size is returned.
            intrinsicSize = 9205357640488583168L;
        }
        return intrinsicSize;
    }

    @Override
    public final void onDraw(final DrawScope drawScope) {
        final Size value = new Size(drawScope.getSize());
        this.size.getClass();
        // The size is recorded before drawing, on every frame.
        this.size.setState(null, value);
        final PainterResource painterResource = (PainterResource) this.painterState.getValue();
        // Nothing is drawn until a painter has been published.
        if (painterResource != null) {
            painterResource.draw(drawScope, drawScope.getSize(), this.alpha2.getFloat(), (ColorFilter2) this.colorFilterState.getValue());
        }
    }

    public final PainterResource drawableToPainter(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return BundleFactory.createBitmapPainter(new BitmapImage(((BitmapDrawable)drawable).getBitmap()), this.filterEnabled ? 1 : 0);
        }
        // mutate() gives this painter its own drawable state, so changes to it do not reach other
        // users of the same drawable.
        return new DrawablePainter(drawable.mutate());
    }

    public final void updateState(final ValueSupplier2 invoke) {
        // The previous state supplies the crossfade's start and shows whether the painter changed.
        final ValueSupplier2 state = this.state;
        final ValueSupplier2 transformed = (ValueSupplier2) this.transform.invoke(invoke);
        this.state = transformed;
        this.stateFlow.setValue(transformed);
        PainterResource painter;
        Label_0291: {
            DrawableItem drawableItem;
            if (transformed instanceof SuccessState) {
                drawableItem = ((SuccessState) transformed).result;
            }
            else {
                if (!(transformed instanceof ErrorState2)) {
                    painter = null;
                    break Label_0291;
                }
                drawableItem = ((ErrorState2) transformed).result;
            }
            // Success and error results ask their request's transition factory for a transition;
            // only a CrossFadeTransition produces a crossfade painter, and any other result leaves
            // painter null.
            final FinishListener finish = drawableItem.getAction().transitionFactory.create(FlowFactory.DEFAULT_TARGET, drawableItem);
            if (!(finish instanceof CrossFadeTransition)) {
                painter = null;
                break Label_0291;
            }
            final PainterResource previous = state.getValue();
            // The crossfade starts from the old painter only when the old state was loading;
            // otherwise it fades in from nothing.
            final PainterResource start = (state instanceof LoadingState) ? previous : null;
            final PainterResource end = transformed.getValue();
            final Traceable contentScale = this.contentScale;
            final int durationMillis = ((CrossFadeTransition) finish).durationMillis;
            // False only for an ImageContent2 result with useIntrinsicSize set; every other result
            // passes true.
            final boolean b = !(drawableItem instanceof ImageContent2) || !((ImageContent2) drawableItem).useIntrinsicSize;
            painter = new CrossfadePainter(start, end, contentScale, durationMillis, b);
        }
        if (painter == null) {
            // Without a crossfade, the new state's own painter is drawn directly.
            painter = transformed.getValue();
        }
        this.painter = painter;
        this.painterState.setValue(painter);
        // Lifecycle moves from the old painter to the new one only while the scope is active and
        // the painter object has changed. An inactive painter therefore gets no calls, and an
        // unchanged one is not forgotten and remembered again.
        if (this.scope != null && state.getValue() != transformed.getValue()) {
            final PainterResource value2 = state.getValue();
            SubscriptionOwner subscriptionOwner;
            if (value2 instanceof SubscriptionOwner) {
                subscriptionOwner = (SubscriptionOwner)value2;
            }
            else {
                subscriptionOwner = null;
            }
            if (subscriptionOwner != null) {
                subscriptionOwner.onForgotten();
            }
            final PainterResource value3 = transformed.getValue();
            SubscriptionOwner subscriptionOwner2;
            if (value3 instanceof SubscriptionOwner) {
                subscriptionOwner2 = (SubscriptionOwner)value3;
            }
            else {
                subscriptionOwner2 = null;
            }
            if (subscriptionOwner2 != null) {
                subscriptionOwner2.onRemembered();
            }
        }
        // onFinished runs last, after the new painter has been published.
        final Function1 onFinished = this.onFinished;
        if (onFinished != null) {
            onFinished.invoke(transformed);
        }
    }
}
