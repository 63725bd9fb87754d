/*
 * Performs one of several cleanup actions when an effect is disposed. The action is chosen from
 * kind, and target is cast to the type that action expects. Each instance pairs one kind with one
 * target, so a mismatched pair fails with ClassCastException only when dispose runs.
 */
package unnamed;

import android.view.ActionMode;

import com.milenex.android2.R;

public final class DisposableAction implements DisposableEffectResult {
    public final byte kind;
    public final Object target;

    public DisposableAction(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        byte kind = this.kind;
        Object t = target;
        // Kinds 12 and above, and any negative kind, take the default branch.
        switch (kind) {
            case 0:
                ((SubscriptionRegistry) t).disposeExcept(NimbusSdkHolder.EMPTY_SET);
                break;
            case 1:
                androidx.compose.ui.window.d dialog = (androidx.compose.ui.window.d) t;
                dialog.dismiss();
                dialog.d.e();
                break;
            case 2:
                PopupHostView popup = (PopupHostView) t;
                // The composition is disposed and the lifecycle-owner tag cleared before the view
                // leaves the window. removeViewImmediate detaches it synchronously instead of on a
                // later frame.
                popup.disposeComposition();
                popup.setTag(R.id.view_tree_lifecycle_owner, null);
                popup.windowManager.removeViewImmediate(popup);
                break;
            case 3:
                ActionModeSession session = (ActionModeSession) t;
                ObserverSet observers = session.observers;
                // The pending callback is cancelled before the observer set is cleared, because
                // clearing drops the reference read here.
                CallbackHandle pending = observers.callback;
                if (pending != null) {
                    pending.cancel();
                }

                observers.clear();
                ActionMode activeActionMode = session.actionMode;
                if (activeActionMode != null) {
                    activeActionMode.finish();
                }

                // actionMode is nulled after finish so a repeated dispose does not finish the same
                // ActionMode twice.
                session.actionMode = null;
                break;
            case 4:
                RemovableHandle handle = (RemovableHandle) t;
                handle.remove();
                break;
            case 5:
                ValueHolder holder = (ValueHolder) t;
                // The resource is read from the holder's state at dispose time, not captured
                // earlier, and is closed only when present.
                Resource resource = (Resource) holder.state.getValue();
                if (resource != null) {
                    resource.close();
                }
                break;
            case 6:
                ForwardingStore store = (ForwardingStore) t;
                store.policy.invoke();
                break;
            case 7:
                TextFieldManager manager = (TextFieldManager) t;
                manager.release();
                break;
            case 8:
                ListenerHolder holder1 = (ListenerHolder) t;
                holder1.listener = null;
                break;
            case 9:
                TrackingHolder holder2 = (TrackingHolder) t;
                CustomTabsIntentBuilder builder = holder2.builder;
                if (builder != null) {
                    // The builder's flag is cleared before the reference is dropped, so code still
                    // holding the builder sees the flag as false.
                    builder.flag = false;
                }

                holder2.builder = null;
                break;
            case 10:
                FlagHolder holder3 = (FlagHolder) t;
                holder3.disposed = true;
                break;
            case 11:
                PredictiveBackCallback callback = (PredictiveBackCallback) t;
                callback.remove();
                break;
            default:
                BaseHolder3 generatedHolder = (BaseHolder3) t;
                ((DurationState) generatedHolder).setValue((Object) null);
                break;
        }
    }

}
