/*
 * Text watcher whose afterTextChanged serves one of two messaging UI targets chosen by the mode
 * byte. Mode 0 treats the target as an input box, calling its c with whether there is text or
 * attachments, then forwards the change to the box's own watcher if set. Any other mode treats the
 * target as a composer and drives its typing dispatcher, sending a typing-started event on the
 * first change and rescheduling a delayed runnable on each change.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.zendesk.util.StringUtils;

import java.util.Date;

import zendesk.classic.messaging.TypingEventDispatcher;
import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingComposer;

public final class ComposerTextWatcher extends TextWatcherAdapter {
    public final byte mode;
    public final Object target;

    public ComposerTextWatcher(byte b, Object obj) {
        super((byte) 0);
        this.mode = b;
        this.target = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                boolean hasLength = StringUtils.hasLength(editable.toString());
                InputBox inputBox = (InputBox) this.target;
                boolean hasAttachments = true;
                // Attachments count as content, so empty text with one attachment still passes
                // true.
                if (inputBox.c.getAttachmentsCount() <= 0) {
                    hasAttachments = false;
                }
                inputBox.c(hasLength || hasAttachments);
                TextWatcher textWatcher = inputBox.f;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            default:
                TypingEventDispatcher typingEventDispatcher = ((MessagingComposer) this.target).e;
                TaskRunnable taskRunnable = typingEventDispatcher.d;
                Handler handler = typingEventDispatcher.b;
                // When e is already true the runnable is removed and reposted, so it fires 3000 ms
                // after the latest change rather than the first.
                if (typingEventDispatcher.e) {
                    handler.removeCallbacks(taskRunnable);
                    handler.postDelayed(taskRunnable, 3000L);
                    return;
                }
                // e is set before the event is sent, so later changes take the rescheduling
                // branch.
                typingEventDispatcher.e = true;
                EventListener eventListener = typingEventDispatcher.a;
                typingEventDispatcher.c.a.getClass();
                eventListener.onEvent(new TypingEvent("typing_started", new Date()));
                handler.postDelayed(taskRunnable, 3000L);
                return;
        }
    }
}
