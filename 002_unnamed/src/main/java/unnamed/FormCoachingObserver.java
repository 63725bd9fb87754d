/*
 * Lifecycle-style observer that routes changed values to one of two static handlers on a form
 * coaching fragment, chosen by a kind byte fixed at construction.
 */
package unnamed;

import com.velvadex.android.workout.coaching.FormCoachingFragment;
import com.velvadex.android.workout.coaching.FormCoachingUIObject;

import java.util.HashMap;

public final class FormCoachingObserver implements ValueObserver {
    public final byte kind;
    public final FormCoachingFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // Kind 0 treats the value as a FormCoachingUIObject; any other kind treats it as a
        // HashMap. A value of the wrong type fails with ClassCastException.
        switch (((byte) this.kind)) {
            case 0:
                FormCoachingFragment.onFormCoachingUiObjectChanged(this.fragment, (FormCoachingUIObject) value);
                return;
            default:
                FormCoachingFragment.onScreenViewedPropertiesChanged(this.fragment, (HashMap) value);
                return;
        }
    }

    public FormCoachingObserver(FormCoachingFragment formCoachingFragment, byte b) {
        this.kind = (byte) b;
        this.fragment = formCoachingFragment;
    }
}
