/*
 * Reacts to a change notification in one of two ways, fixed by the constructor used. The composer
 * form copies an InputState onto an InputBox. The gate form forwards the value to another observer
 * only when it can atomically flip the gate's pending flag from true to false.
 */
package unnamed;

import com.milenex.android2.R;
import com.zendesk.util.StringUtils;

import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingComposer;

public final class ComposerStateObserver implements ChangeObserver {
    public final byte mode;
    public final Object source;
    public final Object target;

    public ComposerStateObserver(MessagingComposer messagingComposer, InputBox inputBox, MessagingConfig messagingConfig) {
        this.mode = (byte) 0;
        this.source = messagingComposer;
        this.target = inputBox;
    }

    public ComposerStateObserver(AtomicGate atomicGate, ChangeObserver observer) {
        this.mode = (byte) 1;
        this.source = atomicGate;
        this.target = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                InputState state = (InputState) obj;
                MessagingComposer messagingComposer = (MessagingComposer) this.source;
                InputBox inputBox = (InputBox) this.target;
                // A null state is ignored and leaves the input box as it was.
                if (state != null) {
                    String str = state.hint;
                    // When StringUtils.hasLength rejects the state's hint, the
                    // R.string.zui_hint_type_message resource is shown instead.
                    if (!StringUtils.hasLength(str)) {
                        str = messagingComposer.a.getString(R.string.zui_hint_type_message);
                    }
                    inputBox.setHint(str);
                    inputBox.setEnabled(state.enabled);
                    inputBox.setInputType(state.inputType);
                    // The attachments indicator listener is cleared on every state update.
                    inputBox.setAttachmentsIndicatorClickListener(null);
                    return;
                }
                return;
            default:
                // compareAndSet lets exactly one caller through each time pending is true; changes
                // arriving while it is false are dropped.
                if (((AtomicGate) this.source).pending.compareAndSet(true, false)) {
                    ((ChangeObserver) this.target).onChanged(obj);
                    return;
                }
                return;
        }
    }
}
