package unnamed;

import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;

/**
 * Choices in the training plan session bottom sheet: pair a previous workout, log one manually or
 * skip the session; onDialogOpened tells where the sheet was opened from.
 */
public interface TrainingPlanBottomSheetDialogListener {
    void onDialogOpened(TrainingPlanSessionImpl session, String analyticEntry);

    void onLogManualWorkout(TrainingPlanSessionImpl session);

    void onPairWorkout(TrainingPlanSessionImpl session);

    void onSkipWorkout(TrainingPlanSessionImpl session);
}
