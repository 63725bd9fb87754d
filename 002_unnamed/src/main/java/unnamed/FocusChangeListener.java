/*
 * Lets one focus listener class serve many screens, picking the reaction by tag and casting target
 * to the type that reaction needs. Some branches act only on focus gain or only on loss, and some
 * on every change. The rest hand the view and flag to a static handler.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brightcove.player.mediacontroller.buttons.LiveButtonController;
import com.velvadex.android.activity.goals.create.CreateGoalFragment;
import com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutController;

import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment;
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel;
import io.uacf.gymworkouts.ui.internal.base.BaseViewModelFragment;
import io.uacf.thumbprint.ui.internal.password.PasswordFragment;
import io.uacf.thumbprint.ui.internal.password.PasswordViewModel;
import androidx.core.content.ContextCompat;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final byte tag;
    public final Object target;

    public FocusChangeListener(byte b, Object obj) {
        this.tag = b;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.tag) {
            // Reports the search-bar event only when the field gains focus; losing focus does
            // nothing.
            case 0:
                BaseViewModelFragment searchFragment = (ActivitySearchFragment) this.target;
                ActivitySearchFragment.Companion companion = ActivitySearchFragment.Companion;
                if (hasFocus) {
                    ((ActivitySearchViewModel) searchFragment.getViewModel()).getAnalyticsReporter().reportEvent("exercise_search_bar_tapped", null);
                    return;
                }
                return;
            case 1:
                ChangeEmailFragment.submitEmailOnFocusLoss((ChangeEmailFragment) this.target, hasFocus);
                return;
            case 2:
                ThumbprintBaseFragment passwordFragment = (PasswordFragment) this.target;
                PasswordFragment.Companion companion2 = PasswordFragment.Companion;
                // Only losing focus reaches the password view model; gaining focus is ignored.
                if (!hasFocus) {
                    ((PasswordViewModel) passwordFragment.getViewModel()).onPasswordFocusLost();
                    return;
                }
                return;
            case 3:
                // Runs on gain and loss alike, since it ignores hasFocus and reapplies whatever
                // state the controller reports now.
                InputFieldController controller = (InputFieldController) this.target;
                controller.applyState(controller.currentState());
                return;
            case 4:
                CreateGoalFragment.onFieldFocusChanged((CreateGoalFragment) this.target, v, hasFocus);
                return;
            case 5:
                // Target is a group of fields that share this listener, and the loop returns as
                // soon as any of them has focus. With an empty array the loop is skipped and the
                // code goes straight to hiding the keyboard.
                EditText[] editorsList = (EditText[]) this.target;
                for (EditText editText : editorsList) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // No field in the group keeps focus, so the keyboard is hidden.
                InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(v.getContext(), InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return;
                }
                return;
            case 6:
                TextFieldState fieldState = (TextFieldState) this.target;
                // focused is stored before updateAppearance so that the refresh sees the new
                // value.
                fieldState.focused = hasFocus;
                fieldState.updateAppearance();
                if (!hasFocus) {
                    // On focus loss the highlight is cleared through the setter, and then the
                    // field is also set directly.
                    fieldState.setHighlighted(false);
                    fieldState.highlighted = false;
                    return;
                }
                return;
            case 7:
                // Reacts to every focus change by passing the model's current value with true to
                // update, then calling notifyChanged.
                ListItem2 item = (ListItem2) this.target;
                item.update(item.model.currentValue(), true);
                ListItem2.notifyChanged(item);
                return;
            case 8:
                LiveButtonController.a((LiveButtonController) this.target, v, hasFocus);
                return;
            // Tag 9 and any higher value land here, so the target must be a
            // LogGymWorkoutController.
            default:
                LogGymWorkoutController.onInputFocusChanged((LogGymWorkoutController) this.target, v, hasFocus);
                return;
        }
    }
}
