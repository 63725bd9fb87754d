/*
 * Groups a set of mutable state values with their starting values, three SessionActionHandler
 * instances bound to this object, and an ApiClientHolder session store seeded with an empty
 * selection and edit buffer. Getters read the current state values, and the seek setters wrap a
 * long in a RangeValue before storing it. The config, time source and IME callback come from the
 * constructor. The player reference is assigned from outside and is reported only when it is
 * ready.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextLayoutHolder {

    public final ApiClientHolder sessionStore;
    public final MutableStateValue visibleState;
    public final MutableStateValue elevation;
    public final MutableStateValue positionState;
    public final MutableStateValue scaleModeState;
    public final MutableStateValue muted;
    public final MutableStateValue seeking;
    public final MutableStateValue buffering;
    public final MutableStateValue fullscreen;
    public final MutableStateValue enabled;
    public final KeyboardActionHandler eventListener;
    public final MutableStateValue dragging;
    public final MutableStateValue animating;
    public boolean initialized;
    public Function1 onPlayerChanged;
    public final SessionActionHandler dragHandler;
    public final SessionActionHandler tapHandler;
    public final SessionActionHandler longPressHandler;
    public final MutableStateValue seekPosition;
    public final MutableStateValue pendingSeek;
    public final PaintHolder pointerInput;
    public long lastUpdate;
    public final ScopeUpdateRecord timeSource;
    public final ImeActionCallback clock;
    public ChainedValue animation;
    public GuardedDispatcher renderer;
    public TextLayoutConfig config;
    public ConfigKey player;

    public TextLayoutHolder(TextLayoutConfig textLayoutConfig, ScopeUpdateRecord scopeUpdateRecord, ImeActionCallback imeActionCallback) {
        this.config = textLayoutConfig;
        this.timeSource = scopeUpdateRecord;
        this.clock = imeActionCallback;
        // The store gets a SelectionState over SpanUtils.EMPTY at RangeValue.ZERO. Its edit buffer
        // starts from the same empty value and that state's selection, so the two agree from the
        // start.
        ApiClientHolder store = new ApiClientHolder((byte) 14, false);
        ChainedValue empty = SpanUtils.EMPTY;
        long l2 = RangeValue.ZERO;
        SelectionState selectionState = new SelectionState(empty, l2, null);
        store.selectionState = selectionState;
        store.editingBuffer = new EditBuffer(empty, selectionState.selection);
        this.sessionStore = store;
        // Boolean.FALSE seeds every flag except enabled, which starts true.
        Boolean bl = Boolean.FALSE;
        this.visibleState = ComposeStateFactory.createState(bl);
        // Elevation starts at zero dp, position at null and scale mode at None.
        this.elevation = ComposeStateFactory.createState(new DpValue(0.0F));
        this.positionState = ComposeStateFactory.createState(null);
        this.scaleModeState = ComposeStateFactory.createState(ScaleMode.None);
        this.muted = ComposeStateFactory.createState(bl);
        this.seeking = ComposeStateFactory.createState(bl);
        this.buffering = ComposeStateFactory.createState(bl);
        this.fullscreen = ComposeStateFactory.createState(bl);
        // initialized is already true once construction finishes.
        this.initialized = true;
        this.enabled = ComposeStateFactory.createState(Boolean.TRUE);
        // The event listener wraps the same IME callback that is stored in clock.
        this.eventListener = new KeyboardActionHandler(imeActionCallback);
        this.dragging = ComposeStateFactory.createState(bl);
        this.animating = ComposeStateFactory.createState(bl);
        // onPlayerChanged starts as CaseDispatcher 17 and, being non-final, can be replaced later.
        this.onPlayerChanged = new CaseDispatcher((byte) 17);
        // The three handlers share this holder and differ only in their codes 1, 2 and 3.
        this.dragHandler = new SessionActionHandler(this, (byte) 1);
        this.tapHandler = new SessionActionHandler(this, (byte) 2);
        this.longPressHandler = new SessionActionHandler(this, (byte) 3);
        this.pointerInput = AppHelpers.createPaint();
        // lastUpdate starts at ColorValues.DEFAULT_LAST_UPDATE and stays writable.
        long time = ColorValues.DEFAULT_LAST_UPDATE;
        this.lastUpdate = time;
        // Both seek states start at RangeValue.ZERO, the same value used for the selection.
        this.seekPosition = ComposeStateFactory.createState(new RangeValue(l2));
        this.pendingSeek = ComposeStateFactory.createState(new RangeValue(l2));
    }

    public final ScaleMode getScaleMode() {
        return (ScaleMode) this.scaleModeState.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.visibleState.getValue();
    }

    public final ConfigKey getActivePlayer() {
        // A player that is set but not ready yields null, the same as having no player.
        ConfigKey activePlayer = this.player;
        boolean ready = activePlayer != null && activePlayer.isReady();
        if(!ready) {
            activePlayer = null;
        }

        return activePlayer;
    }

    public final PositionValue getPosition() {
        return (PositionValue) this.positionState.getValue();
    }

    public final void setPendingSeek(long value) {
        // Each call stores a new RangeValue. For example, setPendingSeek(5000) stores
        // RangeValue(5000) and leaves seekPosition unchanged.
        RangeValue range = new RangeValue(value);
        this.pendingSeek.setValue(range);
    }

    public final void setSeekPosition(long value) {
        RangeValue range = new RangeValue(value);
        this.seekPosition.setValue(range);
    }
}
