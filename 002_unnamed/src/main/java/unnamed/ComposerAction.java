/*
 * Runs one of two composer actions whenever invoke() is called with no arguments, chosen by the
 * byte given at construction. Type 0 passes the input text from composerView.c to the function
 * stored at composerView.e.a and then empties the field. Every other value builds an attachment
 * menu and shows it in a bottom sheet dialog. Both paths return Unit.INSTANCE, the value a Kotlin
 * Function0 is expected to return.
 */
package unnamed;

import android.widget.EditText;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class ComposerAction implements Function0 {
    public final byte actionType;
    public final MessageComposerView composerView;

    public ComposerAction(
            final MessageComposerView view, final byte type) {
        actionType = type;
        composerView = view;
    }

    @Override
    public final Object invoke() {
        byte actionType = this.actionType;
        MessageComposerView composerView = this.composerView;
        switch (actionType) {
            case 0:
                // send the trimmed text and clear the input
                Function1 function1 = composerView.e.a;
                EditText editText = composerView.c;
                String obj = ((CharSequence) editText.getText().toString()).toString();
                function1.invoke(StringsKt.f0(obj).toString());
                // The field is cleared only after the callback returns, so the callback always
                // gets the text before it is wiped.
                editText.setText((CharSequence) null);
                return Unit.INSTANCE;
            default:
                // show the attachment options in a bottom sheet
                int i = MessageComposerView.h;
                // requireNonNull throws if the view has no context.
                AttachmentMenuView menuView = new AttachmentMenuView(Objects.requireNonNull(composerView.getContext()));
                menuView.setGallerySupported(composerView.e.e.c);
                menuView.setCameraSupported(composerView.e.e.b);
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(composerView.getContext());
                menuView.setOnItemClickListener(new MultiCaseFunction(composerView, dialog, (byte) 28));
                // State 3 is the library's expanded state, so the sheet opens fully; with
                // skipCollapsed set it also hides without stopping half way.
                dialog.getBehavior().setState(3);
                dialog.getBehavior().setSkipCollapsed(true);
                dialog.setContentView(menuView);
                dialog.show();
                return Unit.INSTANCE;
        }
    }
}
