/*
 * Handles focus changes for several kinds of input field through one listener class. kind picks
 * the handler, and owner and argument are cast to the types that handler needs, so a mismatched
 * pair throws ClassCastException when focus changes. Kind 0 reformats a stat field when it loses
 * focus, and kind 1 goes to a routine-details handler. Kinds 2 and 3 notify a form field and
 * revalidate the form, and every other kind goes to the login fragment's handler.
 */
package unnamed;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.velvadex.android.activity.login.view.LoginFragment;

import java.util.Objects;

public final class FocusDispatcher implements View.OnFocusChangeListener {
    public final Object owner;
    public final Object argument;
    public final byte kind;

    public FocusDispatcher(Object owner, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onFocusChange(final View v, final boolean b) {
        byte kind = this.kind;
        Object argument1 = this.argument;
        Object owner1 = this.owner;
        switch (kind) {
            case 0:
                final LeadingDotTextWatcher leadingDotTextWatcher = (LeadingDotTextWatcher) owner1;
                final AuthCache authCache = (AuthCache)argument1;
                final AuthCache.Companion companion = AuthCache.Companion;
                // Only loss of focus is handled; gaining focus leaves the field unchanged.
                if (!b) {
                    v.getClass();
                    final TextInputEditText textInputEditText = (TextInputEditText)v;
                    textInputEditText.removeTextChangedListener(leadingDotTextWatcher);
                    // setFilters replaces every existing filter on the field, so StatInputFilter
                    // ends up as the only one.
                    textInputEditText.setFilters(new InputFilter[] { new StatInputFilter() });
                    textInputEditText.setHint((CharSequence)"");
                    final Object tag = textInputEditText.getTag();
                    // The view's tag must hold the stat data to show; a missing tag throws
                    // NullPointerException.
                    Objects.requireNonNull(tag);
                    textInputEditText.setText((CharSequence)authCache.formatStatValue((io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel.StatData)tag));
                    break;
                }
                break;
            case 1:
                io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment.onEditTextFocusChanged((io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment)owner1, (EditText)argument1, b);
                break;
            case 2:
                TextState2 textState = (TextState2)owner1;
                FormFieldsState formState = (FormFieldsState)argument1;
                // The field's own callback is told first, and then the whole form is revalidated.
                textState.onFocusChanged.invoke(b);
                FormFieldsState.updateValidation(formState);
                break;
            case 3:
                EmailState email = (EmailState)owner1;
                FormFieldsState formState2 = (FormFieldsState)argument1;
                email.onFieldFocusChanged.invoke(b);
                FormFieldsState.updateValidation(formState2);
                break;
            default:
                LoginFragment.onEditFocusChanged((TextInputEditText)owner1, (LoginFragment)argument1, v, b);
                break;
        }
    }
}
