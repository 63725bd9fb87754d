/*
 * Routes a TextView editor action to one of four handlers, chosen by the kind byte given at
 * construction, and casts target to the type that kind expects. Kinds 0 to 2 forward to static
 * handlers on CreateGoalFragment, DebugSettingsFragment and ForgotPasswordFragment. Any other kind
 * treats target as a ListController.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velvadex.android.activity.goals.create.CreateGoalFragment;
import com.velvadex.android.activity.login.view.ForgotPasswordFragment;
import com.velvadex.android.debug.DebugSettingsFragment;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    public final byte kind;
    public final Object target;

    public EditorActionListener2(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                return CreateGoalFragment.onEditorAction((CreateGoalFragment) target, textView, actionId, keyEvent);
            case 1:
                return DebugSettingsFragment.onWarmUpTimeEditorAction((DebugSettingsFragment) target, textView, actionId, keyEvent);
            case 2:
                return ForgotPasswordFragment.onEditorAction((ForgotPasswordFragment) target, textView, actionId, keyEvent);
            default: {
                ListController controller = (ListController) target;
                boolean handled;
                // Only action id 4 clicks the controller's button and reports the action as
                // handled; every other id returns false.
                if (actionId == 4) {
                    controller.button.performClick();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
