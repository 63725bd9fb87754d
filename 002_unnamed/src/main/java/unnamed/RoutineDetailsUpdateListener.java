package unnamed;

import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment;

/**
 * The routine details screen's listener to the update routine dialog: the dialog's answers act on
 * the screen's view model (RoutineDetailsFragmentViewModel).
 */
public final class RoutineDetailsUpdateListener implements UpdateRoutineDialogListener {
    public final ViewModelAppBarFragment<?> fragment;

    public RoutineDetailsUpdateListener(ViewModelAppBarFragment<?> fragment) {
        this.fragment = fragment;
    }
}
