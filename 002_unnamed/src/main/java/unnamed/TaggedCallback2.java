/*
 * Multi-purpose callback: the kind byte picks the behaviour and decides how target and payload are
 * cast. As an OkHttp Callback it resumes the payload continuation with the response, or with the
 * wrapped failure unless the call was canceled. As a Function1 it cancels a Call, clears a
 * selection on the back key, drops a socket subscription or a waiting continuation, maps a list
 * index through a handler, creates a writable snapshot with a fresh id, reports a row tap, or
 * moves focus on key presses. Each kind must be paired with matching target and payload types, or
 * the casts throw.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class TaggedCallback2 implements Callback, Function1 {
    public final Object payload;
    public final Object target;
    public final byte kind;

    @Override
    public void onFailure(Call call, IOException exception) {
        // A canceled call does not resume the continuation, so a cancellation is not passed on as
        // an I/O failure.
        if (!call.isCanceled()) {
            ResultCompanion companion = OutcomeValue.Companion;
            ((Continuation3)this.payload).resumeWith(ResultUtils.wrapThrowable(exception));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resumes with the response whatever its HTTP status.
        ResultCompanion companion = OutcomeValue.Companion;
        ((Continuation3)this.payload).resumeWith(response);
    }

    @Override
    public Object invoke(Object arg) {

        switch (this.kind) {
            case 0: {
                // The call is canceled whatever the cause; any exception from cancel is swallowed
                // so this handler does not throw.
                Throwable cause = (Throwable)arg;

                try {
                    ((Call)this.target).cancel();
                } catch (Throwable ignored) {
                }

                return Unit.INSTANCE;
            }
            case 1: {
                KeyEvent event = ((KeyInput)arg).nativeEvent;
                boolean handled = false;
                // Only the back key (code 4) with action type 1 while the scale mode is Selection
                // clears the selection and counts as handled.
                if (((TextLayoutHolder)this.target).getScaleMode() == HandleMode.Selection && event.getKeyCode() == 4 && UiUtils.keyActionType(event) == 1) {
                    ((TextFieldManager)this.payload).clearSelection(null);
                    handled = true;
                }

                return handled;
            }
            case 2: {
                // Removes the payload listener from the socket's subscriptions whatever the cause.
                Throwable cause = (Throwable)arg;
                ((RealtimeSocket)this.target).subscriptions.remove((FayeChannelListener)this.payload);
                return Unit.INSTANCE;
            }
            case 3: {
                int index = ((Number)arg).intValue();
                // Looks up the item at the index and passes both index and item to the mapper; an
                // index outside the list throws.
                return ((IndexedItemMapper)this.target).invoke(index, ((List)this.payload).get(index));
            }
            case 4: {
                InvalidIdSet invalid = (InvalidIdSet)arg;
                long snapshotId;
                // The counter is read and bumped under the registry lock so each snapshot gets a
                // distinct id; e.g. nextId 5 gives this snapshot id 5 and leaves 6.
                synchronized(SnapshotRegistry.lock) {
                    snapshotId = SnapshotRegistry.nextId++;
                }

                return new WritableSnapshot(snapshotId, invalid, ((Function1)this.target), ((Function1)this.payload));
            }

            case 5: {
                Throwable cause = (Throwable)arg;
                CustomTabsIntentBuilder builder = (CustomTabsIntentBuilder)this.target;
                Object lock = builder.state;
                Continuation3 continuation = (Continuation3)this.payload;
                // Removes the waiting continuation under the builder's lock because that list is
                // shared.
                synchronized(lock) {
                    ((ArrayList)builder.payload).remove(continuation);
                }

                return Unit.INSTANCE;
            }
            
            case 6: {
                int index = ((Number)arg).intValue();
                // Kinds 6 and 8 do the same: they pass only the list item to the dispatcher.
                return ((FunctionDispatcher)this.target).invoke(((List)this.payload).get(index));


            }
            case 7: {
                ImageSlot slot = (ImageSlot)arg;
                ((Function1)this.target).invoke(new RowTapped(((NotificationItem)this.payload).key, slot));
                return Unit.INSTANCE;
            }
            case 8: {
                int index = ((Number)arg).intValue();
                return ((FunctionDispatcher)this.target).invoke(((List)this.payload).get(index));
            }
            case 9: {
                int index = ((Number)arg).intValue();
                return ((MapListener)this.target).invoke(((List)this.payload).get(index));
            }
            case 10: {
                int index = ((Number)arg).intValue();
                return ((TypedValueDecoder)this.target).invoke(((List)this.payload).get(index));
            }


            case 11: {
                int index = ((Number)arg).intValue();
                return ((ClickHandlerStub)this.target).invoke(((List)this.payload).get(index));
            }
            default:
                // Any other kind handles key navigation: keys 19 to 22 each map to one focus
                // direction, and key 23 activates the input controller if there is one, counting
                // as handled even when there is none.
                KeyEvent event = ((KeyInput)arg).nativeEvent;
                FocusManager focusManager = (FocusManager)this.target;
                boolean handled = false;
                InputDevice device = event.getDevice();
                // All conditions must hold; a null device means the event is never handled.
                if (device != null && device.supportsSource(513) && (!device.isVirtual()
                        || event.getSource() == 33554433) && UiUtils.keyActionType(event) == 2 && event.getSource() != 257) {
                    if (ArraysUtil.matchesKey(19, event)) {
                        handled = ((FocusManagerImpl)focusManager).moveFocus(5, true);
                    } else if (ArraysUtil.matchesKey(20, event)) {
                        handled = ((FocusManagerImpl)focusManager).moveFocus(6, true);
                    } else if (ArraysUtil.matchesKey(21, event)) {
                        handled = ((FocusManagerImpl)focusManager).moveFocus(3, true);
                    } else if (ArraysUtil.matchesKey(22, event)) {
                        handled = ((FocusManagerImpl)focusManager).moveFocus(4, true);
                    } else if (ArraysUtil.matchesKey(23, event)) {
                        InputController controller = ((TextLayoutHolder)this.payload).inputController;
                        if (controller != null) {
                            ((InputControllerImpl)controller).activate();
                        }

                        handled = true;
                    }
                }

                return handled;
        }
    }

    /**
     * The constructor takes target before payload, which is the reverse of the field declaration
     * order.
     */
    public TaggedCallback2(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
