/*
 * The mode byte picks one of two mirror-image branches. Mode 0 tests the composer's c field for
 * focus first and a second, while any other mode tests a first and c second. The view and hasFocus
 * arguments are ignored; every decision reads the current focus and text from the composer.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.composer.MessageComposerView;

/**
 * Expands the composer while one of its views has focus and collapses it once both
 * have lost focus and the text is blank.
 */
public final class ComposerFocusListener implements View.OnFocusChangeListener {
  public final byte mode;
  public final MessageComposerView composer;

  public ComposerFocusListener(MessageComposerView composer, byte mode) {
    this.mode = mode;
    this.composer = composer;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.mode) {
      case 0:
        final MessageComposerView composerView = this.composer;
        EditText editText = composerView.c;
        if (editText.hasFocus()) {
          composerView.a(true);
          return;
        } else if (!composerView.a.hasFocus()) {
          Editable editableText = editText.getText();
          // Null text counts as blank, and isBlank treats whitespace-only text such as three
          // spaces as blank too, so a(false) runs; any other text skips the call.
          if (editableText == null || StringsKt.isBlank(editableText)) {
            composerView.a(false);
            return;
          }
          return;
        } else {
          return;
        }

      default:
        MessageComposerView messageComposerView = this.composer;
        // Both branches take the text from c, whichever view they test first.
        View otherView = messageComposerView.a;
        EditText editText2 = messageComposerView.c;
        if (otherView.hasFocus()) {
          messageComposerView.a(true);
          return;
        } else if (!editText2.hasFocus()) {
          Editable editableText2 = editText2.getText();
          if (editableText2 == null || StringsKt.isBlank(editableText2)) {
            messageComposerView.a(false);
            return;
          }
          return;
        } else {
          return;
        }
    }
  }
}
