package unnamed;

/**
 * Listens to the update routine dialog (UpdateTemplateDialogFragment); the dialog reads its answer's
 * screen from the implementation, RoutineDetailsUpdateListener.
 */
public interface UpdateRoutineDialogListener {
}
