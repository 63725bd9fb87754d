package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reacts to each session status update. An update whose signed-in flag already matches the state's
 * visibility is ignored. Otherwise it stores the new flag, then attaches or detaches the session
 * through ColorConverter. After signing in it launches a task for the current position if one
 * exists; after signing out it clears the notifier.
 */
public final class SessionStateHandler implements Function1 {
    public final ImeOptions config;
    public final boolean autoSync;
    public final SequentialTaskRunner action;
    public final OffsetMapping store;
    public final AtomicHolder repository;
    public final TextFieldManager notifier;
    public final CoroutineScope scope;
    public final TextLayoutHolder state;
    public final SelectionState syncRunner;

    public SessionStateHandler(TextLayoutHolder state, boolean autoSync, AtomicHolder repository, SelectionState syncRunner, ImeOptions imeOptions, OffsetMapping store, TextFieldManager notifier, CoroutineScope scope, SequentialTaskRunner sequentialTaskRunner) {
        this.state = state;
        this.autoSync = autoSync;
        this.repository = repository;
        this.syncRunner = syncRunner;
        this.config = imeOptions;
        this.store = store;
        this.notifier = notifier;
        this.scope = scope;
        this.action = sequentialTaskRunner;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionStatus sessionStatus = (SessionStatus) obj;
        // Skips repeated statuses, so attach, detach and launch run only on an actual change.
        if (this.state.isVisible() == sessionStatus.isSignedIn()) {
            return Unit.a;
        }
        // The flag is written first, so the isVisible check below already sees the new value.
        this.state.visibleState.setValue(sessionStatus.isSignedIn());
        // Example: on sign-in with autoSync false the session is detached rather than attached,
        // even though it is now visible.
        if (this.state.isVisible() && this.autoSync) {
            ColorConverter.attachSession(this.repository, this.state, this.syncRunner, this.config, this.store);
        } else {
            ColorConverter.detachSession(this.state);
        }
        if (sessionStatus.isSignedIn()) {
            Session position = this.state.getPosition();
            // A null position means no task is launched, even when signed in.
            if (position != null) {
                ComposeUtils.launch$default(this.scope, null, null, new SuspendTask(this.action, this.syncRunner, this.state, position, this.store, null, (byte) 3), 3);
            }
        }
        if (!sessionStatus.isSignedIn()) {
            // Only a signed-out status passes null to the notifier.
            this.notifier.update(null);
        }
        return Unit.a;
    }
}
