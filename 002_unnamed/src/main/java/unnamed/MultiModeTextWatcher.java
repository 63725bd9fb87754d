/*
 * One TextWatcher whose behaviour is chosen by the $id byte and applied to the object in this$0.
 * Mode 0 clears an OptionArrayAdapter's filterText when the text is emptied, 1 writes a scaled
 * number into a TextView, 2 reports typing on a MessageComposerView, and any other value forwards
 * text changes to a SearchView.
 */
package unnamed;


import com.ua.logging.tags.UaLogTags;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.util.Collections;

import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class MultiModeTextWatcher implements TextWatcher {
    public final byte $id;
    public final Object this$0;

    /**
     * this$0 must fit $id: an OptionArrayAdapter for 0, a TextView for 1, a MessageComposerView
     * for 2 and a SearchView otherwise, or the casts below throw ClassCastException.
     */
    public MultiModeTextWatcher(byte id, Object object) {
        this.$id = id;
        this.this$0 = object;
    }

    private final void afterComposerTextChanged(Editable s) {
    }

    private final void afterSearchTextChanged(Editable s) {
    }

    private final void beforeFilterTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onFilterTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeComposerTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeSearchTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        byte id = this.$id;
        Object obj = this.this$0;
        switch (id) {
            case 0:
                // filterText is cleared only for null or empty text; non-empty text leaves it as
                // it is.
                if (s == null || s.length() == 0) {
                    OptionArrayAdapter optionArrayAdapter = (OptionArrayAdapter) obj;
                    if (optionArrayAdapter.filterText != null) {
                        optionArrayAdapter.filterText = null;
                    }
                    return;
                }
                return;
            case 1:
                TextView tv = (TextView) obj;
                // Mode 1 calls s.toString() directly, so it needs a non-null Editable.
                String string = s.toString();
                // Empty text leaves the TextView unchanged. Other text is parsed and multiplied by
                // 1.609344, so "1" shows "1.609344".
                if (string.length() != 0) {
                    try {
                        tv.setText(String.valueOf(Double.parseDouble(string) * 1.609344d));
                        return;
                    } catch (NumberFormatException nfe) {
                        Object[] details = {nfe};
                        // Input that cannot be parsed, such as "abc", shows "-" and logs the
                        // exception under the general tag.
                        tv.setText("-");
                        Logger3.error(Collections.singletonList(UaLogTags.GENERAL), "tc4", "Number Format Error", details);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        byte id = this.$id;
        switch (id) {
            case 0:
                break;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        byte id = this.$id;
        Object obj = this.this$0;
        switch (id) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Only non-blank text calls the composer's onTypingStarted, so input made of
                // whitespace alone does not.
                if (s != null && !StringsKt.isBlank(s)) {
                    ((MessageComposerView) obj).rendering.onTypingStarted.invoke();
                    return;
                }
                return;
            default:
                ((SearchView) obj).onTextChanged(s);
                return;
        }
    }

    /**
     * Shortcut constructor for mode 1, which writes into the given TextView.
     */
    public MultiModeTextWatcher(TextView textView) {
        this.$id = (byte) 1;
        this.this$0 = textView;
    }
}
